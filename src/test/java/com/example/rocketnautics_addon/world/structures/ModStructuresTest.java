/*
 * Asks the structure for a start in chunk 1, 2 of a Mars level in the frostlands biome, over a
 * single column of ground whose height each case sets.
 */
package com.example.rocketnautics_addon.world.structures;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.example.rocketnautics_addon.world.Regions;
import com.example.rocketnautics_addon.world.biome.ModBiomes;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.Test;

class ModStructuresTest {

    /** The start the structure type's structure finds in chunk 1, 2 over ground whose first free Y is given. */
    private static Optional<BlockPos> startOverGround(int groundY) {
        WorldGenLevel level = Regions.mars();
        // Chunk 1, 2 begins at block x 16, z 32, so this fills one column from Y -64 up to groundY
        // - 1 and leaves groundY as the first free Y.
        Regions.fill(level, Regions.block("mars_stone"), 16, -64, 32, 16, groundY - 1, 32);
        return Launcher.structureStart(ModStructures.ROCKETNAUTICS_STRUCTURE.get(), level,
                ModBiomes.MARS_FROSTLANDS_KEY.location(), new ChunkPos(1, 2));
    }

    @Test
    void startsFiveBelowGroundFrom50To100AndNowhereElse() {
        // The start lies 5 below the ground: 50 gives Y 45 and 100 gives Y 95. Heights 49 and 101,
        // just outside the range, give no start.
        assertEquals(Optional.of(new BlockPos(16, 45, 32)), startOverGround(50));
        assertEquals(Optional.of(new BlockPos(16, 95, 32)), startOverGround(100));
        assertEquals(Optional.empty(), startOverGround(49));
        assertEquals(Optional.empty(), startOverGround(101));
    }
}
