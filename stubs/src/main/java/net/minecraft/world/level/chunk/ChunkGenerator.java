package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.RandomState;

/**
 * Stand-in for the game's chunk generator: heights are read from the region already generated.
 */
public class ChunkGenerator {
    public int getFirstFreeHeight(int x, int z, Heightmap.Types type, WorldGenLevel level, RandomState randomState) {
        return level.getHeightmapPos(type, new BlockPos(x, 0, z)).getY();
    }
}
