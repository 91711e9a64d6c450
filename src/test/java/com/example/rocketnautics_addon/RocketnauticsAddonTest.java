/*
 * Checks that startup registers exactly the mod's expected entries under its namespace. The
 * modPaths helper narrows a registry's keys to the mod id and keeps only their paths. The test
 * compares those path lists, order included, with the mod's own tables for blocks and items and
 * with fixed name lists for biomes, features, creative tabs and structure types.
 */
package com.example.rocketnautics_addon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;
import com.example.rocketnautics_addon.content.blocks.ModOres;
import com.example.rocketnautics_addon.content.items.ModItems;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class RocketnauticsAddonTest {

    @BeforeAll
    static void load() {
        Launcher.start();
    }

    /**
     * Yields the paths in the order the registry's key set iterates them, so every assertEquals
     * against a List here also fixes that order.
     */
    private static <T> List<String> modPaths(ResourceKey<? extends Registry<T>> key) {
        return BuiltInRegistries.registry(key).keySet().stream()
                .filter(id -> id.getNamespace().equals(RocketnauticsAddon.MOD_ID))
                .map(ResourceLocation::getPath).toList();
    }

    @Test
    void loadingRegistersEveryEntryUnderTheModId() {
        // Expected block order is the plain blocks first, then the ores, each in its table's
        // iteration order.
        List<String> blocks = new ArrayList<>(ModBlocks.ALL_BLOCKS.keySet());
        blocks.addAll(ModOres.ALL_ORES.keySet());
        assertEquals(blocks, modPaths(Registries.BLOCK));
        // containsAll only checks that the names are present; ModOres.ALL_ORES must add exactly
        // two more block ids on top of these fourteen.
        assertTrue(blocks.containsAll(List.of("mars_stone", "mars_deepslate", "mars_sand", "mars_sandstone",
                "mars_conglomerate", "mars_soil", "mars_snow", "mars_ice", "mars_conglomerate_slab", "mars_soil_slab",
                "mars_snow_slab", "mars_ice_slab", "mars_stone_stairs", "mars_stone_slab")));
        assertEquals(2, ModOres.ALL_ORES.size());

        // Each ore path appears twice over, once as a block and once as an item, so the ore keys
        // are appended after the block items and standalone items.
        List<String> items = new ArrayList<>(ModBlocks.ALL_ITEMS.keySet());
        items.addAll(ModItems.ALL_ITEMS.keySet());
        items.addAll(ModOres.ALL_ORES.keySet());
        assertEquals(items, modPaths(Registries.ITEM));
        // List.copyOf turns the key set into a list, so the comparison also pins the file order
        // raw, ingot, nugget.
        assertEquals(List.of("raw_titanium", "titanium_ingot", "titanium_nugget"), List.copyOf(ModItems.ALL_ITEMS.keySet()));

        assertEquals(List.of("mars_frostlands", "mars_plains", "mars_underground_caves"), modPaths(Registries.BIOME));
        assertEquals(List.of("mars_snow", "mars_plain", "mars_cave", "mars_ore"), modPaths(Registries.FEATURE));
        assertEquals(List.of("rocketnautics_blocks_tab", "rocketnautics_resources_tab"), modPaths(Registries.CREATIVE_MODE_TAB));
        assertEquals(List.of("mars_mountain_ice"), modPaths(Registries.STRUCTURE_TYPE));
    }
}
