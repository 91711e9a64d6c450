/*
 * Runs data generation once into a shared temp folder and checks the JSON each provider writes:
 * noise, tool tags, smelting and crafting recipes, loot tables, block states and models, texture
 * placeholders and language names. The read, strings and texture helpers parse output files, and a
 * missing file fails its test with an IOException. One test instead builds a folder of changed
 * content files and runs generation again in a separate class loader, writing to a second folder.
 */
package com.example.rocketnautics_addon.datagen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;
import java.util.stream.Stream;

import net.neoforged.fml.Launcher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs data generation once, as the launcher does, and reads each provider's output.
 */
class WorldGenProviderTest {
    /**
     * Used both to build expected ids and, by its length, to strip the namespace from texture ids.
     */
    private static final String NS = "rocketnautics_addon:";

    @TempDir
    static Path output;

    @BeforeAll
    static void generate() {
        // Runs once, and every test after it only reads the output.
        Launcher.data(output);
    }

    private static JsonObject read(String file) throws IOException {
        return read(output, file);
    }

    /**
     * Paths are relative to the given folder, so the same helper reads either the shared output or
     * the second run's folder.
     */
    private static JsonObject read(Path folder, String file) throws IOException {
        return new Gson().fromJson(Files.readString(folder.resolve(file)), JsonObject.class);
    }

    private static List<String> strings(JsonArray array) {
        List<String> values = new ArrayList<>();
        // Recipe ingredients are objects carrying "item", while tag values are plain strings; both
        // are reduced to the id string.
        array.forEach(value -> values.add(value.isJsonObject() ? value.getAsJsonObject().get("item").getAsString() : value.getAsString()));
        return values;
    }

    private static String texture(String model, String key) throws IOException {
        // Returns the texture that a generated model assigns to one slot, with the model named
        // relative to models, such as block/mars_stone.
        return read("assets/rocketnautics_addon/models/" + model + ".json").getAsJsonObject("textures").get(key).getAsString();
    }

    @Test
    void noiseTerrainCrackIsWritten() throws IOException {
        JsonObject noise = read("data/rocketnautics_addon/worldgen/noise/terrain_crack.json");
        assertEquals(-3, noise.get("firstOctave").getAsInt());
        // Amplitudes are compared as text, so the file must write each one as 1.0.
        assertEquals(List.of("1.0", "1.0", "1.0"), strings(noise.getAsJsonArray("amplitudes")));
    }

    @Test
    void tagsGiveThePickaxeAndEachTierButNotToTheFallingBlock() throws IOException {
        List<String> pickaxe = strings(read("data/minecraft/tags/block/mineable/pickaxe.json").getAsJsonArray("values"));
        List<String> stone = strings(read("data/minecraft/tags/block/needs_stone_tool.json").getAsJsonArray("values"));
        List<String> iron = strings(read("data/minecraft/tags/block/needs_iron_tool.json").getAsJsonArray("values"));
        // Sixteen ids, fourteen blocks plus two ores, minus the falling mars_sand, gives 15
        // pickaxe entries.
        assertEquals(15, pickaxe.size());
        assertTrue(pickaxe.containsAll(List.of(NS + "mars_stone_stairs", NS + "mars_titanium_ore", NS + "mars_deep_titanium_ore")));
        assertFalse(pickaxe.contains(NS + "mars_sand"));
        // Of those 16, mars_sand has no tier and the deep ore needs iron, which leaves 14 for the
        // stone tag.
        assertEquals(14, stone.size());
        assertTrue(stone.containsAll(List.of(NS + "mars_ice_slab", NS + "mars_titanium_ore")));
        assertFalse(stone.contains(NS + "mars_sand"));
        // The iron tag holds the deep ore and nothing else.
        assertEquals(List.of(NS + "mars_deep_titanium_ore"), iron);
    }

