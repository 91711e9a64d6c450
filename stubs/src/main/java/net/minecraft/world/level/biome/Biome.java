package net.minecraft.world.level.biome;

/**
 * Stand-in for the game's biome. It keeps the values world generation reads: its generation
 * settings; climate and effects are the client's and the server's, not kept here.
 */
public final class Biome {
    private final BiomeGenerationSettings generationSettings;

    private Biome(BiomeGenerationSettings generationSettings) {
        this.generationSettings = generationSettings;
    }

    public BiomeGenerationSettings getGenerationSettings() {
        return generationSettings;
    }

    public static class BiomeBuilder {
        private BiomeGenerationSettings generationSettings;

        public BiomeBuilder hasPrecipitation(boolean hasPrecipitation) {
            return this;
        }

        public BiomeBuilder temperature(float temperature) {
            return this;
        }

        public BiomeBuilder downfall(float downfall) {
            return this;
        }

        public BiomeBuilder specialEffects(BiomeSpecialEffects effects) {
            return this;
        }

        public BiomeBuilder mobSpawnSettings(MobSpawnSettings spawnSettings) {
            return this;
        }

        public BiomeBuilder generationSettings(BiomeGenerationSettings generationSettings) {
            this.generationSettings = generationSettings;
            return this;
        }

        public Biome build() {
            return new Biome(generationSettings);
        }
    }
}
