/*
 * Registers the four custom world-generation feature types under the mod namespace through a
 * deferred register. Their names match the placed-feature paths that the biomes list. None of them
 * takes a configuration, so each is built by a no-argument constructor.
 */
package com.example.rocketnautics_addon.world.feature;

import com.example.rocketnautics_addon.world.feature.functions.MarsCaveFeature;
import com.example.rocketnautics_addon.world.feature.functions.MarsOreFeature;
import com.example.rocketnautics_addon.world.feature.functions.MarsPlainFeature;
import com.example.rocketnautics_addon.world.feature.functions.MarsSnowFeature;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.world.level.levelgen.feature.Feature;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModFeatures {
    public static final DeferredRegister<Feature<?>> FEATURES = DeferredRegister.create(Registries.FEATURE, "rocketnautics_addon");

    /**
     * The supplier yields the feature only after the register has filled the feature registry.
     */
    public static final Supplier<MarsSnowFeature> MARS_SNOW = FEATURES.register("mars_snow", MarsSnowFeature::new);
    public static final Supplier<MarsPlainFeature> MARS_PLAIN = FEATURES.register("mars_plain", MarsPlainFeature::new);
    public static final Supplier<MarsCaveFeature> MARS_CAVE = FEATURES.register("mars_cave", MarsCaveFeature::new);
    public static final Supplier<MarsOreFeature> MARS_ORE = FEATURES.register("mars_ore", MarsOreFeature::new);


}
