package net.minecraft.world.level.levelgen.structure.pools;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.pools.alias.PoolAliasLookup;
import net.minecraft.world.level.levelgen.structure.templatesystem.LiquidSettings;

/**
 * Stand-in for the game's jigsaw placement. It stays plain: no templates are assembled, the
 * structure starts at the position given.
 */
public final class JigsawPlacement {
    private JigsawPlacement() {
    }

    public static Optional<Structure.GenerationStub> addPieces(
            Structure.GenerationContext context, Holder<StructureTemplatePool> startPool,
            Optional<ResourceLocation> startJigsawName, int maxDepth, BlockPos startPos,
            boolean useExpansionHack, Optional<Heightmap.Types> projectStartToHeightmap,
            int maxDistanceFromCenter, PoolAliasLookup aliasLookup, DimensionPadding dimensionPadding,
            LiquidSettings liquidSettings) {
        // Ignores every argument but startPos and always gives a stub there; the game's placement
        // builds pieces from the start pool and can give empty.
        return Optional.of(new Structure.GenerationStub(startPos));
    }
}
