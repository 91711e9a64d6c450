/*
 * Builds block loot tables for each block in ModBlocks.ALL_BLOCKS: slabs use the slab item table
 * and every other block drops itself. getKnownBlocks lists the same map, so the blocks the base
 * class expects tables for match the ones generate adds.
 */
package com.example.rocketnautics_addon.datagen.loots;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;

import java.util.Set;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.loot.BlockLootSubProvider;
import net.minecraft.world.flag.FeatureFlags;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.neoforged.neoforge.registries.DeferredBlock;

public class ModBlockLootTableProvider extends BlockLootSubProvider {

    public ModBlockLootTableProvider(HolderLookup.Provider registries) {
        super(Set.of(), FeatureFlags.REGISTRY.allFlags(), registries);
    }

    @Override
    protected void generate() {
        for (DeferredBlock<Block> entry : ModBlocks.ALL_BLOCKS.values()) {
            Block block = entry.get();
            // The slab table drops two items when a double slab is broken and one otherwise.
            if (block instanceof SlabBlock) {
                add(block, slab -> createSlabItemTable(slab));
            } else {
                dropSelf(block);
            }
        }
    }

    @Override
    protected Iterable<Block> getKnownBlocks() {
        return ModBlocks.ALL_BLOCKS.values().stream().map(supplier -> supplier.get()).toList();
    }
}
