package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's recipe output: takes each saved recipe under its id.
 */
public interface RecipeOutput {
    void accept(ResourceLocation id, JsonObject recipe);
}
