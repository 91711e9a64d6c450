package com.example.rocketnautics_addon.world.structures.functions;

import com.example.rocketnautics_addon.world.structures.ModStructures;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.minecraft.world.level.levelgen.structure.pools.DimensionPadding;
import net.minecraft.world.level.levelgen.structure.pools.JigsawPlacement;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

/**
 * A jigsaw structure started at a chunk corner, placed only where the ground lies between Y 50 and
 * 100.
 */
public class Mars_Mountain_Ice_Structure extends Structure {

    public static final MapCodec<Mars_Mountain_Ice_Structure> CODEC = RecordCodecBuilder.mapCodec(instance ->
            instance.group(settingsCodec(instance))
                    .apply(instance, Mars_Mountain_Ice_Structure::new));

    public static final ResourceLocation POOL_KEY =
            ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "rocketnautics_pool");

    public Mars_Mountain_Ice_Structure(Structure.StructureSettings settings) {
        super(settings);
    }

    /**
     * The height is found with water ignored, and the range 50–100 is inclusive. The start goes 5
     * blocks below the surface, so a surface at 60 starts the structure at Y 55. A surface at 49
     * or 101 gives no structure. With no projection heightmap the start keeps this Y. A depth of
     * 15 and a distance of 128 limit how far the pieces branch.
     */
    @Override
    public Optional<GenerationStub> findGenerationPoint(Structure.GenerationContext context) {
        // A missing pool throws instead of skipping the chunk.
        Holder<StructureTemplatePool> templatePool = context.registryAccess()
                .registryOrThrow(Registries.TEMPLATE_POOL)
                .getHolder(POOL_KEY)
                .orElseThrow(() -> new IllegalStateException("Pool not found: " + POOL_KEY));

        // This is the chunk's minimum x/z corner. Only this single column's height is sampled.
        BlockPos groundPos = context.chunkPos().getWorldPosition();

        int x = groundPos.getX();
        int z = groundPos.getZ();

        // OCEAN_FLOOR_WG heightmap ignores water
        int surfaceY = context.chunkGenerator().getFirstFreeHeight(
                x,
                z,
                Heightmap.Types.OCEAN_FLOOR_WG,
                context.heightAccessor(),
                context.randomState()
        );

        // Check if the surfaceY falls within the desired range
        if (surfaceY < 50 || surfaceY > 100) {
            // Return empty Optional if out of range
            return Optional.empty();
        }

        // Adjust the starting position for the structure
        BlockPos spawnPos = new BlockPos(x, surfaceY - 5, z); // Start 5 blocks below the surface

        // Add the structure pieces using the jigsaw system
        return JigsawPlacement.addPieces(
                context,
                templatePool, // Template pool
                Optional.empty(), // Starting jigsaw piece
                15, // Max jigsaw depth
                spawnPos, // Adjusted origin position
                false, // Expansion hack
                Optional.empty(), // Heightmap to project the start onto
                128, // Max distance from start
                PoolAliasLookup.EMPTY, // Alias lookup
                DimensionPadding.ZERO, // Dimension padding
                LiquidSettings.APPLY_WATERLOGGING // Liquid settings
        );
    }

    @Override
    public StructureType<?> type() {
        return ModStructures.ROCKETNAUTICS_STRUCTURE.get();
    }
}
