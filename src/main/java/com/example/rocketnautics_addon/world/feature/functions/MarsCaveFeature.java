/*
 * Carves caves and leaves rock pillars in the 16 by 16 area at the origin, between heights -50 and
 * -10, deciding each block from two position-only trigonometric noise functions. A first pass sets
 * air where cave density is near zero and writes pillar cells as mars stone, or as mars deepslate
 * below -30. If anything was carved, a second pass randomly turns mars stone floors under air into
 * deepslate. The return value reports whether any carving happened.
 */
package com.example.rocketnautics_addon.world.feature.functions;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;

import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class MarsCaveFeature extends Feature<NoneFeatureConfiguration> {

    public MarsCaveFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        Block marsStone = ModBlocks.ALL_BLOCKS.get("mars_stone").get();
        Block marsDeepslate = ModBlocks.ALL_BLOCKS.get("mars_deepslate").get();

        boolean carvedAny = false;

        int caveBottom = -50;
        int caveTop = -10;

        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (int y = caveBottom; y <= caveTop; y++) {
                    // Subtracting the origin's Y turns the loop's y into an absolute height, so
                    // the band is -50 to -10 wherever the feature was placed.
                    BlockPos currentPos = origin.offset(x, y - origin.getY(), z);

                    double caveDensity = calculateCaveDensity(
                            currentPos.getX(), currentPos.getY(), currentPos.getZ());

                    double pillarNoise = calculatePillarNoise(currentPos.getX(), currentPos.getY(), currentPos.getZ());

                    // Values from -0.4 to 0.4 are carved; since the noise depends only on
                    // position, neighbouring chunks agree on cave shapes at their shared edge.
                    if (caveDensity > -0.4 && caveDensity < 0.4) {
                        level.setBlock(currentPos, Blocks.AIR.defaultBlockState(), Block.UPDATE_CLIENTS);
                        carvedAny = true;
                    }
                    else if (Math.abs(pillarNoise) < 0.08) {
                        BlockState blockToPlace = y < -30 ? marsDeepslate.defaultBlockState() : marsStone.defaultBlockState();
                        level.setBlock(currentPos, blockToPlace, Block.UPDATE_CLIENTS);
                    }
                }
            }
        }

        // Any air in the band counts here, not only air carved above, so existing openings also
        // get deepslate floors.
        if (carvedAny) {
            for (int x = 0; x < 16; x++) {
                for (int z = 0; z < 16; z++) {
                    for (int y = caveBottom; y <= caveTop; y++) {
                        BlockPos currentPos = origin.offset(x, y - origin.getY(), z);

                        if (level.getBlockState(currentPos).is(Blocks.AIR)) {
                            BlockPos belowPos = currentPos.below();
                            // A mars stone floor under air turns to deepslate with chance 0.75,
                            // and the block beneath it follows with chance 0.3, so about 0.225 of
                            // such floors become two blocks deep.
                            if (level.getBlockState(belowPos).is(marsStone) &&
                                    random.nextFloat() < 0.75f) {
                                level.setBlock(belowPos,
                                        marsDeepslate.defaultBlockState(),
                                        Block.UPDATE_CLIENTS);

                                BlockPos deeperPos = belowPos.below();
                                if (random.nextFloat() < 0.3f &&
                                        level.getBlockState(deeperPos).is(marsStone)) {
                                    level.setBlock(deeperPos,
                                            marsDeepslate.defaultBlockState(),
                                            Block.UPDATE_CLIENTS);
                                }
                            }
                        }
                    }
                }
            }
        }

        return carvedAny;
    }

    private double calculateCaveDensity(int x, int y, int z) {
        double scale1 = 0.028;
        double scale2 = 0.070;

        double density1 = Math.sin(x * scale1) +
                Math.cos(y * (scale1 * 1.3)) +
                Math.sin(z * scale1);

        double density2 = Math.cos(x * scale2) *
                Math.sin(y * scale2) *
                Math.cos(z * scale2);

        double mixed = Math.sin(x * scale1 * 1.5) *
                Math.cos(z * scale1 * 1.5);

        // density1 spans -3 to 3, so with weight 0.65 it dominates. At x=y=z=0, density1 is
        // 0+1+0=1 and density2 and mixed are 0, giving 0.65, which lies outside the carve band.
        return density1 * 0.65 + density2 * 0.25 + mixed * 0.10;
    }

    private double calculatePillarNoise(int x, int y, int z) {
        double scaleX = 0.05;
        double scaleZ = 0.05;

        // The product stays within -1 to 1 and the height term adds at most 0.3; a pillar needs
        // the sum within 0.08 of zero.
        return Math.sin(x * scaleX) * Math.cos(z * scaleZ) +
                Math.sin(y * 0.02) * 0.3;
    }


}
