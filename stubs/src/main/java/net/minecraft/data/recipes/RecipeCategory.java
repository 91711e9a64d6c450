package net.minecraft.data.recipes;

/**
 * Stand-in for the game's recipe book category.
 */
public enum RecipeCategory {
    MISC
}
