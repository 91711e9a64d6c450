/*
 * Checks ore definitions read from the content file: block type, xp and strength, rarity,
 * dimensions, the pickaxe-tier banding for required tool tags, and how drop ids resolve to items.
 */
package com.example.rocketnautics_addon.content.blocks;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.rocketnautics_addon.content.items.ModItems;
import com.example.rocketnautics_addon.world.dimension.ModDimensions;

import java.util.List;

import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.DropExperienceBlock;
import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModOresTest {

    @BeforeAll
    static void load() {
        Launcher.start();
    }

    /**
     * Reuses the titanium ore's block and item suppliers and holds every other argument fixed.
     * Only the pickaxe tier and the drop ids vary between calls, and the dimension list is empty.
     */
    private static ModOres.OreDefinition ore(int pickaxeTier, List<String> oresGiven) {
        ModOres.OreDefinition base = ModOres.getOre("mars_titanium_ore");
        return new ModOres.OreDefinition(base.getBlock(), base.getItem(), 3f, 0, 8, 10, 1, 8, -64, 320,
                pickaxeTier, List.of(), oresGiven);
    }

    @Test
    void oresTakeXpAndStrengthFromTheFile() {
        ModOres.OreDefinition ore = ModOres.getOre("mars_deep_titanium_ore");
        DropExperienceBlock block = assertInstanceOf(DropExperienceBlock.class, ore.getBlock().get());
        // This ore's xp range reads as 5, and one strength of 4.5 is expected to set both destroy
        // time and resistance.
        assertEquals(5, block.xpRange.getValue());
        assertEquals(4.5f, block.defaultDestroyTime());
        assertEquals(4.5f, block.getExplosionResistance());
        assertTrue(block.requiresCorrectToolForDrops());
        assertEquals(3, ore.getRarity());
        // Dimensions are stored as the Mars level key's location string.
        assertEquals(List.of(ModDimensions.CUSTOM_DIM_LEVEL_KEY.location().toString()), ore.getDimensions());
        assertNull(ModOres.getOre("mars_stone"));
    }

    @Test
    void eachTierBandNeedsItsToolAndOtherTiersNone() {
        // Bands traced: tiers 1 and 2 need a stone tool, 3 and 4 need iron, 5 needs diamond. Tiers
        // 0 and 6 fall outside every band and give null.
        assertEquals(BlockTags.NEEDS_STONE_TOOL, ore(1, List.of()).getRequiredMiningTag());
        assertEquals(BlockTags.NEEDS_STONE_TOOL, ore(2, List.of()).getRequiredMiningTag());
        assertEquals(BlockTags.NEEDS_IRON_TOOL, ore(3, List.of()).getRequiredMiningTag());
        assertEquals(BlockTags.NEEDS_IRON_TOOL, ore(4, List.of()).getRequiredMiningTag());
        assertEquals(BlockTags.NEEDS_DIAMOND_TOOL, ore(5, List.of()).getRequiredMiningTag());
        assertNull(ore(0, List.of()).getRequiredMiningTag());
        assertNull(ore(6, List.of()).getRequiredMiningTag());
    }

    @Test
    void dropsResolveToKnownItemsElseToTheOreItself() {
        assertEquals(List.of(ModItems.ALL_ITEMS.get("raw_titanium").get()),
                ModOres.getOre("mars_titanium_ore").resolveDropItems());
        // Neither entry resolves, one because the item is unknown and one because it is not a
        // valid id. The result is the ore's own item once, not one fallback per bad entry.
        ModOres.OreDefinition unknown = ore(1, List.of("rocketnautics_addon:no_such_item", "Not An Id"));
        assertEquals(List.of(unknown.getItem().get()), unknown.resolveDropItems());
    }
}
