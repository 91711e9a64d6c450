/*
 * Reads block definitions from a JSON resource on the classpath when the class is first
 * initialized, and queues a block plus a matching BlockItem in two deferred registers for each
 * entry. The static initializer fills the id-keyed maps during class initialization, so the
 * registers already hold every entry by the time register(...) attaches them to the mod event bus.
 * The block and item suppliers run later, when the registry fires. getBlock and the texture
 * accessors read the same maps.
 */
package com.example.rocketnautics_addon.content.blocks;

import com.example.rocketnautics_addon.RocketnauticsAddon;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.FallingBlock;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredBlock;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModBlocks {
    /**
     * Entries are added to these registers only by registerSingleBlock, which only the JSON loader
     * calls.
     */
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks("rocketnautics_addon");
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("rocketnautics_addon");
    
    // Maps for accessing registered objects (populated at runtime from JSON)
    private static final Map<String, DeferredBlock<Block>> BLOCKS_MAP = new LinkedHashMap<>();
    /**
     * Keyed by JSON id in file order; the LinkedHashMap keeps that order for anyone iterating
     * ALL_BLOCKS or ALL_ITEMS.
     */
    private static final Map<String, Supplier<Item>> ITEMS_MAP = new LinkedHashMap<>();
    
    // Store block textures from JSON
    private static final Map<String, JsonObject> BLOCK_TEXTURES = new LinkedHashMap<>();
    
    // Public immutable map views
    public static final Map<String, DeferredBlock<Block>> ALL_BLOCKS = Collections.unmodifiableMap(BLOCKS_MAP);
    /**
     * These views are live: they follow the backing maps, which are complete once class
     * initialization finishes.
     */
    public static final Map<String, Supplier<Item>> ALL_ITEMS = Collections.unmodifiableMap(ITEMS_MAP);

    /**
     * Custom falling sand block implementation.
     * 
     * Extends the vanilla FallingBlock class to create blocks that fall when unsupported,
     * like sand or gravel.
     */
    public static class SandBlock extends FallingBlock {
        public SandBlock(Properties properties) {
            super(properties);
        }

        @Override
        protected MapCodec<? extends FallingBlock> codec() {
            // The codec rebuilds the block from its properties through this subclass's
            // constructor, so a decoded block keeps the SandBlock type.
            return simpleCodec(SandBlock::new);
        }
    }
    
    /**
     * Static initializer - Loads blocks from JSON configuration.
     */
    static {
        // The maps above must stay declared before this block: static initializers run in textual
        // order, and a map declared after it would still be null when loading starts.
        loadBlocksFromJson();
    }
    
    /**
     * Loads block definitions from modded_blocks.json and registers them.
     */
    private static void loadBlocksFromJson() {
        String jsonPath = "/data/rocketnautics_addon/content/blocks/modded_blocks.json";
        
        try (InputStream inputStream = ModBlocks.class.getResourceAsStream(jsonPath)) {
            // A missing resource is logged and leaves every map empty, so no blocks or items from
            // this class get registered.
            if (inputStream == null) {
                RocketnauticsAddon.LOGGER.error("Could not find modded_blocks.json at: {}", jsonPath);
                return;
            }
            
            Gson gson = new Gson();
            JsonObject blocksJson = gson.fromJson(
                new InputStreamReader(inputStream, StandardCharsets.UTF_8),
                JsonObject.class
            );
            
            // Parse and register each block in JSON order
            for (String blockId : blocksJson.keySet()) {
                // getAsJsonObject throws if an entry is not an object; the catch below then ends
                // the loop, so entries before it stay registered and later ones are skipped.
                JsonObject blockData = blocksJson.getAsJsonObject(blockId);
                
                // With no fields set, an entry becomes a plain block of strength 3.0 with no base
                // and no textures.
                String blockType = blockData.has("type") ? blockData.get("type").getAsString() : "block";
                
                float strength = blockData.has("strength") ? blockData.get("strength").getAsFloat() : 3.0f;
                String baseBlock = blockData.has("base") ? blockData.get("base").getAsString() : "";
                JsonObject textures = blockData.has("textures") ? blockData.getAsJsonObject("textures") : new JsonObject();
                
                // Register the block based on type
                registerSingleBlock(blockId, blockType, baseBlock, strength, textures);
            }
            
        } catch (Exception e) {
            RocketnauticsAddon.LOGGER.error("Failed to load block definitions from modded_blocks.json", e);
        }
    }
    
    /**
     * Registers a single block based on configuration from JSON.
     */
    private static void registerSingleBlock(String id, String type, String baseId, float strength, JsonObject textures) {
        DeferredBlock<Block> blockRegistry;
        
        // Any type string other than slab, stairs or falling, including a misspelled one, falls
        // through to a plain Block.
        switch (type) {
            case "slab":
                // strength(s, s) sets destroy time and explosion resistance to the same JSON
                // value; for example, strength 1.5 gives 1.5 for both.
                blockRegistry = BLOCKS.register(id,
                    () -> new SlabBlock(
                        BlockBehaviour.Properties.of()
                            .strength(strength, strength)));
                break;

            case "stairs":
                blockRegistry = BLOCKS.register(id,
                    () -> {
                        // The base lookup runs when the registry calls this supplier, not while
                        // the JSON is read, so it sees the fully loaded map; when the base id
                        // matches no entry, the stairs take stone's default state.
                        DeferredBlock<Block> baseBlockReg = BLOCKS_MAP.get(baseId);
                        return new StairBlock(
                            baseBlockReg != null 
                                ? baseBlockReg.get().defaultBlockState() 
                                : Blocks.STONE.defaultBlockState(),
                            BlockBehaviour.Properties.of()
                                .strength(strength, strength));
                    });
                break;

            case "falling":
                blockRegistry = BLOCKS.register(id,
                    () -> new SandBlock(
                        BlockBehaviour.Properties.of()
                            .strength(strength, strength)));
                break;

            default:
                blockRegistry = BLOCKS.register(id,
                    () -> new Block(
                        BlockBehaviour.Properties.of()
                            .strength(strength, strength)));
                break;
        }

        // The item supplier resolves the block holder only when it runs, so it depends on the
        // block having been registered by then.
        Supplier<Item> itemRegistry = ITEMS.register(id,
            () -> new BlockItem(blockRegistry.get(), new Item.Properties()));

        // put replaces an earlier map entry that has the same id.
        BLOCKS_MAP.put(id, blockRegistry);
        ITEMS_MAP.put(id, itemRegistry);
        
        // Store textures if the block defines any
        if (textures != null && !textures.isEmpty()) {
            BLOCK_TEXTURES.put(id, textures);
        }
    }
    
    /**
     * Retrieves a registered block by its ID.
     */
    public static Block getBlock(String id) {
        DeferredBlock<Block> blockReg = ALL_BLOCKS.get(id);
        // Unknown ids yield null; known ids resolve through the holder, which needs block
        // registration to have run.
        return blockReg != null ? blockReg.get() : null;
    }
    
    /**
     * Gets the texture map for a specific block.
     */
    public static JsonObject getBlockTextures(String id) {
        return BLOCK_TEXTURES.get(id);
    }
    
    /**
     * Gets all block textures loaded from JSON.
     */
    public static Map<String, JsonObject> getAllBlockTextures() {
        // Wraps the map on each call; the view is read-only but follows later changes to the
        // texture map.
        return Collections.unmodifiableMap(BLOCK_TEXTURES);
    }

    /**
     * Registers all deferred blocks and items with the mod event bus.
     */
    public static void register(IEventBus modEventBus) {
        // Calling this static method initializes the class first, so every JSON entry is already
        // queued before the registers attach to the bus.
        BLOCKS.register(modEventBus);
        ITEMS.register(modEventBus);
    }
}
