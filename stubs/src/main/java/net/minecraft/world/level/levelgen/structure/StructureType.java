package net.minecraft.world.level.levelgen.structure;

import com.mojang.serialization.MapCodec;

/**
 * Stand-in for the game's structure type: the codec its structures are made with.
 */
public interface StructureType<S extends Structure> {
    MapCodec<S> codec();
}