    @Test
    void recipesSmeltBlastAndCraftFromBothFiles() throws IOException {
        JsonObject smelting = read("data/rocketnautics_addon/recipe/raw_titanium_from_smelting.json");
        assertEquals("minecraft:smelting", smelting.get("type").getAsString());
        assertEquals(NS + "raw_titanium", smelting.getAsJsonObject("ingredient").get("item").getAsString());
        assertEquals(NS + "titanium_ingot", smelting.getAsJsonObject("result").get("id").getAsString());
        assertEquals(0.7f, smelting.get("experience").getAsFloat());
        assertEquals(200, smelting.get("cookingtime").getAsInt());
        // The same raw item blasts in 100 ticks against 200 for smelting.
        assertEquals(100, read("data/rocketnautics_addon/recipe/raw_titanium_from_blasting.json").get("cookingtime").getAsInt());

        // Ores from the ore file get their own smelting and blasting recipes, named after the ore.
        JsonObject oreBlasting = read("data/rocketnautics_addon/recipe/mars_deep_titanium_ore_from_blasting.json");
        assertEquals("minecraft:blasting", oreBlasting.get("type").getAsString());
        assertEquals(NS + "mars_deep_titanium_ore", oreBlasting.getAsJsonObject("ingredient").get("item").getAsString());
        assertEquals(150, oreBlasting.get("cookingtime").getAsInt());
        assertEquals(1.0f, read("data/rocketnautics_addon/recipe/mars_titanium_ore_from_smelting.json").get("experience").getAsFloat());

        // The _0 suffix marks the first shapeless recipe for that result.
        JsonObject ingot = read("data/rocketnautics_addon/recipe/titanium_ingot_from_shapeless_titanium_ingot_0.json");
        assertEquals("minecraft:crafting_shapeless", ingot.get("type").getAsString());
        // Counts only the nugget entries, so the ingot recipe must list exactly nine nuggets for
        // one ingot, and the reverse recipe gives nine nuggets from one ingot.
        assertEquals(9, strings(ingot.getAsJsonArray("ingredients")).stream().filter((NS + "titanium_nugget")::equals).count());
        assertEquals(1, ingot.getAsJsonObject("result").get("count").getAsInt());
        JsonObject nuggets = read("data/rocketnautics_addon/recipe/titanium_nugget_from_shapeless_titanium_nugget_0.json");
        assertEquals(List.of(NS + "titanium_ingot"), strings(nuggets.getAsJsonArray("ingredients")));
        assertEquals(9, nuggets.getAsJsonObject("result").get("count").getAsInt());
    }

    /**
     * Asserts the table is a block table and returns only the first entry of its first pool; the
     * tests read nothing past that entry.
     */
    private static JsonObject lootEntry(String block) throws IOException {
        JsonObject table = read("data/rocketnautics_addon/loot_table/blocks/" + block + ".json");
        assertEquals("minecraft:block", table.get("type").getAsString());
        return table.getAsJsonArray("pools").get(0).getAsJsonObject().getAsJsonArray("entries").get(0).getAsJsonObject();
    }

    @Test
    void lootTablesDropSelfSlabsOrTheOresFirstDrop() throws IOException {
        assertEquals(NS + "mars_stone", lootEntry("mars_stone").get("name").getAsString());
        // A plain block drops itself with no functions.
        assertFalse(lootEntry("mars_stone").has("functions"));
        JsonObject slab = lootEntry("mars_snow_slab");
        assertEquals(NS + "mars_snow_slab", slab.get("name").getAsString());
        // The slab's count of 2 applies only under a condition requiring the block state's type
        // property to be double.
        JsonObject setCount = slab.getAsJsonArray("functions").get(0).getAsJsonObject();
        assertEquals(2, setCount.get("count").getAsInt());
        assertEquals("double", setCount.getAsJsonArray("conditions").get(0).getAsJsonObject()
                .getAsJsonObject("properties").get("type").getAsString());
        // An ore entry names its first drop item instead of the ore block.
        assertEquals(NS + "raw_titanium", lootEntry("mars_titanium_ore").get("name").getAsString());
    }

