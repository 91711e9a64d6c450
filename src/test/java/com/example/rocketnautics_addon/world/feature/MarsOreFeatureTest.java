/*
 * Checks the Mars ore feature on a chunk of three layers: mars deepslate from Y -64 to -33, one
 * mars sandstone layer at Y -32 and mars stone from Y -31 to 48. placeInChunk builds those layers,
 * places the feature with seed 11 at the chunk's corner and counts every block in the box, and
 * each test reads only those counts. In the Mars level both titanium ores must appear and the
 * sandstone must stay whole. In the overworld nothing may change. In the chunk at x 16, only the
 * deep ore must be absent.
 */
package com.example.rocketnautics_addon.world.feature;

import static com.example.rocketnautics_addon.world.Regions.at;
import static com.example.rocketnautics_addon.world.Regions.block;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.rocketnautics_addon.content.blocks.ModOres;
import com.example.rocketnautics_addon.world.Regions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class MarsOreFeatureTest {

    private static Block ore(String name) {
        return ModOres.getOre(name).getBlock().get();
    }

    /** Deepslate up to Y -33, sandstone at Y -32, stone up to Y 48, in the chunk at x0; gives the counts after placing. */
    private static Map<Block, Integer> placeInChunk(WorldGenLevel level, int x0) {
        Regions.fill(level, block("mars_deepslate"), x0, -64, 0, x0 + 15, -33, 15);
        Regions.fill(level, block("mars_sandstone"), x0, -32, 0, x0 + 15, -32, 15);
        Regions.fill(level, block("mars_stone"), x0, -31, 0, x0 + 15, 48, 15);
        // Placement must report success even in the overworld, because
        // nothingIsPlacedInAnotherDimension also goes through here.
        assertTrue(Regions.place(ModFeatures.MARS_ORE.get(), level, new BlockPos(x0, 0, 0), 11L));
        Map<Block, Integer> counts = new HashMap<>();
        for (int x = x0; x < x0 + 16; x++) {
            for (int z = 0; z < 16; z++) {
                // Y runs from -64 to 48 inclusive, which is 113 layers, so the counts always add
                // up to 16 × 16 × 113 = 28928 blocks.
                for (int y = -64; y <= 48; y++) {
                    counts.merge(at(level, x, y, z), 1, Integer::sum);
                }
            }
        }
        return counts;
    }

    @Test
    void veinsReplaceOnlyMarsStoneOrDeepslateInTheMarsDimension() {
        Map<Block, Integer> counts = placeInChunk(Regions.mars(), 0);
        assertTrue(counts.getOrDefault(ore("mars_titanium_ore"), 0) > 0);
        // Chunk 0, 0 has a chunk seed of 0, so the rarity-3 ore is kept there.
        assertTrue(counts.getOrDefault(ore("mars_deep_titanium_ore"), 0) > 0);
        // The sandstone layer holds 16 × 16 = 256 blocks, so this passes only if no vein replaced
        // any sandstone.
        assertEquals(256, counts.get(block("mars_sandstone")));
    }

    @Test
    void nothingIsPlacedInAnotherDimension() {
        WorldGenLevel overworld = Regions.region(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse("overworld")));
        Map<Block, Integer> counts = placeInChunk(overworld, 0);
        // The three fill blocks must still make up the whole 28928-block box, so a single replaced
        // block fails this check. If one of the three blocks is gone entirely, counts.get gives
        // null and the addition throws.
        assertEquals(16 * 16 * 113, counts.get(block("mars_deepslate")) + counts.get(block("mars_sandstone")) + counts.get(block("mars_stone")));
    }

    @Test
    void rarityThreeSkipsAChunkWhoseSeedIsNoMultipleOfThree() {
        // x0 16 is the chunk next to the one at 0 along x. The shallow ore must still appear
        // there, so the skip applies only to the deep titanium ore.
        Map<Block, Integer> counts = placeInChunk(Regions.mars(), 16);
        assertTrue(counts.getOrDefault(ore("mars_titanium_ore"), 0) > 0);
        assertEquals(0, counts.getOrDefault(ore("mars_deep_titanium_ore"), 0));
    }
}
