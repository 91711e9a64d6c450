package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.ItemLike;

/**
 * Stand-in for the game's recipe ingredient: one item.
 */
public record Ingredient(Item item) {
    public static Ingredient of(ItemLike item) {
        return new Ingredient(item.asItem());
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("item", BuiltInRegistries.ITEM.getKey(item).toString());
        return json;
    }
}
