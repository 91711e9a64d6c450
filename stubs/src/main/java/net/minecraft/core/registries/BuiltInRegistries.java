package net.minecraft.core.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

/**
 * Stand-in for the game's built-in registries. Blocks and items come first and default to air;
 * every other registry is made the first time it is named.
 */
public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new LinkedHashMap<>();
    private static final ResourceLocation AIR = ResourceLocation.parse("air");

    public static final Registry<Block> BLOCK = registry(Registries.BLOCK, AIR);
    public static final Registry<Item> ITEM = registry(Registries.ITEM, AIR);

    static {
        // Only air and stone are built-in blocks here, and only air is an item, whereas the game
        // registers every vanilla block and item.
        BLOCK.register(AIR, Blocks.AIR);
        BLOCK.register(ResourceLocation.parse("stone"), Blocks.STONE);
        ITEM.register(AIR, new Item(new Item.Properties()));
    }

    private BuiltInRegistries() {
    }

    public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        return registry(key, null);
    }

    @SuppressWarnings("unchecked")
    private static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        return (Registry<T>) REGISTRIES.computeIfAbsent(key, k -> new Registry<>(key, defaultId));
    }

    public static Collection<Registry<?>> registries() {
        return REGISTRIES.values();
    }
}
