package net.minecraft.data.worldgen;

import net.minecraft.resources.ResourceKey;

/**
 * Stand-in for the game's bootstrap context: registers a data-driven entry during data generation.
 */
public interface BootstrapContext<T> {
    void register(ResourceKey<T> key, T value);
}
