/*
 * Generates block tag data for the mod's blocks by walking two block tables. Ordinary blocks get
 * the pickaxe and stone-tool tags unless they are falling blocks. Ore blocks get the pickaxe tag
 * plus whatever mining-level tag their ore definition asks for.
 */
package com.example.rocketnautics_addon.datagen.tags;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;
import com.example.rocketnautics_addon.content.blocks.ModOres;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.BlockTags;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.FallingBlock;
import net.neoforged.neoforge.common.data.BlockTagsProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.registries.DeferredBlock;

import org.jetbrains.annotations.Nullable;

public class ModBlockTagsProvider extends BlockTagsProvider {

    public ModBlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider, @Nullable ExistingFileHelper existingFileHelper) {
        // Passing the mod id to the superclass makes the generated tag files land under that
        // namespace.
        super(output, lookupProvider, "rocketnautics_addon", existingFileHelper);
    }

    @Override
    protected void addTags(HolderLookup.Provider provider) {

        for (DeferredBlock<Block> entry : ModBlocks.ALL_BLOCKS.values()) {
            Block block = entry.get();
            // Falling blocks are left out of both tags, so they need no pickaxe and have no
            // minimum tool tier.
            if (!(block instanceof FallingBlock)) {

                tag(BlockTags.MINEABLE_WITH_PICKAXE).add(block);
                tag(BlockTags.NEEDS_STONE_TOOL).add(block);
            }
        }

        for (ModOres.OreDefinition ore : ModOres.ALL_ORES.values()) {
            Block block = ore.getBlock().get();
            tag(BlockTags.MINEABLE_WITH_PICKAXE).add(block);

            // A null tag means the ore sets no tool tier, so it ends up only pickaxe-mineable.
            TagKey<Block> miningTag = ore.getRequiredMiningTag();
            if (miningTag != null) {
                tag(miningTag).add(block);
            }
        }
    }
}
