package net.minecraft.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;

/**
 * Stand-in for the game's registry set builder: bootstraps that register data-driven entries.
 */
public class RegistrySetBuilder {
    private final List<Consumer<Map<ResourceKey<?>, Object>>> bootstraps = new ArrayList<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        bootstraps.add(entries -> bootstrap.run(entries::put));
        return this;
    }

    /** Runs every bootstrap and gives each entry it registered, in order. */
    public Map<ResourceKey<?>, Object> entries() {
        Map<ResourceKey<?>, Object> entries = new LinkedHashMap<>();
        bootstraps.forEach(bootstrap -> bootstrap.accept(entries));
        return entries;
    }

    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
