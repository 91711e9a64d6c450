package net.minecraft.data.recipes;

import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Stand-in for the game's smelting and blasting recipe builder.
 */
public class SimpleCookingRecipeBuilder extends RecipeBuilder {
    private SimpleCookingRecipeBuilder(String type, Ingredient ingredient, RecipeCategory category, ItemLike result,
                                       float experience, int cookingTime) {
        super(type, category, result, 1);
        json.add("ingredient", ingredient.toJson());
        json.addProperty("experience", experience);
        json.addProperty("cookingtime", cookingTime);
    }

    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result,
                                                      float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder("minecraft:smelting", ingredient, category, result, experience, cookingTime);
    }

    public static SimpleCookingRecipeBuilder blasting(Ingredient ingredient, RecipeCategory category, ItemLike result,
                                                      float experience, int cookingTime) {
        return new SimpleCookingRecipeBuilder("minecraft:blasting", ingredient, category, result, experience, cookingTime);
    }
}
