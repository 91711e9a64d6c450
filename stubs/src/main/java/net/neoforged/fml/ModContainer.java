package net.neoforged.fml;

/**
 * Stand-in for the loader's container of one mod; the mod only receives it.
 */
public class ModContainer {
}
