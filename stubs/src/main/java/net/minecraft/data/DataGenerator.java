package net.minecraft.data;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the game's data generator: runs the providers added with true, in order.
 */
public class DataGenerator {
    private final PackOutput output;
    private final List<DataProvider> providers = new ArrayList<>();

    public DataGenerator(Path outputFolder) {
        this.output = new PackOutput(outputFolder);
    }

    public PackOutput getPackOutput() {
        return output;
    }

    public <T extends DataProvider> T addProvider(boolean run, T provider) {
        if (run) {
            providers.add(provider);
        }
        return provider;
    }

    public <T extends DataProvider> T addProvider(boolean run, DataProvider.Factory<T> factory) {
        return addProvider(run, factory.create(output));
    }

    /** Runs the providers and gives every file written. */
    public List<Path> run() {
        providers.forEach(DataProvider::run);
        return output.written();
    }
}
