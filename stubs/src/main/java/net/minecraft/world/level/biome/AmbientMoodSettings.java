package net.minecraft.world.level.biome;

/**
 * Stand-in for the game's ambient cave sound settings.
 */
public final class AmbientMoodSettings {
    public static final AmbientMoodSettings LEGACY_CAVE_SETTINGS = new AmbientMoodSettings();

    private AmbientMoodSettings() {
    }
}
