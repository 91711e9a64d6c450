package net.minecraft.world.level.biome;

/**
 * Stand-in for the game's biome colours and sounds, which only the game's client uses.
 */
public final class BiomeSpecialEffects {
    private BiomeSpecialEffects() {
    }

    /**
     * These setters drop their values and build never throws; the game's builder keeps them and
     * its build throws when the sky, fog, water or water fog colour is unset.
     */
    public static class Builder {
        public Builder skyColor(int color) {
            return this;
        }

        public Builder fogColor(int color) {
            return this;
        }

        public Builder waterColor(int color) {
            return this;
        }

        public Builder waterFogColor(int color) {
            return this;
        }

        public Builder grassColorOverride(int color) {
            return this;
        }

        public Builder foliageColorOverride(int color) {
            return this;
        }

        public Builder ambientMoodSound(AmbientMoodSettings settings) {
            return this;
        }

        public BiomeSpecialEffects build() {
            return new BiomeSpecialEffects();
        }
    }
}
