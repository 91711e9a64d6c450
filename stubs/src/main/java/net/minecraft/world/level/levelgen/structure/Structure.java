package net.minecraft.world.level.levelgen.structure;

import com.google.gson.JsonObject;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.core.RegistryAccess;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;

/**
 * Stand-in for the game's structure: made from its settings, it finds a start in a chunk.
 */
public abstract class Structure {
    private final StructureSettings settings;

    protected Structure(StructureSettings settings) {
        this.settings = settings;
    }

    /** The settings field of a structure's codec; it reads the "biomes" the structure starts in. */
    protected static <S extends Structure> RecordCodecBuilder<S, StructureSettings> settingsCodec(RecordCodecBuilder.Instance<S> instance) {
        return RecordCodecBuilder.of((JsonObject json) -> new StructureSettings(json.get("biomes").getAsString()));
    }

    public abstract Optional<GenerationStub> findGenerationPoint(GenerationContext context);

    public abstract StructureType<?> type();

    public record StructureSettings(String biomes) {
    }

    public record GenerationContext(RegistryAccess registryAccess, ChunkGenerator chunkGenerator,
                                    RandomState randomState, ChunkPos chunkPos, WorldGenLevel heightAccessor) {
    }

    public record GenerationStub(BlockPos position) {
    }
}
