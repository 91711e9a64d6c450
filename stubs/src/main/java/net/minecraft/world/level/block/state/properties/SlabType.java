package net.minecraft.world.level.block.state.properties;

/**
 * Stand-in for the game's slab type.
 */
public enum SlabType {
    TOP,
    BOTTOM,
    DOUBLE
}
