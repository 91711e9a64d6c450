package com.example.rocketnautics_addon.world;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;
import com.example.rocketnautics_addon.world.dimension.ModDimensions;

import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;
import net.neoforged.fml.Launcher;

/**
 * Builds the world-gen regions the feature and structure tests place into.
 */
public final class Regions {
    static {
        Launcher.start();
    }

    private Regions() {
    }

    public static WorldGenLevel region(ResourceKey<Level> dimension) {
        return new WorldGenLevel(dimension);
    }

    public static WorldGenLevel mars() {
        return region(ModDimensions.CUSTOM_DIM_LEVEL_KEY);
    }

    public static Block block(String id) {
        return ModBlocks.getBlock(id);
    }

    public static Block at(WorldGenLevel level, int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).getBlock();
    }

    /** Fills the box between both corners, inclusive. */
    public static void fill(WorldGenLevel level, Block block, int x0, int y0, int z0, int x1, int y1, int z1) {
        for (int x = x0; x <= x1; x++) {
            for (int y = y0; y <= y1; y++) {
                for (int z = z0; z <= z1; z++) {
                    level.setBlock(new BlockPos(x, y, z), block.defaultBlockState(), Block.UPDATE_CLIENTS);
                }
            }
        }
    }

    public static boolean place(Feature<NoneFeatureConfiguration> feature, WorldGenLevel level, BlockPos origin, long seed) {
        return feature.place(new FeaturePlaceContext<>(level, RandomSource.create(seed), origin, NoneFeatureConfiguration.INSTANCE));
    }

    /**
     * Ground of the surface block in chunk 0, 0 topped at Y 59, one higher for x 8 to 11, with the row
     * z 15 made of the other block instead.
     */
    public static WorldGenLevel steps(Block surface, Block other) {
        WorldGenLevel level = mars();
        fill(level, surface, 0, 50, 0, 15, 59, 14);
        fill(level, surface, 8, 60, 0, 11, 60, 14);
        fill(level, other, 0, 50, 15, 15, 59, 15);
        fill(level, other, 8, 60, 15, 11, 60, 15);
        return level;
    }

    /**
     * After a surface feature on steps(): every top is the old surface or a changed one, some changed,
     * the row of the other block is untouched, and each one-block step got the bottom slab that the
     * higher column's top calls for: on the lower column when the east neighbour is higher (x 7), on
     * the neighbour when it is lower (x 12).
     */
    public static void assertSurfacesAndSlabs(WorldGenLevel level, Block surface, Set<Block> changed, Block other,
                                              Function<Block, Block> slabFor) {
        int changedTops = 0;
        for (int z = 0; z < 15; z++) {
            for (int x = 0; x < 16; x++) {
                Block top = at(level, x, x >= 8 && x <= 11 ? 60 : 59, z);
                assertTrue(top == surface || changed.contains(top), "top at x " + x + " z " + z);
                changedTops += changed.contains(top) ? 1 : 0;
            }
            assertEquals(slabFor.apply(at(level, 7, 59, z)), at(level, 7, 60, z));
            assertEquals(SlabType.BOTTOM, level.getBlockState(new BlockPos(7, 60, z)).getValue(SlabBlock.TYPE));
            assertEquals(slabFor.apply(at(level, 11, 60, z)), at(level, 12, 60, z));
            assertTrue(level.isEmptyBlock(new BlockPos(6, 60, z)));
        }
        assertTrue(changedTops > 0);
        assertEquals(other, at(level, 7, 59, 15));
        assertTrue(level.isEmptyBlock(new BlockPos(7, 60, 15)));
    }
}
