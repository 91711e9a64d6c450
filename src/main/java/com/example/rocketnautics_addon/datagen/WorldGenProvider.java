/*
 * Runs on the data-generation event and attaches the providers that write the addon's generated
 * resources. Noise entries from ModNoises.bootstrap, block tags, recipes and block loot tables are
 * written when server data is requested; block states, models and English names are written when
 * client data is requested. The nested block-state provider walks ModBlocks.ALL_BLOCKS,
 * ModOres.ALL_ORES and ModItems.ALL_ITEMS, so those maps must already be filled when generation
 * runs. For each block it picks a stairs, slab, six-face cube or single-texture cube model, taking
 * textures from the block's texture config and falling back to block/<name> in the addon
 * namespace.
 */
package com.example.rocketnautics_addon.datagen;

import com.example.rocketnautics_addon.content.blocks.ModBlocks;
import com.example.rocketnautics_addon.content.blocks.ModOres;
import com.example.rocketnautics_addon.content.items.ModItems;
import com.example.rocketnautics_addon.datagen.language.EN_Language_Provider;
import com.example.rocketnautics_addon.datagen.loots.ModBlockLootProvider;
import com.example.rocketnautics_addon.datagen.recipes.ModRecipeProvider;
import com.example.rocketnautics_addon.datagen.tags.ModBlockTagsProvider;
import com.example.rocketnautics_addon.world.noise.ModNoises;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.RegistrySetBuilder;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.SlabBlock;
import net.minecraft.world.level.block.StairBlock;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.client.model.generators.BlockStateProvider;
import net.neoforged.neoforge.client.model.generators.ModelFile;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class WorldGenProvider {

    public static void gatherData(GatherDataEvent event) {
        DataGenerator generator = event.getGenerator();
        PackOutput output = generator.getPackOutput();
        ExistingFileHelper existingFileHelper = event.getExistingFileHelper();
        CompletableFuture<HolderLookup.Provider> lookupProvider = event.getLookupProvider();

        // 1. World Gen (Noises)
        RegistrySetBuilder builder = new RegistrySetBuilder()
                .add(Registries.NOISE, ModNoises::bootstrap);

        // The namespace set limits the written datapack entries to those in rocketnautics_addon.
        // The same lookupProvider future is shared with the tags, recipe and loot providers.
        generator.addProvider(event.includeServer(), new DatapackBuiltinEntriesProvider(
                output, lookupProvider, builder, Set.of("rocketnautics_addon")));

        // 2. Tags
        generator.addProvider(event.includeServer(), new ModBlockTagsProvider(output, lookupProvider, existingFileHelper));

        // 3. Recetas
        generator.addProvider(event.includeServer(), new ModRecipeProvider(output, lookupProvider));

        // 4. Loot Tables
        generator.addProvider(event.includeServer(), (DataProvider.Factory<LootTableProvider>) out ->
                new LootTableProvider(out, Collections.emptySet(),
                        List.of(new LootTableProvider.SubProviderEntry(ModBlockLootProvider::new, LootContextParamSets.BLOCK)),
                        lookupProvider)
        );

        // 5. Client Data (Models, Lang)
        generator.addProvider(event.includeClient(), new ModBlockStateProvider(output, existingFileHelper));
        generator.addProvider(event.includeClient(), new EN_Language_Provider(output, "rocketnautics_addon", "en_us"));
    }

    private static class ModBlockStateProvider extends BlockStateProvider {
        public ModBlockStateProvider(PackOutput output, ExistingFileHelper exFileHelper) {
            super(output, "rocketnautics_addon", exFileHelper);
        }

        /**
         * Blocks come first, then ores, then flat items. Ores always get the block's own texture
         * on all six faces, and each entry in ALL_ITEMS gets a generated model whose texture is
         * item/<name>.
         */
        @Override
        protected void registerStatesAndModels() {
            // 1. Registrar Bloques Normales
            ModBlocks.ALL_BLOCKS.forEach((id, b) -> registerBlock(id, b.get()));

            // 2. Registrar Menas
            ModOres.ALL_ORES.values().forEach(oreDef -> {
                Block block = oreDef.getBlock().get();
                simpleBlockWithItem(block, cubeAll(block));
            });

            // 3. Items Planos
            ModItems.ALL_ITEMS.forEach((name, item) -> itemModels().basicItem(modLoc(name)));
        }

        private void registerBlock(String name, Block block) {
            // Null when the block has no texture config; each branch below then derives every
            // texture from the block's id.
            JsonObject configTextures = ModBlocks.getBlockTextures(name);

            // --- LÓGICA PARA STAIRS (Escaleras) ---
            if (block instanceof StairBlock stairBlock) {
                ResourceLocation side, bottom, top;

                // The side texture comes from "east". The block and item models both get side,
                // bottom and top.
                if (configTextures != null) {
                    side = parseTexture(configTextures, "east", name);
                    bottom = parseTexture(configTextures, "down", name);
                    top = parseTexture(configTextures, "up", name);
                } else {
                    // For mars_stone_stairs this gives rocketnautics_addon:block/mars_stone for
                    // side, bottom and top alike.
                    String baseName = name.replace("_stairs", "");
                    side = getTexture(baseName);
                    bottom = side;
                    top = side;
                }

                stairsBlock(stairBlock, side, bottom, top);
                // The item model is written with the same three textures so the inventory icon
                // matches the placed block.
                itemModels().stairs(name, side, bottom, top);
                return;
            }

            // --- LÓGICA PARA SLABS (Losas) ---
            if (block instanceof SlabBlock slabBlock) {
                ResourceLocation side, bottom, top;

                if (configTextures != null) {
                    side = parseTexture(configTextures, "east", name);
                    bottom = parseTexture(configTextures, "down", name);
                    top = parseTexture(configTextures, "up", name);
                } else {
                    // Same derivation as for stairs: mars_stone_slab uses block/mars_stone on
                    // every face.
                    String baseName = name.replace("_slab", "");
                    side = getTexture(baseName);
                    bottom = side;
                    top = side;
                }

                // The double slab shows the base block's model, so mars_stone_slab uses block/mars_stone.
                slabBlock(slabBlock, modLoc("block/" + name.replace("_slab", "")), side, bottom, top);
                itemModels().slab(name, side, bottom, top);
                return;
            }

            // --- LÓGICA PARA CUBOS (Standard) ---
            if (configTextures != null && configTextures.has("north")) {
                ResourceLocation down = parseTexture(configTextures, "down", name);
                ResourceLocation up = parseTexture(configTextures, "up", name);
                ResourceLocation north = parseTexture(configTextures, "north", name);
                ResourceLocation south = parseTexture(configTextures, "south", name);
                ResourceLocation east = parseTexture(configTextures, "east", name);
                ResourceLocation west = parseTexture(configTextures, "west", name);
                ResourceLocation particle = parseTexture(configTextures, "particle", name);

                // The particle texture is set on the model separately, so it can differ from every
                // face.
                ModelFile model = models().cube(name, down, up, north, south, east, west)
                        .texture("particle", particle.toString());

                simpleBlockWithItem(block, model);
            } else if (configTextures != null && configTextures.has("particle")) {
                ResourceLocation tex = ResourceLocation.parse(configTextures.get("particle").getAsString());
                ModelFile model = models().cubeAll(name, tex);
                simpleBlockWithItem(block, model);
            } else {
                // With no usable config, cubeAll takes the texture from the block's registry name,
                // block/<path>.
                simpleBlockWithItem(block, cubeAll(block));
            }
        }

        /**
         * Resolves one face by trying the named key first, then "particle", then
         * block/<defaultFileName>. For example, {"particle":"minecraft:block/stone"} asked for
         * "up" gives minecraft:block/stone. Values without a namespace parse into minecraft, and a
         * malformed id throws out of model generation.
         */
        private ResourceLocation parseTexture(JsonObject json, String key, String defaultFileName) {
            // Intentamos obtener la llave específica (e.g., "up", "down", "east")
            if (json.has(key)) {
                return ResourceLocation.parse(json.get(key).getAsString());
            }
            // Si falta, intentamos usar "particle"
            if (json.has("particle")) {
                return ResourceLocation.parse(json.get("particle").getAsString());
            }
            // Fallback final
            return getTexture(defaultFileName);
        }

        /**
         * Every fallback texture lives in the addon namespace under block/.
         */
        private ResourceLocation getTexture(String name) {
            return modLoc("block/" + name);
        }
    }
}
