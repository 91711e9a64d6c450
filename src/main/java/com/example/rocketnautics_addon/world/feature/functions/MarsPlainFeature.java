/*
 * Reworks the top block of each column in the 16 by 16 area at the origin when that block is mars
 * sandstone, conglomerate or soil, randomly turning it into one of those three. It then compares
 * the column's generation-time surface height with the column one step east. Where the two differ
 * by exactly one block, it sets a bottom slab on the lower side as a step. The call always reports
 * success.
 */
package com.example.rocketnautics_addon.world.feature.functions;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.SlabType;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class MarsPlainFeature extends Feature<NoneFeatureConfiguration> {
    public MarsPlainFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        Block marsSand = ModBlocks.ALL_BLOCKS.get("mars_sand").get();
        Block marsSandstone = ModBlocks.ALL_BLOCKS.get("mars_sandstone").get();
        Block marsConglomerate = ModBlocks.ALL_BLOCKS.get("mars_conglomerate").get();
        Block marsSoil = ModBlocks.ALL_BLOCKS.get("mars_soil").get();

        Block marsConglomerateSlab = ModBlocks.ALL_BLOCKS.get("mars_conglomerate_slab").get();
        Block marsSoilSlab = ModBlocks.ALL_BLOCKS.get("mars_soil_slab").get();

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                BlockPos pos = origin.offset(x, 0, z);
                // WORLD_SURFACE_WG gives the first free position above the highest block, so the
                // block below it is the current surface.
                BlockPos top = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG, pos);
                BlockPos surface = top.below();

                BlockState currentState = level.getBlockState(surface);

                if (currentState.is(marsSandstone) || currentState.is(marsConglomerate) || currentState.is(marsSoil)) {

                    // The conglomerate slab stays the choice for the sandstone and unchanged
                    // outcomes too.
                    Block chosenSlabBlock = marsConglomerateSlab;

                    // Each else-if draws a fresh float. Sandstone therefore has chance 0.5,
                    // conglomerate 0.5 x 0.2 = 0.1 and soil 0.5 x 0.8 x 0.1 = 0.04, and the
                    // remaining 0.36 leaves the block as it was.
                    if (random.nextFloat() < 0.50f) {
                        level.setBlock(surface, marsSandstone.defaultBlockState(), Block.UPDATE_CLIENTS);
                    } else if (random.nextFloat() < 0.20f) {
                        chosenSlabBlock = marsConglomerateSlab;
                        level.setBlock(surface, marsConglomerate.defaultBlockState(), Block.UPDATE_CLIENTS);
                    } else if (random.nextFloat() < 0.10f) {
                        chosenSlabBlock = marsSoilSlab;
                        level.setBlock(surface, marsSoil.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }

                    // Only the eastern neighbour is compared, so each pair of columns along x is
                    // judged once.
                    BlockPos neighborPos = origin.offset(x + 1, 0, z);
                    BlockPos neighborTop = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG, neighborPos);

                    // Both heights are first-free positions, so a difference of one means a
                    // one-block ledge between the columns.
                    int heightDifference = neighborTop.getY() - top.getY();

                    if (Math.abs(heightDifference) == 1) {

                        if (heightDifference > 0) {
                            // The neighbour is higher, so the slab goes into the free cell above
                            // this column's surface, against the ledge.
                            BlockPos slabPos = top;

                            // A slab is placed only into an empty cell, so nothing already
                            // standing there is overwritten.
                            if (level.isEmptyBlock(slabPos)) {
                                BlockState slabState = chosenSlabBlock.defaultBlockState()
                                        .setValue(SlabBlock.TYPE, SlabType.BOTTOM);
                                level.setBlock(slabPos, slabState, Block.UPDATE_CLIENTS);
                            }
                        }
                        else {
                            // The neighbour is lower, so the slab goes above the neighbour's
                            // surface, using the slab chosen for this column rather than one
                            // matched to the neighbour's block.
                            BlockPos slabPos = neighborTop;

                            if (level.isEmptyBlock(slabPos)) {
                                BlockState slabState = chosenSlabBlock.defaultBlockState()
                                        .setValue(SlabBlock.TYPE, SlabType.BOTTOM);
                                level.setBlock(slabPos, slabState, Block.UPDATE_CLIENTS);
                            }
                        }
                    }
                }
            }
        }
        return true;
    }
}
