package net.minecraft.world.level.levelgen.structure.pools.alias;

/**
 * Stand-in for the game's pool alias lookup.
 */
public enum PoolAliasLookup {
    EMPTY
}
