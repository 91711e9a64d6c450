package net.minecraft.world.level.block.state;

import com.mojang.serialization.MapCodec;

import java.util.function.Function;

import net.minecraft.world.level.block.Block;

/**
 * Stand-in for the game's block behaviour: the properties a block is made with.
 */
public abstract class BlockBehaviour {
    private final Properties properties;

    protected BlockBehaviour(Properties properties) {
        this.properties = properties;
    }

    /** A codec that makes the block from default properties. */
    protected static <B extends Block> MapCodec<B> simpleCodec(Function<Properties, B> factory) {
        return input -> factory.apply(Properties.of());
    }

    public float defaultDestroyTime() {
        return properties.destroyTime;
    }

    public float getExplosionResistance() {
        return properties.explosionResistance;
    }

    public boolean requiresCorrectToolForDrops() {
        return properties.requiresCorrectToolForDrops;
    }

    public static class Properties {
        private float destroyTime;
        private float explosionResistance;
        private boolean requiresCorrectToolForDrops;

        public static Properties of() {
            return new Properties();
        }

        public Properties strength(float destroyTime, float explosionResistance) {
            this.destroyTime = destroyTime;
            // A negative resistance is kept as given here; the game clamps it to zero.
            this.explosionResistance = explosionResistance;
            return this;
        }

        public Properties strength(float strength) {
            return strength(strength, strength);
        }

        public Properties requiresCorrectToolForDrops() {
            this.requiresCorrectToolForDrops = true;
            return this;
        }
    }
}
