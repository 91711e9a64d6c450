package net.minecraft.world.level.levelgen.structure.pools;

/**
 * Stand-in for the game's jigsaw padding.
 */
public enum DimensionPadding {
    ZERO
}
