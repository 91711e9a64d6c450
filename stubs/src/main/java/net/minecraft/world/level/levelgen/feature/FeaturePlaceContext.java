package net.minecraft.world.level.levelgen.feature;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;

/**
 * Stand-in for the game's feature placement context.
 */
public record FeaturePlaceContext<FC>(WorldGenLevel level, RandomSource random, BlockPos origin, FC config) {
}
