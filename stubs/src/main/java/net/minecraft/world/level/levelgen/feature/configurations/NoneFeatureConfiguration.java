package net.minecraft.world.level.levelgen.feature.configurations;

import com.mojang.serialization.MapCodec;

/**
 * Stand-in for the game's empty feature configuration.
 */
public final class NoneFeatureConfiguration {
    public static final NoneFeatureConfiguration INSTANCE = new NoneFeatureConfiguration();
    public static final MapCodec<NoneFeatureConfiguration> CODEC = input -> INSTANCE;

    private NoneFeatureConfiguration() {
    }
}
