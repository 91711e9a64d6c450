package net.neoforged.neoforge.data.event;

import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.data.DataGenerator;
import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Stand-in for the loader's data-generation event, posted on the mod bus when data generation
 * runs.
 */
public class GatherDataEvent extends Event {
    private final DataGenerator generator;
    private final boolean server;
    private final boolean client;

    public GatherDataEvent(DataGenerator generator, boolean server, boolean client) {
        this.generator = generator;
        this.server = server;
        this.client = client;
    }

    public DataGenerator getGenerator() {
        return generator;
    }

    public ExistingFileHelper getExistingFileHelper() {
        return new ExistingFileHelper();
    }

    public CompletableFuture<HolderLookup.Provider> getLookupProvider() {
        // Completes at once with an empty anonymous provider; the loader's future gives the game's
        // registry lookup.
        return CompletableFuture.completedFuture(new HolderLookup.Provider() {
        });
    }

    public boolean includeServer() {
        return server;
    }

    public boolean includeClient() {
        return client;
    }
}
