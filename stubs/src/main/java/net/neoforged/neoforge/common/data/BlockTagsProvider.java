package net.neoforged.neoforge.common.data;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.block.Block;

/**
 * Stand-in for the loader's block tag provider. Each tag collects its entries once, and is
 * written to data/<namespace>/tags/block/<path>.json.
 */
public abstract class BlockTagsProvider implements DataProvider {
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<Block>, Set<Block>> tags = new LinkedHashMap<>();

    /**
     * modId and existingFileHelper are dropped; the loader's provider uses the file helper to
     * check referenced tags.
     */
    public BlockTagsProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> lookupProvider,
                             String modId, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.lookupProvider = lookupProvider;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender tag(TagKey<Block> tag) {
        return new TagAppender(tags.computeIfAbsent(tag, key -> new LinkedHashSet<>()));
    }

    @Override
    public void run() {
        addTags(lookupProvider.join());
        tags.forEach((tag, blocks) -> {
            JsonArray values = new JsonArray();
            blocks.forEach(block -> values.add(BuiltInRegistries.BLOCK.getKey(block).toString()));
            JsonObject json = new JsonObject();
            json.add("values", values);
            output.write("data", "tags/block", tag.location(), json);
        });
    }

    /**
     * Offers only add(Block); the loader's appender also adds other tags and optional entries.
     */
    public static final class TagAppender {
        private final Set<Block> entries;

        private TagAppender(Set<Block> entries) {
            this.entries = entries;
        }

        public TagAppender add(Block block) {
            entries.add(block);
            return this;
        }
    }
}
