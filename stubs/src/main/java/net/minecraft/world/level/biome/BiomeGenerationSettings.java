package net.minecraft.world.level.biome;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.levelgen.GenerationStep;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;

/**
 * Stand-in for the game's biome generation settings: the placed feature keys, in the order added.
 */
public final class BiomeGenerationSettings {
    private final List<ResourceKey<PlacedFeature>> features;

    private BiomeGenerationSettings(List<ResourceKey<PlacedFeature>> features) {
        this.features = List.copyOf(features);
    }

    public List<ResourceKey<PlacedFeature>> features() {
        return features;
    }

    public static class Builder {
        private final List<ResourceKey<PlacedFeature>> features = new ArrayList<>();

        /** The lookups are not needed: the stand-in keeps keys and resolves them when placing. */
        public Builder(Object placedFeatures, Object worldCarvers) {
        }

        public Builder addFeature(GenerationStep.Decoration step, ResourceKey<PlacedFeature> feature) {
            features.add(feature);
            return this;
        }

        public BiomeGenerationSettings build() {
            return new BiomeGenerationSettings(features);
        }
    }
}
