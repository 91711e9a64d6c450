/*
 * Checks how ModBlocks turns its content file into blocks: the block class chosen by each entry's
 * "type", strength values, the stair's base state, the two-way link between each block and its
 * BlockItem, and which blocks keep a textures map. Lookups of unknown ids are expected to return
 * null rather than throw.
 */
package com.example.rocketnautics_addon.content.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.Set;

import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModBlocksTest {

    @BeforeAll
    static void load() {
        Launcher.start();
    }

    @Test
    void blocksTakeTheirTypeAndStrengthFromTheFile() {
        Block stone = ModBlocks.getBlock("mars_stone");
        // Compares the exact class, not instanceof, so any subclass for a type-less entry fails
        // here.
        assertEquals(Block.class, stone.getClass());
        // mars_conglomerate has no "type", so it is a plain block too.
        assertEquals(Block.class, ModBlocks.getBlock("mars_conglomerate").getClass());
        // A single strength of 1.5 is expected to set both destroy time and explosion resistance.
        assertEquals(1.5f, stone.defaultDestroyTime());
        assertEquals(1.5f, stone.getExplosionResistance());
        assertEquals(0.2f, ModBlocks.getBlock("mars_snow_slab").getExplosionResistance());

        assertInstanceOf(SlabBlock.class, ModBlocks.getBlock("mars_stone_slab"));
        assertInstanceOf(ModBlocks.SandBlock.class, ModBlocks.getBlock("mars_sand"));
        StairBlock stairs = assertInstanceOf(StairBlock.class, ModBlocks.getBlock("mars_stone_stairs"));
        // The stairs must be built on mars_stone's own block instance, not on a copy.
        assertSame(stone, stairs.baseState.getBlock());
        assertNull(ModBlocks.getBlock("no_such_block"));
    }

    @Test
    void eachBlockHasItsBlockItem() {
        ModBlocks.ALL_BLOCKS.forEach((id, block) -> {
            // Each block id also keys ALL_ITEMS. The item must wrap that very block, and the
            // block's asItem must return that item, so both directions of the link are checked.
            BlockItem item = assertInstanceOf(BlockItem.class, ModBlocks.ALL_ITEMS.get(id).get());
            assertSame(block.get(), item.getBlock());
            assertSame(item, block.get().asItem());
        });
    }

    @Test
    void onlyBlocksWithTexturesKeepATextureConfig() {
        // A full per-face config keeps all six faces plus particle.
        assertEquals(Set.of("down", "up", "north", "south", "east", "west", "particle"),
                ModBlocks.getBlockTextures("mars_sandstone").keySet());
        assertEquals("rocketnautics_addon:block/mars_sandstone_top",
                ModBlocks.getBlockTextures("mars_sandstone").get("up").getAsString());
        // A block may keep a config with only particle, while a block without one gets null.
        // getAllBlockTextures therefore holds just the two blocks that have a config.
        assertEquals(Set.of("particle"), ModBlocks.getBlockTextures("mars_deepslate").keySet());
        assertNull(ModBlocks.getBlockTextures("mars_stone"));
        assertEquals(Set.of("mars_deepslate", "mars_sandstone"), ModBlocks.getAllBlockTextures().keySet());
    }
}
