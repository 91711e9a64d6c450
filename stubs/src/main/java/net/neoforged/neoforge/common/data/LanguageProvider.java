package net.neoforged.neoforge.common.data;

import com.google.gson.JsonObject;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.Block;

/**
 * Stand-in for the loader's language provider, written to assets/<modid>/lang/<locale>.json. A
 * repeated key is an error.
 */
public abstract class LanguageProvider implements DataProvider {
    private final PackOutput output;
    private final String modid;
    private final String locale;
    private final Map<String, String> data = new TreeMap<>();

    public LanguageProvider(PackOutput output, String modid, String locale) {
        this.output = output;
        this.modid = modid;
        this.locale = locale;
    }

    protected abstract void addTranslations();

    public void add(Block block, String name) {
        add(block.getDescriptionId(), name);
    }

    public void add(Item item, String name) {
        add(item.getDescriptionId(), name);
    }

    public void add(String key, String value) {
        if (data.put(key, value) != null) {
            throw new IllegalStateException("Duplicate translation key " + key);
        }
    }

    @Override
    public void run() {
        // Unlike NeoForge, which writes no file when no translation was added, this stub writes an
        // empty lang object even then.
        addTranslations();
        JsonObject json = new JsonObject();
        data.forEach(json::addProperty);
        output.write("assets", "lang", ResourceLocation.fromNamespaceAndPath(modid, locale), json);
    }
}
