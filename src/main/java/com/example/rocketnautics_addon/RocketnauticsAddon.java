package com.example.rocketnautics_addon;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;
import com.example.rocketnautics_addon.content.blocks.ModOres;
import com.example.rocketnautics_addon.content.creative.ModCreativeModeTabs;
import com.example.rocketnautics_addon.content.items.ModItems;
import com.example.rocketnautics_addon.datagen.WorldGenProvider;
import com.example.rocketnautics_addon.world.biome.ModBiomes;
import com.example.rocketnautics_addon.world.feature.ModFeatures;
import com.example.rocketnautics_addon.world.structures.ModStructures;
import com.mojang.logging.LogUtils;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;

import org.slf4j.Logger;

/**
 * Main mod class for the Rocketnautics Addon.
 * 
 * This class serves as the entry point for the mod and handles initialization of various
 * Minecraft game systems such as blocks, items, biomes, and features.
 */
@Mod(RocketnauticsAddon.MOD_ID)
public class RocketnauticsAddon {
    
    /** Unique mod identifier used for blocks, items, and configuration */
    public static final String MOD_ID = "rocketnautics_addon";
    
    /** Application logger for debugging and error reporting */
    public static final Logger LOGGER = LogUtils.getLogger();
    
    /**
     * Constructor - Entry point for the mod's lifecycle.
     * 
     * This method is called when Minecraft loads the mod and registers all game content
     * in this order:
     * 1. Event listeners
     * 2. Blocks
     * 3. Items
     * 4. Ores
     * 5. Biomes
     * 6. Features
     * 7. Creative tabs
     * 8. Structures
     * 
     * @param modEventBus Event bus for registering lifecycle events
     * @param modContainer Container for managing mod metadata
     */
    public RocketnauticsAddon(IEventBus modEventBus, ModContainer modContainer) {
        LOGGER.info("Initializing {}...", MOD_ID);

        // The data generation listener goes on the mod bus here because it has to be attached
        // while the mod is being constructed.
        modEventBus.addListener(WorldGenProvider::gatherData);

        // Touching ModBlocks runs its static loader, so every block from the JSON file is queued
        // before its registers are attached to the bus.
        ModBlocks.register(modEventBus);
        ModItems.register(modEventBus);
        // ModOres uses its own registers in the same namespace, so no name may appear in both
        // modded_blocks.json and modded_ores.json.
        ModOres.register(modEventBus);
        
        ModBiomes.BIOMES.register(modEventBus);
        ModFeatures.FEATURES.register(modEventBus);
        ModCreativeModeTabs.register(modEventBus);
        ModStructures.register(modEventBus);
    }
}
