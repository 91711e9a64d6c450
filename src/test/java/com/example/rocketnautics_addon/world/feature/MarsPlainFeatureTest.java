/*
 * Places the Mars plain feature with seed 7 on a stepped level of mars sandstone and mars ice. It
 * then checks that each sandstone top became conglomerate or soil and that each step got the slab
 * matching its top.
 */
package com.example.rocketnautics_addon.world.feature;

import static com.example.rocketnautics_addon.world.Regions.block;

import com.example.rocketnautics_addon.world.Regions;

import java.util.Set;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;

import org.junit.jupiter.api.Test;

class MarsPlainFeatureTest {

    @Test
    void sandstoneTopsTurnToConglomerateOrSoilAndStepsGetTheirSlab() {
        Block soil = block("mars_soil");
        WorldGenLevel level = Regions.steps(block("mars_sandstone"), block("mars_ice"));
        Regions.place(ModFeatures.MARS_PLAIN.get(), level, new BlockPos(0, 0, 0), 7L);
        // The mapper gives the soil slab for a soil top and the conglomerate slab for any other
        // top. The result of place is not asserted here.
        Regions.assertSurfacesAndSlabs(level, block("mars_sandstone"), Set.of(block("mars_conglomerate"), soil), block("mars_ice"),
                top -> top == soil ? block("mars_soil_slab") : block("mars_conglomerate_slab"));
    }
}
