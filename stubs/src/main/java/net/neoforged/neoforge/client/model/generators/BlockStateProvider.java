package net.neoforged.neoforge.client.model.generators;

import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

/**
 * Stand-in for the loader's block state provider: block states go to
 * assets/<modid>/blockstates/<name>.json, with a variant per value of the block's properties,
 * and the models it makes to models/block and models/item.
 */
public abstract class BlockStateProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final ModelProvider blockModels;
    private final ModelProvider itemModels;
    private final Map<ResourceLocation, JsonObject> states = new LinkedHashMap<>();

    public BlockStateProvider(PackOutput output, String modid, ExistingFileHelper exFileHelper) {
        this.output = output;
        this.modid = modid;
        this.blockModels = new ModelProvider(modid, "block");
        this.itemModels = new ModelProvider(modid, "item");
    }

    protected abstract void registerStatesAndModels();

    public ModelProvider models() {
        return blockModels;
    }

    public ModelProvider itemModels() {
        return itemModels;
    }

    public ResourceLocation modLoc(String name) {
        return ResourceLocation.fromNamespaceAndPath(modid, name);
    }

    /** block/<path> of the block's id. */
    public ResourceLocation blockTexture(Block block) {
        ResourceLocation id = BuiltInRegistries.BLOCK.getKey(block);
        return ResourceLocation.fromNamespaceAndPath(id.getNamespace(), "block/" + id.getPath());
    }

    public ModelFile cubeAll(Block block) {
        return models().cubeAll(BuiltInRegistries.BLOCK.getKey(block).getPath(), blockTexture(block));
    }

    /** The block state names the model, and the block's item model has it as parent. */
    public void simpleBlockWithItem(Block block, ModelFile model) {
        variants(block, Map.of("", model));
        itemModels().withExistingParent(BuiltInRegistries.BLOCK.getKey(block).getPath(), model.getLocation().toString());
    }

    /**
     * Writes one variant with the straight stairs model; the loader's method writes a variant for
     * each facing, half and shape, with inner and outer models and rotations.
     */
    public void stairsBlock(StairBlock block, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
        variants(block, Map.of("", models().stairs(name, side, bottom, top)));
    }

    /** The double slab shows the model doubleslab; both halves use the side, bottom and top textures. */
    public void slabBlock(SlabBlock block, ResourceLocation doubleslab, ResourceLocation side, ResourceLocation bottom, ResourceLocation top) {
        String name = BuiltInRegistries.BLOCK.getKey(block).getPath();
        variants(block, Map.of(
                "type=bottom", models().slab(name, side, bottom, top),
                "type=top", models().slabTop(name + "_top", side, bottom, top),
                "type=double", new ModelFile(doubleslab)));
    }

    private void variants(Block block, Map<String, ModelFile> models) {
        JsonObject variants = new JsonObject();
        models.keySet().stream().sorted().forEach(variant -> {
            JsonObject model = new JsonObject();
            model.addProperty("model", models.get(variant).getLocation().toString());
            variants.add(variant, model);
        });
        JsonObject state = new JsonObject();
        state.add("variants", variants);
        states.put(BuiltInRegistries.BLOCK.getKey(block), state);
    }

    /**
     * Writes the files at once and returns nothing; the game's providers return a future from run.
     */
    @Override
    public void run() {
        registerStatesAndModels();
        states.forEach((id, state) -> output.write("assets", "blockstates", id, state));
        blockModels.write(output);
        itemModels.write(output);
    }
}
