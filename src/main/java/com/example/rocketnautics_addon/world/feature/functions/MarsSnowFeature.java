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

/**
 * Turns the surface of a 16x16 column area starting at the origin into snow or ice, and adds
 * bottom slabs at one-block steps. Only sandstone, snow or ice surfaces are changed.
 */
public class MarsSnowFeature extends Feature<NoneFeatureConfiguration> {
    public MarsSnowFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        // Cache blocks
        Block marsSand = ModBlocks.ALL_BLOCKS.get("mars_sand").get();
        Block marsSnow = ModBlocks.ALL_BLOCKS.get("mars_snow").get();
        Block marsIce = ModBlocks.ALL_BLOCKS.get("mars_ice").get();
        Block marsSandstone = ModBlocks.ALL_BLOCKS.get("mars_sandstone").get();
        Block marsSnowSlab = ModBlocks.ALL_BLOCKS.get("mars_snow_slab").get();
        Block marsIceSlab = ModBlocks.ALL_BLOCKS.get("mars_ice_slab").get();

        // Loop through each column in the chunk
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                BlockPos pos = origin.offset(x, 0, z);

                // Get the surface block position
                BlockPos top = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG, pos);
                // WORLD_SURFACE_WG gives the first free position above the column, so one block
                // below it is the topmost block.
                BlockPos surface = top.below(); // Topmost block below the heightmap position
                BlockState currentState = level.getBlockState(surface);

                // Check if the block is suitable for snow/ice conversion
                if (currentState.is(marsSandstone) || currentState.is(marsSnow) || currentState.is(marsIce)) {
                    // Radial effect: chance falls off with distance from the chunk center
                    double dx = x - 7.5, dz = z - 7.5;
                    // Distance from the middle of the area at (7.5, 7.5). Corner columns are about
                    // 10.6 away, so their chance is near 0.04. The four middle columns are about
                    // 0.7 away, so their chance is about 0.94.
                    double dist = Math.sqrt(dx * dx + dz * dz);
                    float chance = 1.0f - (float) (dist / 11.0);
                    chance = Math.max(0.0f, Math.min(1.0f, chance)); // Clamp between 0 and 1

                    // If the roll fails, the surface block is left as it was, but any slab placed
                    // is still snow.
                    Block chosenSlabBlock = marsSnowSlab; // Default slab

                    if (random.nextFloat() < chance) {
                        if (random.nextFloat() < 0.5f) {
                            chosenSlabBlock = marsSnowSlab;
                            // UPDATE_CLIENTS sends the change to clients without causing
                            // neighbour updates.
                            level.setBlock(surface, marsSnow.defaultBlockState(), Block.UPDATE_CLIENTS);
                        } else {
                            chosenSlabBlock = marsIceSlab;
                            level.setBlock(surface, marsIce.defaultBlockState(), Block.UPDATE_CLIENTS);
                        }
                    }

                    // Place slab if neighboring column differs in height by exactly 1 block
                    BlockPos neighborPos = origin.offset(x + 1, 0, z);
                    // Only the +x column is compared, so steps along z get no slab.
                    BlockPos neighborTop = level.getHeightmapPos(Heightmap.Types.WORLD_SURFACE_WG, neighborPos);

                    // Both values are first-free heights, so a difference of 1 is a one-block
                    // step.
                    int heightDifference = neighborTop.getY() - top.getY(); // Vertical height difference
                    if (Math.abs(heightDifference) == 1) {
                        if (heightDifference > 0) {
                            // Neighbor is higher, place on current block
                            BlockPos slabPos = top; // Place on current surface
                            // Slabs only go into empty space and never replace a block.
                            if (level.isEmptyBlock(slabPos)) {
                                // The chosen slab blocks must have the slab TYPE property, or
                                // setValue throws.
                                BlockState slabState = chosenSlabBlock.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.BOTTOM);
                                level.setBlock(slabPos, slabState, Block.UPDATE_CLIENTS);
                            }
                        } else {
                            // Neighbor is lower, place on neighbor block
                            BlockPos slabPos = neighborTop; // Place on neighbor's surface
                            // This fills the air above the lower neighbour, level with this
                            // column's surface block.
                            if (level.isEmptyBlock(slabPos)) {
                                BlockState slabState = chosenSlabBlock.defaultBlockState().setValue(SlabBlock.TYPE, SlabType.BOTTOM);
                                level.setBlock(slabPos, slabState, Block.UPDATE_CLIENTS);
                            }
                        }
                    }
                }
            }
        }

        // Reports success even when nothing was placed.
        return true;
    }
}
