/*
 * Checks that items take their max stack size from the content file, falling back to 64.
 */
package com.example.rocketnautics_addon.content.items;

import static org.junit.jupiter.api.Assertions.assertEquals;

import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModItemsTest {

    @BeforeAll
    static void load() {
        Launcher.start();
    }

    @Test
    void itemsStackToTheSizeTheFileGivesOr64() {
        // raw_titanium falls back to 64, while the nugget takes 16.
        assertEquals(64, ModItems.ALL_ITEMS.get("raw_titanium").get().getMaxStackSize());
        assertEquals(16, ModItems.ALL_ITEMS.get("titanium_nugget").get().getMaxStackSize());
    }
}
