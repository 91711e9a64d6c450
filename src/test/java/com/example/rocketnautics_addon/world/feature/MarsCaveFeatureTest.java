/*
 * Places the Mars cave feature in chunk 0, 0 with seed 3 and records, for each block type, the
 * lowest and highest Y it occupies between -64 and 0. The spans must show carving only within -50
 * to -10, with deepslate floors. On an empty level the pillars must be stone at or above -30 and
 * deepslate below it.
 */
package com.example.rocketnautics_addon.world.feature;

import static com.example.rocketnautics_addon.world.Regions.at;
import static com.example.rocketnautics_addon.world.Regions.block;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.rocketnautics_addon.world.Regions;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

import org.junit.jupiter.api.Test;

class MarsCaveFeatureTest {

    /** For each block, the lowest and highest Y it is found at in chunk 0, 0 between Y -64 and 0. */
    private static Map<Block, int[]> spans(WorldGenLevel level) {
        Map<Block, int[]> spans = new HashMap<>();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = -64; y <= 0; y++) {
                    // A copy of y that the merge lambda can capture.
                    int found = y;
                    // The first sighting stores y as both bounds, and each later sighting widens
                    // them.
                    spans.merge(at(level, x, y, z), new int[] {y, y},
                            (old, now) -> new int[] {Math.min(old[0], found), Math.max(old[1], found)});
                }
            }
        }
        return spans;
    }

    @Test
    void carvesTheBandFromMinus50ToMinus10AndTurnsCaveFloorsToDeepslate() {
        WorldGenLevel level = Regions.mars();
        // Solid stone from -64 up to 0 gives the feature something to carve.
        Regions.fill(level, block("mars_stone"), 0, -64, 0, 15, 0, 15);
        assertTrue(Regions.place(ModFeatures.MARS_CAVE.get(), level, new BlockPos(0, 0, 0), 3L));
        Map<Block, int[]> spans = spans(level);
        // Every air block must lie inside the band from -50 to -10.
        assertTrue(spans.get(Blocks.AIR)[0] >= -50 && spans.get(Blocks.AIR)[1] <= -10);
        // A floor under the band's bottom may turn to deepslate two blocks down, never above it.
        assertTrue(spans.get(block("mars_deepslate"))[0] >= -52 && spans.get(block("mars_deepslate"))[1] <= -10);
        // One column above the band is checked to stay plain stone.
        for (int y = -9; y <= 0; y++) {
            assertEquals(block("mars_stone"), at(level, 5, y, 5));
        }
    }

    @Test
    void pillarsRiseInTheBandAndAreDeepslateBelowMinus30() {
        WorldGenLevel level = Regions.mars();
        // Nothing is filled here, so every non-air block in the spans came from the feature
        // itself.
        Regions.place(ModFeatures.MARS_CAVE.get(), level, new BlockPos(0, 0, 0), 3L);
        Map<Block, int[]> spans = spans(level);
        assertTrue(spans.get(block("mars_deepslate"))[0] < -30);
        // Stone never reaches below -30 and neither block rises above -10; the deepslate must
        // reach below -30.
        assertTrue(spans.get(block("mars_stone"))[0] >= -30);
        assertTrue(spans.get(block("mars_stone"))[1] <= -10 && spans.get(block("mars_deepslate"))[1] <= -10);
    }
}
