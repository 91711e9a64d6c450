package net.minecraft.core;

/**
 * Stand-in for the game's registry lookup handed to data providers; the stand-in's providers read
 * the registries directly, so it carries nothing.
 */
public interface HolderLookup {
    interface Provider {
    }
}
