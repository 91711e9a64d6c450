/*
 * Builds the English names for each block in ModBlocks.ALL_BLOCKS, each ore block in
 * ModOres.ALL_ORES and each item in ModItems.ALL_ITEMS from its map key, then adds two fixed
 * creative tab titles. Every deferred entry is resolved with get() inside addTranslations, so the
 * entries must already be registered when this runs.
 */
package com.example.rocketnautics_addon.datagen.language;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;
import com.example.rocketnautics_addon.content.blocks.ModOres;
import com.example.rocketnautics_addon.content.items.ModItems;

import net.minecraft.data.PackOutput;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.neoforged.neoforge.common.data.LanguageProvider;

public class EN_Language_Provider extends LanguageProvider {
    public EN_Language_Provider(PackOutput output, String modid, String locale) {
        super(output, modid, locale);
    }

    @Override
    protected void addTranslations() {
        // Blocks
        ModBlocks.ALL_BLOCKS.forEach((name, blockRef) -> {
            Block block = blockRef.get();
            add(block, formatName(name));
        });
        
        // Ores
        ModOres.ALL_ORES.forEach((name, oreRef) -> {
            Block block = oreRef.getBlock().get();
            add(block, formatName(name));
        });
        
        // Items
        ModItems.ALL_ITEMS.forEach((name,itemRef) -> {
            Item item = itemRef.get();
            add(item, formatName(name));

        });

        // Creative tabs
        add("creativetab.rocketnautics_addon.rocketnautics_blocks", "Cosmonautics Blocks");
        add("creativetab.rocketnautics_addon.rocketnautics_resources", "Cosmonautics Resources");
    }

    /**
     * Turns an underscore-separated key into title case: "moon_rock_ore" splits into three words,
     * each gets an upper-case first letter and a trailing space, and trim() drops the last space
     * to give "Moon Rock Ore". Empty pieces from doubled or edge underscores are skipped, and the
     * rest of each word keeps its case.
     */
    private String formatName(String internalName) {
        String[] words = internalName.split("_");
        StringBuilder formatted = new StringBuilder();
        for (String word : words) {
            if (!word.isEmpty()) {
                formatted.append(Character.toUpperCase(word.charAt(0)))
                         .append(word.substring(1))
                         .append(" ");
            }
        }
        return formatted.toString().trim();
    }
}
