/*
 * Loads ore definitions from a JSON resource during class initialization. For each entry it queues
 * a DropExperienceBlock and its BlockItem in this class's own deferred registers. It also records
 * an OreDefinition holding the two holders together with the worldgen and mining settings read
 * from the file. Definitions keep file order and are read through getOre or ALL_ORES, and
 * register(...) attaches the queued entries to the bus. Each OreDefinition also maps its pickaxe
 * tier to a mining tag and turns its configured drop ids into items.
 */
package com.example.rocketnautics_addon.content.blocks;

import com.example.rocketnautics_addon.RocketnauticsAddon;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.util.valueproviders.ConstantInt;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public final class ModOres {

    /**
     * One shared parser; it and the registers and map below must stay declared before the static
     * block, which uses them while the class initializes.
     */
    private static final Gson GSON = new Gson();

    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("rocketnautics_addon");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("rocketnautics_addon");

    /**
     * Keyed by ore name in file order; ALL_ORES is a live read-only view of it.
     */
    private static final Map<String, OreDefinition> ORES = new LinkedHashMap<>();
    public static final Map<String, OreDefinition> ALL_ORES = Collections.unmodifiableMap(ORES);

    static {
        loadOresFromJson();
    }
    
    private static void loadOresFromJson() {
        String path = "/data/rocketnautics_addon/content/blocks/modded_ores.json";

        try (InputStream stream = ModOres.class.getResourceAsStream(path)) {
            // A missing resource is logged and leaves ORES empty, so no ores from this class get
            // registered.
            if (stream == null) {
                RocketnauticsAddon.LOGGER.error("Couldn't find {}", path);
                return;
            }

            JsonObject root = GSON.fromJson(new InputStreamReader(stream, StandardCharsets.UTF_8), JsonObject.class);

            // Any exception thrown inside this lambda, such as a field of the wrong JSON type,
            // escapes forEach to the catch below, so ores after the failing entry are not loaded.
            root.entrySet().forEach(entry -> {
                String name = entry.getKey();
                JsonObject obj = entry.getValue().getAsJsonObject();

                // Missing fields take defaults: strength 3.0, no xp, veins of 8, 10 per chunk,
                // rarity 1, spacing 8, heights -64 to 320, and pickaxe tier 1.
                float strength = obj.has("strength") ? obj.get("strength").getAsFloat() : 3.0f;
                int xp = obj.has("xp") ? obj.get("xp").getAsInt() : 0;
                int veinSize = obj.has("vein_size") ? obj.get("vein_size").getAsInt() : 8;
                int veinsPerChunk = obj.has("veins_per_chunk") ? obj.get("veins_per_chunk").getAsInt() : 10;
                int rarity = obj.has("rarity") ? obj.get("rarity").getAsInt() : 1;
                int maxHorizontalSpacing = obj.has("max_horizontal_spacing") ? obj.get("max_horizontal_spacing").getAsInt() : 8;
                int minY = obj.has("min_y") ? obj.get("min_y").getAsInt() : -64;
                int maxY = obj.has("max_y") ? obj.get("max_y").getAsInt() : 320;
                int pickaxeTier = obj.has("pickaxe_tier") ? obj.get("pickaxe_tier").getAsInt() : 1;

                // Without a dimensions array the list stays empty; both lists reach registerOre as
                // unmodifiable copies.
                List<String> dimensions = List.of();
                if (obj.has("dimensions")) {
                    JsonArray array = obj.getAsJsonArray("dimensions");
                    List<String> list = new ArrayList<>(array.size());
                    array.forEach(e -> list.add(e.getAsString()));
                    dimensions = List.copyOf(list);
                }

                List<String> oresGiven = new ArrayList<>();
                if (obj.has("ores_given")) {
                    JsonArray array = obj.getAsJsonArray("ores_given");
                    array.forEach(e -> oresGiven.add(e.getAsString()));
                }

                registerOre(name, strength, xp, veinSize, veinsPerChunk, rarity,
                        maxHorizontalSpacing, minY, maxY, pickaxeTier, dimensions, List.copyOf(oresGiven));
            });

        } catch (Exception e) {
            RocketnauticsAddon.LOGGER.error("Failed loading ores", e);
        }
    }
    
    private static void registerOre(
            String name,
            float strength,
            int xp,
            int veinSize,
            int veinsPerChunk,
            int rarity,
            int maxHorizontalSpacing,
            int minY,
            int maxY,
            int pickaxeTier,
            List<String> dimensions,
            List<String> oresGiven
    ) {
        // The properties object is built once and captured by the supplier. strength(f) sets
        // hardness and blast resistance to the same value, and requiresCorrectToolForDrops gives
        // drops only when the block is mined with the correct tool.
        BlockBehaviour.Properties properties = BlockBehaviour.Properties.of()
                .strength(strength)
                .requiresCorrectToolForDrops();

        // ConstantInt makes every break award the same xp; for example, xp 3 gives 3 each time,
        // and the default 0 gives none.
        DeferredBlock<Block> block = BLOCKS.register(name,
                () -> new DropExperienceBlock(ConstantInt.of(xp), properties));

        Supplier<Item> item = ITEMS.register(name,
                () -> new BlockItem(block.get(), new Item.Properties()));

        // A repeated name replaces the earlier definition in the map.
        ORES.put(name, new OreDefinition(block, item, strength, xp,
                veinSize, veinsPerChunk, rarity, maxHorizontalSpacing,
                minY, maxY, pickaxeTier, dimensions, oresGiven));
    }
    
    /**
     * Returns null for a name that the file did not define.
     */
    public static OreDefinition getOre(String name) {
        return ORES.get(name);
    }
    
    /**
     * Calling this static method initializes the class first, so the JSON is loaded and every ore
     * is queued before the registers attach to the bus.
     */
    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
        ITEMS.register(bus);
    }

    /**
     * Every field is final and set once; the lists are stored as passed, and the loader passes
     * unmodifiable copies.
     */
    public static final class OreDefinition {
        private final DeferredBlock<Block> block;
        private final Supplier<Item> item;
        private final float strength;
        private final int xp;
        private final int veinSize;
        private final int veinsPerChunk;
        private final int rarity;
        private final int maxHorizontalSpacing;
        private final int minY;
        private final int maxY;
        private final int pickaxeTier;
        private final List<String> dimensions;
        private final List<String> oresGiven;

        public OreDefinition(
                DeferredBlock<Block> block,
                Supplier<Item> item,
                float strength,
                int xp,
                int veinSize,
                int veinsPerChunk,
                int rarity,
                int maxHorizontalSpacing,
                int minY,
                int maxY,
                int pickaxeTier,
                List<String> dimensions,
                List<String> oresGiven
        ) {
            this.block = block;
            this.item = item;
            this.strength = strength;
            this.xp = xp;
            this.veinSize = veinSize;
            this.veinsPerChunk = veinsPerChunk;
            this.rarity = rarity;
            this.maxHorizontalSpacing = maxHorizontalSpacing;
            this.minY = minY;
            this.maxY = maxY;
            this.pickaxeTier = pickaxeTier;
            this.dimensions = dimensions;
            this.oresGiven = oresGiven;
        }

        public DeferredBlock<Block> getBlock() {
            return block;
        }

        public Supplier<Item> getItem() {
            return item;
        }

        public float getStrength() {
            return strength;
        }

        public int getXp() {
            return xp;
        }

        public int getVeinSize() {
            return veinSize;
        }

        public int getVeinsPerChunk() {
            return veinsPerChunk;
        }

        public int getRarity() {
            return rarity;
        }

        public int getMaxHorizontalSpacing() {
            return maxHorizontalSpacing;
        }

        public int getMinY() {
            return minY;
        }

        public int getMaxY() {
            return maxY;
        }

        public int getPickaxeTier() {
            return pickaxeTier;
        }

        public List<String> getDimensions() {
            return dimensions;
        }

        public List<String> getOresGiven() {
            return oresGiven;
        }

        /**
         * Tiers 1 and 2 map to the stone tag, 3 and 4 to iron, and 5 to diamond; any other tier,
         * such as 0 or 6, returns null, so callers get no tag for it.
         */
        public TagKey<Block> getRequiredMiningTag() {
            return switch (pickaxeTier) {
                case 1, 2 -> BlockTags.NEEDS_STONE_TOOL;
                case 3, 4 -> BlockTags.NEEDS_IRON_TOOL;
                case 5 -> BlockTags.NEEDS_DIAMOND_TOOL;
                default -> null;
            };
        }
        
        /**
         * Builds a new list on each call and keeps the order of ores_given.
         */
        public List<Item> resolveDropItems() {
            List<Item> resolved = new ArrayList<>();
            if (oresGiven != null && !oresGiven.isEmpty()) {
                for (String identifier : oresGiven) {
                    // tryParse returns null for a malformed id and containsKey skips ids with no
                    // registered item, so such entries are dropped without error; for example,
                    // "minecraft:diamond" and "Bad Id" yield only the diamond.
                    ResourceLocation loc = ResourceLocation.tryParse(identifier);
                    if (loc != null && BuiltInRegistries.ITEM.containsKey(loc)) {
                        resolved.add(BuiltInRegistries.ITEM.get(loc));
                    }
                }
            }

            // Fall back to the ore's own item when nothing resolves
            if (resolved.isEmpty()) {
                // This makes the result never empty; item.get() needs item registration to have
                // run.
                resolved.add(this.item.get());
            }

            return resolved;
        }
    }

    public static void main(String[] args) {
    }

}
