/*
 * Holds fixed keys for the mars dimension in the dimension-type, level-stem and level registries.
 * All three share one location and equal what DimensionConfigLoader builds for the path mars, so
 * either source finds the same entries.
 */
package com.example.rocketnautics_addon.world.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

public class ModDimensions {
    public static final ResourceKey<DimensionType> CUSTOM_DIM_TYPE_KEY = ResourceKey.create(Registries.DIMENSION_TYPE, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "mars"));

    public static final ResourceKey<LevelStem> CUSTOM_DIM_STEM_KEY = ResourceKey.create(Registries.LEVEL_STEM, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "mars"));

    public static final ResourceKey<Level> CUSTOM_DIM_LEVEL_KEY = ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "mars"));
}
