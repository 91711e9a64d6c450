/*
 * Registers three Mars biomes through a deferred register and keeps a resource key for each, so
 * other code can refer to a biome before the registry is built. Every biome comes from one factory
 * that takes a temperature and three packed colours and fills in fixed settings: no rain, no mob
 * spawns and the same four mod placed features. The frostlands and underground-caves entries pass
 * identical arguments, so they differ only by name.
 */
package com.example.rocketnautics_addon.world.biome;

import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.biome.AmbientMoodSettings;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.BiomeGenerationSettings;
import net.minecraft.world.level.biome.BiomeSpecialEffects;
import net.minecraft.world.level.biome.MobSpawnSettings;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBiomes {
    /**
     * Entries added here exist in the game only after this register is attached to a mod event
     * bus.
     */
    public static final DeferredRegister<Biome> BIOMES = DeferredRegister.create(Registries.BIOME, "rocketnautics_addon");

    // Define the ResourceKey for the Biomes
    public static final ResourceKey<Biome> MARS_FROSTLANDS_KEY = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "mars_frostlands"));
    /**
     * Each key's path must match the name passed to BIOMES.register below, or the key points at no
     * biome.
     */
    public static final ResourceKey<Biome> MARS_UNDERGROUND_CAVES_KEY = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "mars_underground_caves"));
    public static final ResourceKey<Biome> MARS_PLAINS_KEY = ResourceKey.create(Registries.BIOME, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "mars_plains"));


    /**
     * The lambda runs only when the register fills the biome registry, not when this class loads.
     */
    public static final Supplier<Biome> MARS_FROSTLANDS = BIOMES.register("mars_frostlands", () -> createBiome
            (-0.8F, 8022876, 5062190, 9139029));
    public static final Supplier<Biome> MARS_PLAINS = BIOMES.register("mars_plains", () -> createBiome
            (-0.2F, 9136973, 5917242, 10193771));
    public static final Supplier<Biome> MARS_UNDERGROUND_CAVES = BIOMES.register("mars_underground_caves", () -> createBiome
            (-0.8F, 8022876, 5062190, 9139029));

    private static Biome createBiome(float temperature, int skyColor, int waterColor, int grassColor) {

        // Fog reuses the sky colour and water fog reuses the water colour, so each pair shows one
        // tint; foliage likewise copies the grass colour.
        BiomeSpecialEffects specialEffects = new BiomeSpecialEffects.Builder()
                .skyColor(skyColor)
                .fogColor(skyColor)
                .waterColor(waterColor)
                .waterFogColor(waterColor)
                .grassColorOverride(grassColor)
                .foliageColorOverride(grassColor)
                .ambientMoodSound(AmbientMoodSettings.LEGACY_CAVE_SETTINGS)
                .build();

        // An empty builder means nothing spawns naturally in these biomes.
        MobSpawnSettings spawnSettings = new MobSpawnSettings.Builder().build();
        
        BiomeGenerationSettings.Builder genBuilder = new BiomeGenerationSettings.Builder(null, null);
        
        // All four features run in the top-layer-modification step, in the order added here: snow,
        // plain, cave, ore.
        genBuilder.addFeature(GenerationStep.Decoration.TOP_LAYER_MODIFICATION, ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "mars_snow")));
        genBuilder.addFeature(GenerationStep.Decoration.TOP_LAYER_MODIFICATION, ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "mars_plain")));
        genBuilder.addFeature(GenerationStep.Decoration.TOP_LAYER_MODIFICATION, ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "mars_cave")));
        genBuilder.addFeature(GenerationStep.Decoration.TOP_LAYER_MODIFICATION, ResourceKey.create(Registries.PLACED_FEATURE, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", "mars_ore")));

        // No precipitation and zero downfall keep the biome dry whatever its temperature.
        return new Biome.BiomeBuilder()
                .hasPrecipitation(false)
                .temperature(temperature)
                .downfall(0.0F)
                .specialEffects(specialEffects)
                .mobSpawnSettings(spawnSettings)
                .generationSettings(genBuilder.build())
                .build();
    }
}
