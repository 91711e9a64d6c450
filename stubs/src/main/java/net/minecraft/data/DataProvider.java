package net.minecraft.data;

/**
 * Stand-in for the game's data provider: writes its files to the pack output when run.
 */
public interface DataProvider {
    void run();

    interface Factory<T extends DataProvider> {
        T create(PackOutput output);
    }
}
