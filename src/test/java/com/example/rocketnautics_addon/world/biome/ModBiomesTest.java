/*
 * Checks the Mars biomes against the registered features in two ways. First it resolves each
 * biome's placed-feature keys through the registry to the Feature instances, which must be the
 * four mod features in order. Then it lays out layered ground in chunk 0, 0, runs the caves
 * biome's features with a fixed seed, and scans the chunk for surface snow or ice, cave air and
 * ore.
 */
package com.example.rocketnautics_addon.world.biome;

import static com.example.rocketnautics_addon.world.Regions.block;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.rocketnautics_addon.content.blocks.ModOres;
import com.example.rocketnautics_addon.world.Regions;
import com.example.rocketnautics_addon.world.feature.ModFeatures;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.Test;

class ModBiomesTest {

    @Test
    void eachBiomeResolvesThroughTheDataFilesToTheFourFeaturesInOrder() {
        // Touching Regions runs its static block, which calls Launcher.start before any registry
        // is read.
        Regions.mars();
        Registry<PlacedFeature> placed = new RegistryAccess().registryOrThrow(Registries.PLACED_FEATURE);
        List<Feature<?>> expected = List.of(ModFeatures.MARS_SNOW.get(), ModFeatures.MARS_PLAIN.get(),
                ModFeatures.MARS_CAVE.get(), ModFeatures.MARS_ORE.get());
        for (Supplier<Biome> biome : List.of(ModBiomes.MARS_FROSTLANDS, ModBiomes.MARS_PLAINS, ModBiomes.MARS_UNDERGROUND_CAVES)) {
            // Each key goes from placed feature to configured feature to its Feature, so a biome
            // listing the right features in another order fails.
            assertEquals(expected, biome.get().getGenerationSettings().features().stream()
                    .map(key -> placed.getHolder(key.location()).orElseThrow().value().feature().value().feature())
                    .toList());
        }
    }

    @Test
    void aMarsChunkGetsSnowCavesAndOre() {
        WorldGenLevel level = Regions.mars();
        // Layers: deepslate from -64 to -25, stone from -24 to 45, and sandstone from 46 to 49,
        // which makes Y 49 the surface.
        Regions.fill(level, block("mars_deepslate"), 0, -64, 0, 15, -25, 15);
        Regions.fill(level, block("mars_stone"), 0, -24, 0, 15, 45, 15);
        Regions.fill(level, block("mars_sandstone"), 0, 46, 0, 15, 49, 15);
        // The seed is fixed at 5, so the placement is repeatable from run to run.
        Launcher.placeFeatures(level, ModBiomes.MARS_UNDERGROUND_CAVES_KEY.location(), new ChunkPos(0, 0), RandomSource.create(5L));
        int snowOrIce = 0;
        int caveAir = 0;
        int ore = 0;
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                Block top = level.getBlockState(new BlockPos(x, 49, z)).getBlock();
                snowOrIce += top == block("mars_snow") || top == block("mars_ice") ? 1 : 0;
                // Stops below 46 so the sandstone layer is never counted as cave air or ore.
                for (int y = -64; y < 46; y++) {
                    Block found = level.getBlockState(new BlockPos(x, y, z)).getBlock();
                    caveAir += level.isEmptyBlock(new BlockPos(x, y, z)) ? 1 : 0;
                    ore += ModOres.ALL_ORES.values().stream().anyMatch(o -> o.getBlock().get() == found) ? 1 : 0;
                }
            }
        }
        // Needs only one of each, not exact counts, so it holds for any seed that places each
        // feature once.
        assertTrue(snowOrIce > 0 && caveAir > 0 && ore > 0);
    }
}
