package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;

/**
 * Stand-in for the loader's block and item model providers: models written to
 * assets/<modid>/models/<folder>/<name>.json.
 */
public class ModelProvider {
    private final String modid;
    private final String folder;
    private final Map<ResourceLocation, ModelBuilder> models = new LinkedHashMap<>();

    ModelProvider(String modid, String folder) {
        this.modid = modid;
        this.folder = folder;
    }

    /**
     * The parent is written as given and not checked against existing files, and the name always
     * goes under the folder; the loader's provider checks the parent and keeps a name that already
     * has a folder or namespace as it is.
     */
    public ModelBuilder withExistingParent(String name, String parent) {
        ResourceLocation location = ResourceLocation.fromNamespaceAndPath(modid, folder + "/" + name);
        ModelBuilder model = new ModelBuilder(location, parent);
        models.put(location, model);
        return model;
    }

    public ModelBuilder cube(String name, ResourceLocation down, ResourceLocation up, ResourceLocation north,
                             ResourceLocation south, ResourceLocation east, ResourceLocation west) {
        return withExistingParent(name, "minecraft:block/cube")
                .texture("down", down.toString()).texture("up", up.toString())
                .texture("north", north.toString()).texture("south", south.toString())
                .texture("east", east.toString()).texture("west", west.toString());
    }

    public ModelBuilder cubeAll(String name, ResourceLocation texture) {
        return withExistingParent(name, "minecraft:block/cube_all").texture("all", texture.toString());
    }

    public ModelBuilder stairs(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sided(name, "minecraft:block/stairs", side, bottom, top);
    }

    public ModelBuilder slab(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sided(name, "minecraft:block/slab", side, bottom, top);
    }

    public ModelBuilder slabTop(String name, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return sided(name, "minecraft:block/slab_top", side, bottom, top);
    }

    private ModelBuilder sided(String name, String parent, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        return withExistingParent(name, parent)
                .texture("side", side.toString()).texture("bottom", bottom.toString()).texture("top", top.toString());
    }

    /** A flat item model from the texture item/<path>. */
    public ModelBuilder basicItem(ResourceLocation item) {
        return withExistingParent(item.getPath(), "minecraft:item/generated")
                .texture("layer0", item.getNamespace() + ":item/" + item.getPath());
    }

    void write(PackOutput output) {
        models.forEach((location, model) -> output.write("assets", "models", location, model.toJson()));
    }
}
