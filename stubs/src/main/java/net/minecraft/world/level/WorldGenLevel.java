package net.minecraft.world.level;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;

/**
 * Stand-in for the game's world-gen region: blocks by position, in memory, in one dimension. An
 * unset position is air, and the build height runs from -64 to 319.
 */
public class WorldGenLevel extends Level {
    public static final int MIN_Y = -64;
    public static final int MAX_Y = 319;

    private final Map<BlockPos, BlockState> blocks = new HashMap<>();

    public WorldGenLevel(ResourceKey<Level> dimension) {
        super(dimension);
    }

    public Level getLevel() {
        return this;
    }

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /** Outside the build height nothing is set. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        if (pos.getY() < MIN_Y || pos.getY() > MAX_Y) {
            return false;
        }
        if (state.is(Blocks.AIR)) {
            blocks.remove(pos);
        } else {
            blocks.put(pos, state);
        }
        return true;
    }

    public boolean isEmptyBlock(BlockPos pos) {
        return getBlockState(pos).is(Blocks.AIR);
    }

    /** Both world-gen heightmaps give the first free position above the column's top block. */
    public BlockPos getHeightmapPos(Heightmap.Types type, BlockPos pos) {
        int y = MAX_Y;
        while (y >= MIN_Y && isEmptyBlock(new BlockPos(pos.getX(), y, pos.getZ()))) {
            y--;
        }
        return new BlockPos(pos.getX(), y + 1, pos.getZ());
    }
}
