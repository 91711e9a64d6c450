package net.minecraft.world.level.biome;

/**
 * Stand-in for the game's mob spawn settings; no spawning is stood in for.
 */
public final class MobSpawnSettings {
    private MobSpawnSettings() {
    }

    public static class Builder {
        public MobSpawnSettings build() {
            return new MobSpawnSettings();
        }
    }
}
