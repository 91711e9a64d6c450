/*
 * Builds furnace, blast furnace and shapeless crafting recipes by reading two JSON files from the
 * classpath and feeding their entries to recipe builders. The "smelts" lists in both files give a
 * smelting plus a blasting recipe per result, and the "crafting" lists in the items file give
 * shapeless recipes. Referenced ids are checked against the item or block registry first, and
 * unresolved entries are skipped without a message. Each file is read in its own try block, so a
 * failure in the items file is logged and the ores file is still processed.
 */
package com.example.rocketnautics_addon.datagen.recipes;

import com.example.rocketnautics_addon.RocketnauticsAddon;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.PackOutput;
import net.minecraft.data.recipes.RecipeCategory;
import net.minecraft.data.recipes.RecipeOutput;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.recipes.ShapelessRecipeBuilder;
import net.minecraft.data.recipes.SimpleCookingRecipeBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.conditions.IConditionBuilder;

public class ModRecipeProvider extends RecipeProvider implements IConditionBuilder {

    public ModRecipeProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries) {
        super(output, registries);
    }

    @Override
    protected void buildRecipes(RecipeOutput recipeOutput) {
        // One parser serves both files; each file must hold a JSON object whose keys are registry
        // paths in the rocketnautics_addon namespace and whose values are objects.
        Gson gson = new Gson();
        
        // 1. Process recipes from modded_items.json
        String itemsJsonPath = "/data/rocketnautics_addon/content/items/modded_items.json";
        // The path starts with a slash, so it is looked up from the classpath root; if the file is
        // absent the stream is null and the whole items section is skipped silently.
        try (InputStream inputStream = ModRecipeProvider.class.getResourceAsStream(itemsJsonPath)) {
            if (inputStream != null) {
                // Any exception from here on, such as malformed JSON, an entry that is not an
                // object or a smelt without "result", leaves this loop and is logged below;
                // recipes saved before the failure remain in the output.
                JsonObject jsonObject = gson.fromJson(new InputStreamReader(inputStream, StandardCharsets.UTF_8), JsonObject.class);
                
                for (String itemName : jsonObject.keySet()) {
                    JsonObject entry = jsonObject.getAsJsonObject(itemName);
                    
                    // Process smelts/blasting
                    if (entry.has("smelts")) {
                        // The key is taken as an item path in this mod's namespace, so key
                        // "titanium_dust" becomes rocketnautics_addon:titanium_dust.
                        ResourceLocation inputLoc = ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", itemName);
                        Item inputItem = BuiltInRegistries.ITEM.get(inputLoc);
                        
                        // If the input item is not registered, the whole "smelts" list for this
                        // key is skipped.
                        if (BuiltInRegistries.ITEM.containsKey(inputLoc)) {
                            JsonArray smeltsArray = entry.getAsJsonArray("smelts");
                            for (int i = 0; i < smeltsArray.size(); i++) {
                                JsonObject smeltObj = smeltsArray.get(i).getAsJsonObject();
                                String resultStr = smeltObj.get("result").getAsString();
                                // Missing fields fall back to 0.7 experience and 200 ticks of
                                // cooking time.
                                float experience = smeltObj.has("experience") ? smeltObj.get("experience").getAsFloat() : 0.7f;
                                int cookingTime = smeltObj.has("cooking_time") ? smeltObj.get("cooking_time").getAsInt() : 200;
                                
                                // tryParse returns null for a malformed id and gives a bare path
                                // the minecraft namespace, so "iron_ingot" means
                                // minecraft:iron_ingot.
                                ResourceLocation resultLoc = ResourceLocation.tryParse(resultStr);
                                // Null or unregistered results produce no recipe. Blasting takes
                                // half the time by integer division: 200 ticks gives 100, and 201
                                // also gives 100.
                                if (resultLoc != null && BuiltInRegistries.ITEM.containsKey(resultLoc)) {
                                    // Each result yields a smelting and a blasting recipe with the
                                    // same experience, saved as "<key>_from_smelting" and
                                    // "<key>_from_blasting"; results after the first add their
                                    // index, as "<key>_1_from_smelting".
                                    Item resultItem = BuiltInRegistries.ITEM.get(resultLoc);
                                    
                                    // Smelting Recipe
                                    SimpleCookingRecipeBuilder.smelting(
                                        Ingredient.of(inputItem),
                                        RecipeCategory.MISC,
                                        resultItem,
                                        experience,
                                        cookingTime
                                    ).unlockedBy("has_" + itemName, has(inputItem))
                                     .save(recipeOutput, "rocketnautics_addon:" + itemName + (i > 0 ? "_" + i : "") + "_from_smelting");
                                     
                                    // Blasting Recipe
                                    SimpleCookingRecipeBuilder.blasting(
                                        Ingredient.of(inputItem),
                                        RecipeCategory.MISC,
                                        resultItem,
                                        experience,
                                        cookingTime / 2
                                    ).unlockedBy("has_" + itemName, has(inputItem))
                                     .save(recipeOutput, "rocketnautics_addon:" + itemName + (i > 0 ? "_" + i : "") + "_from_blasting");
                                }
                            }
                        }
                    }
                    
                    // Process crafting recipes
                    if (entry.has("crafting")) {
                        // Crafting entries are read whether or not the key's own item is
                        // registered, because the key only appears in the recipe name.
                        JsonArray craftingArray = entry.getAsJsonArray("crafting");
                        for (int i = 0; i < craftingArray.size(); i++) {
                            JsonObject craftObj = craftingArray.get(i).getAsJsonObject();
                            // The type defaults to shapeless, and entries of any other type are
                            // ignored.
                            String type = craftObj.has("type") ? craftObj.get("type").getAsString() : "crafting_shapeless";
                            
                            if ("crafting_shapeless".equals(type)) {
                                JsonObject resultObj = craftObj.getAsJsonObject("result");
                                String resultItemStr = resultObj.get("item").getAsString();
                                // The result count defaults to one.
                                int resultCount = resultObj.has("count") ? resultObj.get("count").getAsInt() : 1;
                                
                                ResourceLocation resultLoc = ResourceLocation.tryParse(resultItemStr);
                                if (resultLoc != null && BuiltInRegistries.ITEM.containsKey(resultLoc)) {
                                    Item resultItem = BuiltInRegistries.ITEM.get(resultLoc);
                                    
                                    ShapelessRecipeBuilder builder = ShapelessRecipeBuilder.shapeless(RecipeCategory.MISC, resultItem, resultCount);
                                    
                                    // Each ingredient id is parsed like the result; malformed or
                                    // unregistered ones are dropped and the recipe is built from
                                    // the rest.
                                    JsonArray ingredients = craftObj.getAsJsonArray("ingredients");
                                    Item firstIngredientItem = null;
                                    for (int j = 0; j < ingredients.size(); j++) {
                                        JsonObject ingObj = ingredients.get(j).getAsJsonObject();
                                        String ingItemStr = ingObj.get("item").getAsString();
                                        int count = ingObj.has("count") ? ingObj.get("count").getAsInt() : 1;
                                        
                                        ResourceLocation ingLoc = ResourceLocation.tryParse(ingItemStr);
                                        if (ingLoc != null && BuiltInRegistries.ITEM.containsKey(ingLoc)) {
                                            Item ingItem = BuiltInRegistries.ITEM.get(ingLoc);
                                            // The first ingredient that resolves becomes the
                                            // unlock trigger, recorded under the criterion name
                                            // has_ingredient.
                                            if (firstIngredientItem == null) {
                                                firstIngredientItem = ingItem;
                                            }
                                            // requires with a count adds the ingredient that many
                                            // times, so count 2 takes two grid slots.
                                            builder.requires(Ingredient.of(ingItem), count);
                                        }
                                    }
                                    
                                    // If no ingredient resolved, nothing is saved, since the
                                    // recipe would have no inputs and no unlock trigger.
                                    if (firstIngredientItem != null) {
                                        // Names the recipe by result path, source key and list
                                        // index, so a minecraft:iron_ingot result from key
                                        // "titanium_dust" at index 0 becomes
                                        // rocketnautics_addon:iron_ingot_from_shapeless_titanium_dust_0;
                                        // the index keeps several recipes from one key apart.
                                        String recipeName = resultLoc.getPath() + "_from_shapeless_" + itemName + "_" + i;
                                        builder.unlockedBy("has_ingredient", has(firstIngredientItem))
                                               .save(recipeOutput, ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", recipeName));
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // The stream is already closed by try-with-resources here; logging instead of
            // rethrowing lets the ores file below still be read.
            RocketnauticsAddon.LOGGER.error("Failed to load recipes from modded_items.json", e);
        }

        // 2. Process recipes from modded_ores.json
        String oresJsonPath = "/data/rocketnautics_addon/content/blocks/modded_ores.json";
        // The ores file is read the same way, and a missing file is likewise skipped silently.
        try (InputStream inputStream = ModRecipeProvider.class.getResourceAsStream(oresJsonPath)) {
            if (inputStream != null) {
                JsonObject jsonObject = gson.fromJson(new InputStreamReader(inputStream, StandardCharsets.UTF_8), JsonObject.class);
                
                // Only "smelts" is read from ore entries; any other field is ignored here.
                for (String oreName : jsonObject.keySet()) {
                    JsonObject entry = jsonObject.getAsJsonObject(oreName);
                    
                    if (entry.has("smelts")) {
                        // Here the key must name a registered block rather than an item;
                        // Ingredient.of and has take the block as an item-like, so the smelting
                        // input is the block's item form.
                        ResourceLocation inputLoc = ResourceLocation.fromNamespaceAndPath("rocketnautics_addon", oreName);
                        Block inputBlock = BuiltInRegistries.BLOCK.get(inputLoc);
                        
                        if (BuiltInRegistries.BLOCK.containsKey(inputLoc)) {
                            JsonArray smeltsArray = entry.getAsJsonArray("smelts");
                            for (int i = 0; i < smeltsArray.size(); i++) {
                                JsonObject smeltObj = smeltsArray.get(i).getAsJsonObject();
                                String resultStr = smeltObj.get("result").getAsString();
                                float experience = smeltObj.has("experience") ? smeltObj.get("experience").getAsFloat() : 0.7f;
                                int cookingTime = smeltObj.has("cooking_time") ? smeltObj.get("cooking_time").getAsInt() : 200;
                                
                                ResourceLocation resultLoc = ResourceLocation.tryParse(resultStr);
                                // The same defaults, halving, skip and id rules apply here as in
                                // the items file.
                                if (resultLoc != null && BuiltInRegistries.ITEM.containsKey(resultLoc)) {
                                    Item resultItem = BuiltInRegistries.ITEM.get(resultLoc);
                                    
                                    // Smelting
                                    SimpleCookingRecipeBuilder.smelting(
                                        Ingredient.of(inputBlock),
                                        RecipeCategory.MISC,
                                        resultItem,
                                        experience,
                                        cookingTime
                                    ).unlockedBy("has_" + oreName, has(inputBlock))
                                     .save(recipeOutput, "rocketnautics_addon:" + oreName + (i > 0 ? "_" + i : "") + "_from_smelting");
                                     
                                    // Blasting
                                    SimpleCookingRecipeBuilder.blasting(
                                        Ingredient.of(inputBlock),
                                        RecipeCategory.MISC,
                                        resultItem,
                                        experience,
                                        cookingTime / 2
                                    ).unlockedBy("has_" + oreName, has(inputBlock))
                                     .save(recipeOutput, "rocketnautics_addon:" + oreName + (i > 0 ? "_" + i : "") + "_from_blasting");
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A failure here is logged and ends buildRecipes, keeping every recipe already saved
            // from either file.
            RocketnauticsAddon.LOGGER.error("Failed to load recipes from modded_ores.json", e);
        }
    }
}
