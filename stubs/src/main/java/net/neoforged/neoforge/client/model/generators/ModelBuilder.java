package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the loader's model builder: a model's parent and its textures.
 */
public class ModelBuilder extends ModelFile {
    private final JsonObject json = new JsonObject();
    private final JsonObject textures = new JsonObject();

    ModelBuilder(ResourceLocation location, String parent) {
        super(location);
        json.addProperty("parent", parent);
        json.add("textures", textures);
    }

    /**
     * Stores the texture unchecked; the loader's builder checks that it exists unless it starts
     * with #.
     */
    public ModelBuilder texture(String key, String texture) {
        textures.addProperty(key, texture);
        return this;
    }

    JsonObject toJson() {
        if (textures.isEmpty()) {
            json.remove("textures");
        }
        return json;
    }
}