    @Test
    void blockStatesAndModelsUseTheConfiguredOrBaseTextures() throws IOException {
        // A block with per-face textures uses the cube parent. Its particle stays the base texture
        // while up takes the configured top.
        assertEquals("minecraft:block/cube", read("assets/rocketnautics_addon/models/block/mars_sandstone.json").get("parent").getAsString());
        assertEquals(NS + "block/mars_sandstone_top", texture("block/mars_sandstone", "up"));
        assertEquals(NS + "block/mars_sandstone", texture("block/mars_sandstone", "particle"));
        // A block whose config holds only particle, or no config at all, takes its own base
        // texture for every face.
        assertEquals(NS + "block/mars_deepslate", texture("block/mars_deepslate", "all"));
        assertEquals(NS + "block/mars_stone", texture("block/mars_stone", "all"));
        assertEquals(NS + "block/mars_titanium_ore", texture("block/mars_titanium_ore", "all"));
        // Stairs and slabs take the base block's texture for every slot, and the double slab state
        // points to the full block model.
        assertEquals(NS + "block/mars_stone", texture("block/mars_stone_stairs", "side"));
        assertEquals(NS + "block/mars_stone", texture("item/mars_stone_stairs", "top"));
        assertEquals(NS + "block/mars_stone", texture("block/mars_stone_slab", "top"));
        assertEquals(NS + "block/mars_stone", read("assets/rocketnautics_addon/blockstates/mars_stone_slab.json")
                .getAsJsonObject("variants").getAsJsonObject("type=double").get("model").getAsString());
        // A block's item model parents its block model, while a plain item uses item/generated
        // with its own texture as layer0.
        assertEquals(NS + "block/mars_sandstone", read("assets/rocketnautics_addon/models/item/mars_sandstone.json").get("parent").getAsString());
        assertEquals("minecraft:item/generated", read("assets/rocketnautics_addon/models/item/raw_titanium.json").get("parent").getAsString());
        assertEquals(NS + "item/raw_titanium", texture("item/raw_titanium", "layer0"));
    }

    /** Writes the shipped content file, changed, to the same path under the folder. */
    private static void overlay(Path folder, String file, Consumer<JsonObject> change) throws IOException {
        // Reads the shipped file from the test classpath by its absolute resource path, then
        // writes the changed copy at the same relative path under the folder.
        JsonObject content = new Gson().fromJson(new InputStreamReader(
                WorldGenProviderTest.class.getResourceAsStream("/" + file), StandardCharsets.UTF_8), JsonObject.class);
        change.accept(content);
        Files.createDirectories(folder.resolve(file).getParent());
        Files.writeString(folder.resolve(file), content.toString());
    }

    @Test
    void secondSmeltResultsAndConfiguredSlabAndStairFacesAreKept(@TempDir Path content, @TempDir Path generated) throws Exception {
        // Appended as a second smelts entry for both raw_titanium and the titanium ore.
        JsonObject nugget = new JsonObject();
        nugget.addProperty("result", NS + "titanium_nugget");
        overlay(content, "data/rocketnautics_addon/content/items/modded_items.json",
                items -> items.getAsJsonObject("raw_titanium").getAsJsonArray("smelts").add(nugget));
        overlay(content, "data/rocketnautics_addon/content/blocks/modded_ores.json",
                ores -> ores.getAsJsonObject("mars_titanium_ore").getAsJsonArray("smelts").add(nugget));
        // The same faces go to the slab and the stairs: east and down point to sandstone textures,
        // up to mars_stone.
        overlay(content, "data/rocketnautics_addon/content/blocks/modded_blocks.json", blocks -> {
            JsonObject textures = new JsonObject();
            textures.addProperty("east", NS + "block/mars_sandstone_top");
            textures.addProperty("down", NS + "block/mars_sandstone_bottom");
            textures.addProperty("up", NS + "block/mars_stone");
            blocks.getAsJsonObject("mars_stone_slab").add("textures", textures);
            blocks.getAsJsonObject("mars_stone_stairs").add("textures", textures);
        });
        // A fresh host whose classpath finds these files before the shipped ones.
        List<URL> classpath = new ArrayList<>(List.of(content.toUri().toURL()));
        // The overlay folder goes first, then every current classpath entry, so the changed
        // content files shadow the shipped ones.
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            classpath.add(Path.of(entry).toUri().toURL());
        }
        // The parent is the platform loader, so Launcher and the mod classes load again inside
        // host with fresh static state. The static data method is called reflectively, and closing
        // the loader ends that run.
        try (URLClassLoader host = new URLClassLoader(classpath.toArray(URL[]::new), ClassLoader.getPlatformClassLoader())) {
            host.loadClass(Launcher.class.getName()).getMethod("data", Path.class).invoke(null, generated);
        }
        String recipes = "data/rocketnautics_addon/recipe/";
        // The first smelts entry keeps the plain names, while the second gets a _1 suffix; each
        // entry gives both a smelting and a blasting recipe.
        assertEquals(NS + "titanium_ingot", read(generated, recipes + "raw_titanium_from_smelting.json").getAsJsonObject("result").get("id").getAsString());
        assertEquals(NS + "titanium_nugget", read(generated, recipes + "raw_titanium_1_from_blasting.json").getAsJsonObject("result").get("id").getAsString());
        assertEquals(NS + "titanium_ingot", read(generated, recipes + "mars_titanium_ore_from_blasting.json").getAsJsonObject("result").get("id").getAsString());
        assertEquals(NS + "titanium_nugget", read(generated, recipes + "mars_titanium_ore_1_from_smelting.json").getAsJsonObject("result").get("id").getAsString());

