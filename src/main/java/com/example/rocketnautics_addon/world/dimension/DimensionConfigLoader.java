/*
 * Builds resource keys in the mod namespace for the three registries a custom dimension touches:
 * its level stem, its dimension type and its runtime level. Passing one path to all three methods
 * gives three keys that share a location but belong to different registries, so each must be
 * looked up in its own registry.
 */
package com.example.rocketnautics_addon.world.dimension;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.dimension.DimensionType;
import net.minecraft.world.level.dimension.LevelStem;

public class DimensionConfigLoader {

    public static ResourceKey<LevelStem> createDimensionKey(String path) {
        return ResourceKey.create(Registries.LEVEL_STEM, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", path));
    }

    public static ResourceKey<DimensionType> createDimensionTypeKey(String path) {
        return ResourceKey.create(Registries.DIMENSION_TYPE, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", path));
    }

    public static ResourceKey<Level> createLevelKey(String path) {
        return ResourceKey.create(Registries.DIMENSION, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", path));
    }
}
