/*
 * Reads item definitions from a JSON resource on the classpath and registers one plain item per
 * top-level key, with an optional "stack_size" that replaces the default of 64. Each handle is
 * kept in file order in ITEMS_MAP, which ALL_ITEMS exposes read-only. register runs the one-time
 * load before binding ITEMS to the event bus, so ALL_ITEMS stays empty until init or register has
 * run.
 */
package com.example.rocketnautics_addon.content.items;

import com.example.rocketnautics_addon.RocketnauticsAddon;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("rocketnautics_addon");

    // 1. Mapa de Registros (Interno, mutable)
    private static final Map<String, DeferredItem<Item>> ITEMS_MAP = new LinkedHashMap<>();

    // 2. Mapa Público (Solo lectura, para compatibilidad con ModCreativeModeTabs y DataGen)
    public static final Map<String, Supplier<Item>> ALL_ITEMS = Collections.unmodifiableMap(ITEMS_MAP);

    /**
     * Set even when the file is missing or parsing fails, so a later init call never retries the
     * load.
     */
    private static boolean isLoaded = false;

    public static void init() {
        if (isLoaded) return;
        loadItemsFromJson();
        isLoaded = true;
    }

    private static void loadItemsFromJson() {
        String jsonPath = "/data/rocketnautics_addon/content/items/modded_items.json";

        try (InputStream is = ModItems.class.getResourceAsStream(jsonPath)) {
            if (is == null) {
                RocketnauticsAddon.LOGGER.error("Could not find modded_items.json at: {}", jsonPath);
                return;
            }

            Gson gson = new Gson();
            JsonObject root = gson.fromJson(new InputStreamReader(is, StandardCharsets.UTF_8), JsonObject.class);

            // Keys are registered in file order. If one entry fails, for example because its value
            // is not an object or its stack_size is not numeric, the catch below ends the loop and
            // the earlier keys stay registered.
            for (String key : root.keySet()) {
                JsonObject jsonObject = root.getAsJsonObject(key);

                int stackSize = 64;
                if (jsonObject.has("stack_size")) {
                    stackSize = jsonObject.get("stack_size").getAsInt();
                }

                registerSingleItem(key, stackSize);
            }

        } catch (Exception e) {
            RocketnauticsAddon.LOGGER.error("Failed to load item definitions from modded_items.json", e);
        }
    }

    private static void registerSingleItem(String key, int stackSize) {
        Item.Properties properties = new Item.Properties().stacksTo(stackSize);
        // Only the Item construction is deferred; the properties object is built now and captured
        // by the supplier.
        DeferredItem<Item> registered = ITEMS.register(key, () -> new Item(properties));
        ITEMS_MAP.put(key, registered);
    }

    public static void register(IEventBus eventBus) {
        // Loading first puts every JSON entry into ITEMS before ITEMS is attached to the bus.
        init();
        ITEMS.register(eventBus);
    }
}
