package net.minecraft.world.level.dimension;

/**
 * Stand-in for the game's dimension type; the mod only names its key.
 */
public final class DimensionType {
}
