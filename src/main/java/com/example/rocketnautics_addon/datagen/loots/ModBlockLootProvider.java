package com.example.rocketnautics_addon.datagen.loots;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;
import com.example.rocketnautics_addon.content.blocks.ModOres;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.neoforged.neoforge.registries.DeferredBlock;

/**
 * Data generator that provides loot tables for all blocks in the mod (blocks and ores).
 * Blocks drop themselves by default, except for SlabBlocks, which follow their slab
 * drop rules when broken, and ores with configured drops.
 **/
public class ModBlockLootProvider extends BlockLootSubProvider {

    public ModBlockLootProvider(HolderLookup.Provider registries) {
        // The empty set means no drop is treated as explosion resistant. All feature flags are
        // enabled.
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        // Block loot
        for (DeferredBlock<Block> entry : ModBlocks.ALL_BLOCKS.values()) {
            Block block = entry.get();
            // Slabs use the slab table, so a double slab drops two items.
            if (block instanceof SlabBlock) {
                add(block, slab -> createSlabItemTable(slab));
            } else {
                dropSelf(block);
            }
        }

        // Ore loot based on drops configuration
        for (ModOres.OreDefinition oreDef : ModOres.ALL_ORES.values()) {
            Block block = oreDef.getBlock().get();
            // Only the first resolved drop is used. An ore with no resolved drops drops itself.
            List<Item> resolvedDrops = oreDef.resolveDropItems();
            if (!resolvedDrops.isEmpty()) {
                // Use the first resolved drop as the fortune-based drop
                Item dropItem = resolvedDrops.get(0);
                add(block, b -> createOreDrop(b, dropItem));
            } else {
                dropSelf(block);
            }
        }
    }

    /**
     * This must list the same blocks that generate() gives a table to, covering both blocks and
     * ores.
     */
    @Override
    protected Iterable<Block> getKnownBlocks() {
        List<Block> knownBlocks = new ArrayList<>();
        ModBlocks.ALL_BLOCKS.values().forEach(item -> knownBlocks.add(item.get()));
        ModOres.ALL_ORES.values().forEach(ore -> knownBlocks.add(ore.getBlock().get()));
        return knownBlocks;
    }
}
