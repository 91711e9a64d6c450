package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.ItemLike;

/**
 * Stand-in for the game's recipe provider: each recipe is written to
 * data/<namespace>/recipe/<path>.json.
 */
public abstract class RecipeProvider implements DataProvider {
    private final PackOutput output;

    public RecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        this.output = output;
    }

    protected abstract void buildRecipes(RecipeOutput recipeOutput);

    /** The criterion of having the item in the inventory. */
    protected static JsonObject has(ItemLike item) {
        return Ingredient.of(item).toJson();
    }

    @Override
    public void run() {
        buildRecipes((id, recipe) -> output.write("data", "recipe", id, recipe));
    }
}
