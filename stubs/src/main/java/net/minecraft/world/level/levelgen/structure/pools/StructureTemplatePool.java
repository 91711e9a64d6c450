package net.minecraft.world.level.levelgen.structure.pools;

import com.google.gson.JsonArray;

/**
 * Stand-in for the game's template pool: the pool file's elements, as written.
 */
public record StructureTemplatePool(JsonArray elements) {
}
