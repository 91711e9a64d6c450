/*
 * Places the Mars snow feature with seed 7 on a stepped level of mars sandstone and mars stone. It
 * then checks that each sandstone top became snow or ice and that each step got the matching slab.
 */
package com.example.rocketnautics_addon.world.feature;

import static com.example.rocketnautics_addon.world.Regions.block;

import com.example.rocketnautics_addon.world.Regions;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class MarsSnowFeatureTest {

    @Test
    void sandstoneTopsTurnToSnowOrIceAndStepsGetTheirSlab() {
        Block ice = block("mars_ice");
        WorldGenLevel level = Regions.steps(block("mars_sandstone"), block("mars_stone"));
        Regions.place(ModFeatures.MARS_SNOW.get(), level, new BlockPos(0, 0, 0), 7L);
        // An ice top expects the ice slab, and any other top expects the snow slab.
        Regions.assertSurfacesAndSlabs(level, block("mars_sandstone"), Set.of(block("mars_snow"), ice), block("mars_stone"),
                top -> top == ice ? block("mars_ice_slab") : block("mars_snow_slab"));
    }
}
