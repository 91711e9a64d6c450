package net.minecraft.world.flag;

import java.util.Set;

/**
 * Stand-in for the game's feature flags, which only the vanilla flag makes up here.
 */
public final class FeatureFlags {
    public static final FeatureFlags REGISTRY = new FeatureFlags();

    private FeatureFlags() {
    }

    public Set<String> allFlags() {
        return Set.of("minecraft:vanilla");
    }
}
