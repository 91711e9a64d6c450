/*
 * Defines one noise-parameter key in the rocketnautics_addon namespace and registers its
 * parameters during data bootstrap, so worldgen code can look the noise up by that key.
 */
package com.example.rocketnautics_addon.world.noise;

import net.minecraft.core.registries.Registries;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.synth.NormalNoise;

public class ModNoises {
    public static final ResourceKey<NormalNoise.NoiseParameters> TERRAIN_CRACK =
            ResourceKey.create(Registries.NOISE, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "terrain_crack"));

    // Register the custom noise
    public static void bootstrap(BootstrapContext<NormalNoise.NoiseParameters> context) {
        // The first octave is -3, and the 1.0 followed by the array gives every octave an
        // amplitude of 1.0.
        context.register(
                TERRAIN_CRACK,  // ResourceKey to identify the noise
                new NormalNoise.NoiseParameters(-3, 1.0, new double[]{1.0, 1.0})
        );
    }
}
