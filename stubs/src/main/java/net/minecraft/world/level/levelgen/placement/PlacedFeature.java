package net.minecraft.world.level.levelgen.placement;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;

/**
 * Stand-in for the game's placed feature: a configured feature, placed at the origin it is given.
 */
public record PlacedFeature(Holder<ConfiguredFeature<?>> feature) {
    public boolean place(WorldGenLevel level, RandomSource random, BlockPos origin) {
        return feature.value().place(level, random, origin);
    }
}
