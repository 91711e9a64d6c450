package net.minecraft.world.level;

import net.minecraft.core.BlockPos;

/**
 * Stand-in for the game's chunk position.
 */
public record ChunkPos(int x, int z) {
    /** The chunk's minimum x/z corner at Y 0. */
    public BlockPos getWorldPosition() {
        return new BlockPos(x << 4, 0, z << 4);
    }
}
