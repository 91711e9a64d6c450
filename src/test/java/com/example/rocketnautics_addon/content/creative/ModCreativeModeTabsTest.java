/*
 * Checks both creative tabs: the translation key of the title, the icon item, and the ordered list
 * of item paths each tab displays.
 */
package com.example.rocketnautics_addon.content.creative;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModCreativeModeTabsTest {

    @BeforeAll
    static void load() {
        Launcher.start();
    }

    /**
     * Turns a stack back into its item registry path so tab contents can be compared as plain
     * names.
     */
    private static String id(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem()).getPath();
    }

    private static List<String> shown(CreativeModeTab tab) {
        return tab.getDisplayItems().stream().map(ModCreativeModeTabsTest::id).toList();
    }

    @Test
    void blocksTabShowsMarsStoneAndBlocksByDescriptionId() {
        CreativeModeTab tab = ModCreativeModeTabs.ROCKETNAUTICS_BLOCKS_TAB.get();
        assertEquals("creativetab.rocketnautics_addon.rocketnautics_blocks", tab.getDisplayName().key());
        assertEquals("mars_stone", id(tab.getIconItem()));
        // Expected order is alphabetical by path, which matches sorting by description id since
        // all share one prefix.
        assertEquals(List.of("mars_conglomerate", "mars_conglomerate_slab", "mars_deepslate", "mars_ice", "mars_ice_slab",
                "mars_sand", "mars_sandstone", "mars_snow", "mars_snow_slab", "mars_soil", "mars_soil_slab", "mars_stone",
                "mars_stone_slab", "mars_stone_stairs"), shown(tab));
    }

    @Test
    void resourcesTabShowsTheFirstOreAndOresThenRawIngotNugget() {
        CreativeModeTab tab = ModCreativeModeTabs.ROCKETNAUTICS_RESOURCES_TAB.get();
        assertEquals("creativetab.rocketnautics_addon.rocketnautics_resources", tab.getDisplayName().key());
        assertEquals("mars_titanium_ore", id(tab.getIconItem()));
        // The ores come first in alphabetical order, then raw, ingot and nugget in the order the
        // item file lists them.
        assertEquals(List.of("mars_deep_titanium_ore", "mars_titanium_ore", "raw_titanium", "titanium_ingot", "titanium_nugget"),
                shown(tab));
    }
}
