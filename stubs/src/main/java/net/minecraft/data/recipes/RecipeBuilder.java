package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import java.util.Locale;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;

/**
 * Stand-in for the game's recipe builder: a recipe's JSON with its type, category, result and the
 * criteria that unlock it.
 */
public abstract class RecipeBuilder {
    protected final JsonObject json = new JsonObject();
    private final JsonObject criteria = new JsonObject();

    protected RecipeBuilder(String type, RecipeCategory category, ItemLike result, int count) {
        json.addProperty("type", type);
        json.addProperty("category", category.name().toLowerCase(Locale.ROOT));
        JsonObject resultJson = new JsonObject();
        resultJson.addProperty("id", BuiltInRegistries.ITEM.getKey(result.asItem()).toString());
        resultJson.addProperty("count", count);
        json.add("result", resultJson);
    }

    public RecipeBuilder unlockedBy(String name, JsonObject criterion) {
        criteria.add(name, criterion);
        return this;
    }

    public void save(RecipeOutput output, String id) {
        save(output, ResourceLocation.parse(id));
    }

    public void save(RecipeOutput output, ResourceLocation id) {
        // Criteria land in the recipe JSON here, even when there are none. The game puts them in
        // an unlocking advancement and throws when there are none.
        json.add("criteria", criteria);
        output.accept(id, json);
    }
}
