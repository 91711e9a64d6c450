package net.minecraft.data.loot;

import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's loot table provider: runs each sub-provider and writes its tables to
 * data/<namespace>/loot_table/<path>.json with the sub-provider's type.
 */
public class LootTableProvider implements DataProvider {
    private final PackOutput output;
    private final List<SubProviderEntry> subProviders;
    private final CompletableFuture<HolderLookup.Provider> registries;

    public LootTableProvider(PackOutput output, Set<ResourceLocation> requiredTables, List<SubProviderEntry> subProviders,
                             CompletableFuture<HolderLookup.Provider> registries) {
        // requiredTables is ignored here, while the game reports each required table that no
        // sub-provider generated.
        this.output = output;
        this.subProviders = subProviders;
        this.registries = registries;
    }

    @Override
    public void run() {
        for (SubProviderEntry entry : subProviders) {
            entry.provider().apply(registries.join()).tables().forEach((id, table) -> {
                table.addProperty("type", entry.paramSet());
                output.write("data", "loot_table", id, table);
            });
        }
    }

    public record SubProviderEntry(Function<HolderLookup.Provider, ? extends BlockLootSubProvider> provider, String paramSet) {
    }
}
