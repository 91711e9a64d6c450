/*
 * Keeps only the maximum stack size, where the game's item carries far more.
 */
package net.minecraft.world.item;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;

/**
 * Stand-in for the game's item.
 */
public class Item implements ItemLike {
    /** Each block's item, filled as block items are made. */
    public static final Map<Block, Item> BY_BLOCK = new IdentityHashMap<>();

    private final int maxStackSize;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
    }

    public int getMaxStackSize() {
        return maxStackSize;
    }

    @Override
    public Item asItem() {
        return this;
    }

    /** item.<namespace>.<path> of the registered id. */
    public String getDescriptionId() {
        ResourceLocation id = BuiltInRegistries.ITEM.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public static class Properties {
        private int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }
    }
}
