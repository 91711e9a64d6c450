package net.minecraft.world.level.levelgen.structure.templatesystem;

/**
 * Stand-in for the game's liquid settings of a structure.
 */
public enum LiquidSettings {
    APPLY_WATERLOGGING
}
