package net.minecraft.world.level.levelgen.feature;

import com.google.gson.JsonObject;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;

/**
 * Stand-in for the game's configured feature: a registered feature with its decoded config.
 */
public record ConfiguredFeature<FC>(Feature<FC> feature, FC config) {
    public static <FC> ConfiguredFeature<FC> decode(Feature<FC> feature, JsonObject config) {
        return new ConfiguredFeature<>(feature, feature.configCodec().decode(config));
    }

    /**
     * No chunk generator and no writable-region check before placing, unlike the game.
     */
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return feature.place(new FeaturePlaceContext<>(level, random, origin, config));
    }
}