        JsonObject slab = read(generated, "assets/rocketnautics_addon/models/block/mars_stone_slab.json").getAsJsonObject("textures");
        // With per-face textures the slab takes its side from east and its bottom from down. The
        // double slab still points to the full mars_stone model.
        assertEquals(NS + "block/mars_sandstone_top", slab.get("side").getAsString());
        assertEquals(NS + "block/mars_sandstone_bottom", slab.get("bottom").getAsString());
        assertEquals(NS + "block/mars_sandstone_bottom", read(generated, "assets/rocketnautics_addon/models/block/mars_stone_stairs.json")
                .getAsJsonObject("textures").get("bottom").getAsString());
        assertEquals(NS + "block/mars_stone", read(generated, "assets/rocketnautics_addon/blockstates/mars_stone_slab.json")
                .getAsJsonObject("variants").getAsJsonObject("type=double").get("model").getAsString());
    }

    @Test
    void everyTextureAModelNamesHasItsPlaceholder() throws IOException {
        // Walks every generated model file and skips models that have no textures object.
        try (Stream<Path> models = Files.walk(output.resolve("assets/rocketnautics_addon/models"))) {
            for (Path model : models.filter(Files::isRegularFile).toList()) {
                JsonObject textures = new Gson().fromJson(Files.readString(model), JsonObject.class).getAsJsonObject("textures");
                for (JsonElement texture : textures == null ? List.<JsonElement>of() : textures.asMap().values()) {
                    // Drops the namespace prefix and looks for the matching PNG on the test
                    // classpath, passing the path as the failure message.
                    String path = "/assets/rocketnautics_addon/textures/" + texture.getAsString().substring(NS.length()) + ".png";
                    assertNotNull(getClass().getResource(path), path);
                }
            }
        }
    }

    @Test
    void languageNamesBlocksOresItemsAndBothTabs() throws IOException {
        JsonObject lang = read("assets/rocketnautics_addon/lang/en_us.json");
        // Block and item names are the paths title-cased word by word. The tab names do not follow
        // their ids, so they are checked on their own.
        assertEquals("Mars Stone Stairs", lang.get("block.rocketnautics_addon.mars_stone_stairs").getAsString());
        assertEquals("Mars Deep Titanium Ore", lang.get("block.rocketnautics_addon.mars_deep_titanium_ore").getAsString());
        assertEquals("Raw Titanium", lang.get("item.rocketnautics_addon.raw_titanium").getAsString());
        assertEquals("Cosmonautics Blocks", lang.get("creativetab.rocketnautics_addon.rocketnautics_blocks").getAsString());
        assertEquals("Cosmonautics Resources", lang.get("creativetab.rocketnautics_addon.rocketnautics_resources").getAsString());
    }
}
