/*
 * Places mod ore veins in the area at the origin, reading a JSON table of ore settings from the
 * mod's resources on every call. Each ore that is registered and lists the current dimension
 * passes a per-chunk rarity filter. It then gets up to a set number of vein centres kept a minimum
 * distance apart, and random blocks around each centre change from mars stone or deepslate into
 * the ore. Any exception is logged and makes the call return false.
 */
package com.example.rocketnautics_addon.world.feature.functions;

import com.example.rocketnautics_addon.RocketnauticsAddon;
import com.example.rocketnautics_addon.content.blocks.ModBlocks;
import com.example.rocketnautics_addon.content.blocks.ModOres;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.minecraft.world.level.levelgen.feature.FeaturePlaceContext;
import net.minecraft.world.level.levelgen.feature.configurations.NoneFeatureConfiguration;

public class MarsOreFeature extends Feature<NoneFeatureConfiguration> {
    private static final Gson GSON = new Gson();

    public MarsOreFeature() {
        super(NoneFeatureConfiguration.CODEC);
    }

    @Override
    public boolean place(FeaturePlaceContext<NoneFeatureConfiguration> context) {
        WorldGenLevel level = context.level();
        RandomSource random = context.random();
        BlockPos origin = context.origin();

        // Get Mars stone blocks
        Block marsStone = ModBlocks.ALL_BLOCKS.get("mars_stone").get();
        Block marsDeepslate = ModBlocks.ALL_BLOCKS.get("mars_deepslate").get();

        String jsonPath = "/data/rocketnautics_addon/content/blocks/modded_ores.json";

        try (InputStream stream = getClass().getResourceAsStream(jsonPath)) {
            if (stream == null) {
                RocketnauticsAddon.LOGGER.error("Couldn't find {}", jsonPath);
                return false;
            }

            JsonObject root = GSON.fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), JsonObject.class);

            // Dimensions in the JSON are compared against the full namespace:path string of this
            // level's dimension.
            ResourceLocation currentDimension = level.getLevel().dimension().location();

            for (String oreName : root.keySet()) {
                JsonObject oreData = root.getAsJsonObject(oreName);

                if (!ModOres.ALL_ORES.containsKey(oreName)) continue;

                boolean validDimension = false;
                JsonArray dimensions = oreData.getAsJsonArray("dimensions");
                // A missing dimensions array throws here, and the catch below turns that into a
                // logged error that also stops every remaining ore.
                for (int i = 0; i < dimensions.size(); i++) {
                    if (currentDimension.toString().equals(dimensions.get(i).getAsString())) {
                        validDimension = true;
                        break;
                    }
                }

                if (!validDimension) continue;

                int rarity = oreData.has("rarity") ? oreData.get("rarity").getAsInt() : 1;
                // A rarity of 1, or no rarity key, lets the ore appear in every chunk. Larger
                // values keep only chunks whose mixed chunk coordinates divide evenly by rarity.
                // For rarity 3 at chunk (0,0), the seed is 0 and |0+3| % 3 is 0, so the ore is
                // placed.
                if (rarity > 1) {
                    long chunkSeed = ((origin.getX() >> 4) * 341873128712L) +
                            ((origin.getZ() >> 4) * 132897987541L);
                    if (Math.abs(chunkSeed + rarity) % rarity != 0) continue;
                }

                int veinSize = oreData.get("vein_size").getAsInt();
                int veinsPerChunk = oreData.get("veins_per_chunk").getAsInt();
                int minY = oreData.get("min_y").getAsInt();
                int maxY = oreData.get("max_y").getAsInt();
                // The max_horizontal_spacing value, default 10, is used as the smallest allowed
                // straight-line distance between any two vein centres of this ore in this call.
                int minSpacing = oreData.has("max_horizontal_spacing") ? oreData.get("max_horizontal_spacing").getAsInt() : 10;
                Block oreBlock = ModOres.ALL_ORES.get(oreName).getBlock().get();

                List<BlockPos> placedVeinCenters = new ArrayList<>();

                for (int vein = 0; vein < veinsPerChunk; vein++) {
                    BlockPos center = null;

                    boolean validPositionFound = false;
                    // Up to 30 random candidates are tried, with min_y and max_y both inclusive. A
                    // vein with no candidate far enough from earlier centres is dropped, so fewer
                    // than veins_per_chunk veins may appear.
                    for (int attempts = 0; attempts < 30 && !validPositionFound; attempts++) {
                        int x = origin.getX() + random.nextInt(16);
                        int y = random.nextIntBetweenInclusive(minY, maxY);
                        int z = origin.getZ() + random.nextInt(16);
                        BlockPos candidate = new BlockPos(x, y, z);

                        boolean tooClose = false;
                        for (BlockPos existing : placedVeinCenters) {
                            if (threeDimenDist(existing, candidate) < minSpacing) {
                                tooClose = true;
                                break;
                            }
                        }

                        if (!tooClose) {
                            center = candidate;
                            validPositionFound = true;
                        }
                    }

                    if (!validPositionFound) continue;


                    placedVeinCenters.add(center);

                    // Each step picks one of the 27 blocks in the 3x3x3 cube around the centre, so
                    // repeats are common and a vein changes at most 27 blocks and never more than
                    // vein_size.
                    for (int i = 0; i < veinSize; i++) {

                        BlockPos pos = center.offset(
                                random.nextInt(3) - 1,
                                random.nextInt(3) - 1,
                                random.nextInt(3) - 1
                        );

                        BlockState state = level.getBlockState(pos);

                        // Only mars stone and mars deepslate are replaced, so air, other blocks
                        // and ore already placed stay as they are.
                        if (state.is(marsStone) || state.is(marsDeepslate)) {
                            level.setBlock(pos, oreBlock.defaultBlockState(), Block.UPDATE_CLIENTS);
                        }
                    }
                }
            }
        } catch (Exception e) {
            RocketnauticsAddon.LOGGER.error("Failed to generate ores.", e);
            return false;
        }

        // True is returned even when no ore matched this dimension or no block changed.
        return true;
    }


    /**
     * Straight-line distance in blocks; centres 3, 4 and 0 apart on the three axes are 5 apart.
     */
    private double threeDimenDist(BlockPos a, BlockPos b) {
        int dx = a.getX() - b.getX();
        int dy = a.getY() - b.getY();
        int dz = a.getZ() - b.getZ();
        return Math.sqrt(dx * dx + dy * dy + dz * dz);
    }
}
