package com.example.rocketnautics_addon.content.creative;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;
import com.example.rocketnautics_addon.content.blocks.ModOres;
import com.example.rocketnautics_addon.content.items.ModItems;

import java.util.Comparator;
import java.util.function.Supplier;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

/**
 * Registra las Pestañas Creativas para RocketNautics Addon.
 * Separa los bloques y los recursos en dos pestañas distintas, con orden y iconos personalizados.
 */
public class ModCreativeModeTabs {
    /**
     * Tab entries are only created once register(IEventBus) attaches this register to the bus.
     */
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS =
            DeferredRegister.create(Registries.CREATIVE_MODE_TAB, "rocketnautics_addon");

    // 1. Pestaña de Bloques (Bloques Espaciales)
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ROCKETNAUTICS_BLOCKS_TAB =
            CREATIVE_MODE_TABS.register("rocketnautics_blocks_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("creativetab.rocketnautics_addon.rocketnautics_blocks"))
                    // Icono: Usar 'mars_stone' si existe, o el primer bloque registrado como fallback
                    .icon(() -> {
                        // Map.get gives null for a missing key, so the fallback takes the first
                        // value in the map's iteration order. An empty map throws when the icon is
                        // built.
                        Supplier<Item> iconBlock = ModBlocks.ALL_ITEMS.get("mars_stone");
                        if (iconBlock == null) {
                            iconBlock = ModBlocks.ALL_ITEMS.values().stream()
                                    .findFirst()
                                    .orElseThrow(() -> new IllegalStateException("No blocks registered."));
                        }
                        // The supplier is resolved here, so the item must already be registered
                        // when the icon is requested.
                        return new ItemStack(iconBlock.get());
                    })
                    .displayItems((parameters, output) -> {
                        // Los bloques se ordenan alfabéticamente por su ID
                        ModBlocks.ALL_ITEMS.values().stream()
                                .sorted(Comparator.comparing(item -> item.get().getDescriptionId()))
                                .forEach(item -> output.accept(item.get()));
                    })
                    .build());

    // 2. Pestaña de Recursos (Menas, Ingots, Nuggets, Raw Materials)
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ROCKETNAUTICS_RESOURCES_TAB =
            CREATIVE_MODE_TABS.register("rocketnautics_resources_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("creativetab.rocketnautics_addon.rocketnautics_resources"))
                    // Icono: el ítem de la primera mena, o el primer ítem de recursos
                    .icon(() -> {
                        // Intentamos usar la primera mena/item disponible como icono
                        Supplier<Item> iconItem = null;
                        if (!ModOres.ALL_ORES.isEmpty()) {
                            // Takes the first ore in ALL_ORES iteration order. If its getItem()
                            // returns null, the item fallback below still applies.
                            iconItem = ModOres.ALL_ORES.values().iterator().next().getItem();
                        }
                        // Fallback: Usar el primer ítem de recursos disponible
                        if (iconItem == null) {
                            // ALL_ITEMS keeps the key order of modded_items.json, so this is its
                            // first entry. With no ores and no items the icon throws.
                            iconItem = ModItems.ALL_ITEMS.values().stream()
                                    .findFirst()
                                    .orElseThrow(() -> new IllegalStateException("No resource items registered."));
                        }
                        return new ItemStack(iconItem.get());
                    })
                    .displayItems((parameters, output) -> {
                        // Prioridad 1: Menas
                        ModOres.ALL_ORES.values().stream()
                                .sorted(Comparator.comparing(ore -> ore.getItem().get().getDescriptionId()))
                                .forEach(ore -> output.accept(ore.getItem().get()));

                        // Prioridad 2: Ítems restantes (Raw, Ingot, Nugget, etc.)
                        ModItems.ALL_ITEMS.values().stream()
                                .sorted(Comparator.comparing((Supplier<Item> itemSupplier) ->
                                        getResourceSortWeight(itemSupplier.get())
                                ).thenComparing(itemSupplier ->
                                        itemSupplier.get().getDescriptionId()
                                ))
                                .forEach(item -> output.accept(item.get()));
                    })
                    .build());

    /**
     * Asigna un peso de ordenamiento para mostrar Raw (alta prioridad) y luego Ingots y Nuggets (baja prioridad).
     */
    private static int getResourceSortWeight(Item item) {
        // The whole description ID is matched, e.g. item.rocketnautics_addon.raw_titanium gives 1,
        // titanium_ingot gives 2, titanium_nugget gives 3 and anything else gives 4. Ties are then
        // ordered by the ID itself. "raw" is tested first, so an ID containing both "raw" and
        // "ingot" sorts as raw.
        String path = item.getDescriptionId().toLowerCase();

        // NOTA: Este método solo se aplica a los ítems en ALL_ITEMS, no a los de ALL_ORES.

        if (path.contains("raw")) return 1;
        if (path.contains("ingot")) return 2;
        if (path.contains("nugget")) return 3;

        // Otros ítems de recursos que no sean los anteriores (si los hubiera)
        return 4;
    }

    /**
     * The tab lambdas read ModBlocks, ModOres and ModItems only when the icon or contents are
     * built, not when the tabs are registered.
     */
    public static void register(IEventBus eventBus) {
        CREATIVE_MODE_TABS.register(eventBus);
    }
}
