package net.neoforged.fml;

/**
 * Stand-in for the loader's container of one mod, known by its mod id.
 */
public class ModContainer {
    private final String modId;

    public ModContainer(String modId) {
        this.modId = modId;
    }

    public String getModId() {
        return modId;
    }
}
