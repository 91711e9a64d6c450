package net.minecraft.data.loot;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Stand-in for the game's block loot sub-provider: one table per block, under blocks/<path>. A
 * known block without a table is an error.
 */
public abstract class BlockLootSubProvider {
    private final Map<Block, JsonObject> tables = new LinkedHashMap<>();

    /**
     * The arguments are ignored here, while the game keeps them, for example the
     * explosion-resistant items.
     */
    protected BlockLootSubProvider(Set<Item> explosionResistant, Set<String> enabledFeatures, HolderLookup.Provider registries) {
    }

    protected abstract void generate();

    protected abstract Iterable<Block> getKnownBlocks();

    protected void add(Block block, Function<Block, JsonObject> factory) {
        tables.put(block, factory.apply(block));
    }

    protected void dropSelf(Block block) {
        // The table has no survives-explosion condition here, unlike the game's dropSelf.
        add(block, b -> table(entry(b.asItem())));
    }

    /** The slab drops two items when it is a double slab. */
    protected JsonObject createSlabItemTable(Block block) {
        // No explosion decay is applied here, unlike the game's slab table.
        JsonObject properties = new JsonObject();
        properties.addProperty("type", "double");
        JsonObject condition = new JsonObject();
        condition.addProperty("condition", "minecraft:block_state_property");
        condition.addProperty("block", BuiltInRegistries.BLOCK.getKey(block).toString());
        condition.add("properties", properties);
        JsonObject setCount = function("minecraft:set_count");
        setCount.addProperty("count", 2);
        setCount.add("conditions", array(condition));
        JsonObject entry = entry(block.asItem());
        entry.add("functions", array(setCount));
        return table(entry);
    }

    /** The ore drops the given item, more of it with fortune. */
    protected JsonObject createOreDrop(Block block, Item item) {
        // The table has no silk-touch branch that drops the ore block itself and no explosion
        // decay, unlike the game's ore drop.
        JsonObject bonus = function("minecraft:apply_bonus");
        bonus.addProperty("enchantment", "minecraft:fortune");
        bonus.addProperty("formula", "minecraft:ore_drops");
        JsonObject entry = entry(item);
        entry.add("functions", array(bonus));
        return table(entry);
    }

    /** Runs generate() and gives each known block's table by its id. */
    public Map<ResourceLocation, JsonObject> tables() {
        generate();
        Map<ResourceLocation, JsonObject> byId = new LinkedHashMap<>();
        for (Block block : getKnownBlocks()) {
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
            JsonObject table = tables.get(block);
            if (table == null) {
                throw new IllegalStateException("Missing loot table for " + id);
            }
            byId.put(ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "blocks/" + id.getPath()), table);
        }
        return byId;
    }

    private static JsonObject entry(Item item) {
        JsonObject entry = new JsonObject();
        entry.addProperty("type", "minecraft:item");
        entry.addProperty("name", BuiltInRegistries.ITEM.getKey(item).toString());
        return entry;
    }

    private static JsonObject function(String name) {
        JsonObject function = new JsonObject();
        function.addProperty("function", name);
        return function;
    }

    private static JsonArray array(JsonObject element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    private static JsonObject table(JsonObject entry) {
        JsonObject pool = new JsonObject();
        pool.addProperty("rolls", 1);
        pool.add("entries", array(entry));
        JsonObject table = new JsonObject();
        table.add("pools", array(pool));
        return table;
    }
}
