package net.minecraft.world.level.dimension;

/**
 * Stand-in for the game's level stem; the mod only names its key.
 */
public final class LevelStem {
}
