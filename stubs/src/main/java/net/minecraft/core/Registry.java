package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's registry: values by id, kept in the order they were registered. An
 * unknown id gives the default entry when the registry has one, else null.
 */
public class Registry<T> {
    private final ResourceKey<? extends Registry<T>> key;
    private final ResourceLocation defaultId;
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key, ResourceLocation defaultId) {
        this.key = key;
        this.defaultId = defaultId;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /** A second entry with the same id throws. */
    public void register(ResourceLocation id, T value) {
        if (byId.putIfAbsent(id, value) != null) {
            throw new IllegalStateException("Duplicate id " + id + " in registry " + key.location());
        }
        ids.put(value, id);
    }

    public T get(ResourceLocation id) {
        T value = byId.get(id);
        return value != null || defaultId == null ? value : byId.get(defaultId);
    }

    public boolean containsKey(ResourceLocation id) {
        return byId.containsKey(id);
    }

    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    public Set<ResourceLocation> keySet() {
        return byId.keySet();
    }

    public Optional<Holder<T>> getHolder(ResourceLocation id) {
        return Optional.ofNullable(byId.get(id)).map(Holder::direct);
    }
}
