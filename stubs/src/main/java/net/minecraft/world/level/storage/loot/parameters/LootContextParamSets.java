package net.minecraft.world.level.storage.loot.parameters;

/**
 * Stand-in for the game's loot context sets, by the type id a loot table is written with.
 */
public final class LootContextParamSets {
    public static final String BLOCK = "minecraft:block";

    private LootContextParamSets() {
    }
}
