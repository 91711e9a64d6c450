package net.minecraft.world.level.levelgen;

/**
 * Stand-in for the game's heightmaps.
 */
public final class Heightmap {
    private Heightmap() {
    }

    public enum Types {
        WORLD_SURFACE_WG,
        OCEAN_FLOOR_WG
    }
}
