package net.minecraft.data;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the game's data-generation output folder. Files go in the pack layout,
 * <pack>/<namespace>/<folder>/<path>.json, and each file written is remembered.
 */
public class PackOutput {
    private final Path root;
    private final List<Path> written = new ArrayList<>();

    public PackOutput(Path root) {
        this.root = root;
    }

    /** pack is "data" or "assets". */
    public void write(String pack, String folder, ResourceLocation id, JsonElement json) {
        Path file = root.resolve(pack).resolve(id.getNamespace()).resolve(folder).resolve(id.getPath() + ".json");
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create().toJson(json) + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        written.add(file);
    }

    public List<Path> written() {
        return written;
    }
}
