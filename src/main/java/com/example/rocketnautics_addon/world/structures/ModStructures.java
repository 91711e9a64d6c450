/*
 * Registers one structure type, mars_mountain_ice, in a deferred register for the
 * rocketnautics_addon namespace, with the ice structure's codec as its codec; nothing is
 * registered until register is called with the event bus.
 */
package com.example.rocketnautics_addon.world.structures;

import com.example.rocketnautics_addon.world.structures.functions.Mars_Mountain_Ice_Structure;
import com.mojang.serialization.MapCodec;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModStructures {
    public static final DeferredRegister<StructureType<?>> STRUCTURE_TYPES = DeferredRegister.create(Registries.STRUCTURE_TYPE, "rocketnautics_addon");

    public static final Supplier<StructureType<Mars_Mountain_Ice_Structure>> ROCKETNAUTICS_STRUCTURE =
            STRUCTURE_TYPES.register("mars_mountain_ice", () -> explicitStructureType(Mars_Mountain_Ice_Structure.CODEC));

    // Gives the lambda an explicit StructureType<T> target type
    private static <T extends Structure> StructureType<T> explicitStructureType(MapCodec<T> codec) {
        // StructureType needs only a codec, so this lambda returns the given codec on every call.
        return () -> codec;
    }

    public static void register(IEventBus eventBus) {
        // Until this runs, ROCKETNAUTICS_STRUCTURE has no registered value to return.
        STRUCTURE_TYPES.register(eventBus);
    }
}
