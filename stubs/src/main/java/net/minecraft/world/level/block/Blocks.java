package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;

/**
 * Stand-in for the game's blocks: air and stone, registered by BuiltInRegistries.
 */
public final class Blocks {
    public static final Block AIR = new Block(BlockBehaviour.Properties.of());
    public static final Block STONE = new Block(BlockBehaviour.Properties.of().strength(1.5f, 6.0f));

    private Blocks() {
    }
}
