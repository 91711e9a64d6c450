package net.minecraft.core;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.levelgen.feature.ConfiguredFeature;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.pools.StructureTemplatePool;

/**
 * Stand-in for the game's registry access to data-driven registries. An entry is read from
 * data/<namespace>/<registry path>/<path>.json on the classpath; there is none where no such file
 * is shipped.
 */
public class RegistryAccess {
    private static final Map<ResourceKey<?>, Function<JsonObject, ?>> DECODERS = Map.of(
            Registries.TEMPLATE_POOL, json -> new StructureTemplatePool(json.getAsJsonArray("elements")),
            Registries.PLACED_FEATURE, json -> new PlacedFeature(new RegistryAccess()
                    .registryOrThrow(Registries.CONFIGURED_FEATURE)
                    .getHolder(ResourceLocation.parse(json.get("feature").getAsString()))
                    .orElseThrow(() -> new IllegalStateException("Unknown configured feature " + json.get("feature")))),
            Registries.CONFIGURED_FEATURE, json -> ConfiguredFeature.decode(
                    BuiltInRegistries.registry(Registries.FEATURE).get(ResourceLocation.parse(json.get("type").getAsString())),
                    json.getAsJsonObject("config")));

    @SuppressWarnings("unchecked")
    public <T> Registry<T> registryOrThrow(ResourceKey<? extends Registry<T>> key) {
        Function<JsonObject, ?> decoder = DECODERS.get(key);
        if (decoder == null) {
            throw new IllegalStateException("Missing registry: " + key.location());
        }
        // Each call returns a new registry with nothing registered, so get and keySet find no
        // entry. Only getHolder works, and it decodes the JSON again on every call. The game's
        // registry access instead hands out its loaded registries with their entries.
        return new Registry<>(key, null) {
            @Override
            public Optional<Holder<T>> getHolder(ResourceLocation id) {
                String path = "/data/" + id.getNamespace() + "/" + key.location().getPath() + "/" + id.getPath() + ".json";
                try (InputStream in = RegistryAccess.class.getResourceAsStream(path)) {
                    if (in == null) {
                        return Optional.empty();
                    }
                    JsonObject json = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
                    return Optional.of(Holder.direct((T) decoder.apply(json)));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            }
        };
    }
}
