package net.neoforged.neoforge.common.data;

import com.google.gson.Gson;

import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;

/**
 * Stand-in for the loader's provider of data-driven registry entries. Each entry in one of the
 * given namespaces is written to data/<namespace>/<registry path>/<path>.json.
 */
public class DatapackBuiltinEntriesProvider implements DataProvider {
    private final PackOutput output;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries,
                                          RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.builder = builder;
        this.modIds = modIds;
    }

    @Override
    public void run() {
        builder.entries().forEach((key, value) -> {
            if (modIds.contains(key.location().getNamespace())) {
                // Entries are turned to JSON by Gson reflection on the value, not by the
                // registry's codec as the loader's provider does.
                output.write("data", key.registry().getPath(), key.location(), new Gson().toJsonTree(value));
            }
        });
    }
}
