package net.minecraft.world.level.levelgen;

/**
 * Stand-in for the game's noise state; the stand-in's heights need none.
 */
public final class RandomState {
}
