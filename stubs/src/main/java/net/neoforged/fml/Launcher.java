package net.neoforged.fml;

import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.TreeMap;
import java.util.stream.Stream;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.DataGenerator;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.WorldGenLevel;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.chunk.ChunkGenerator;
import net.minecraft.world.level.levelgen.RandomState;
import net.minecraft.world.level.levelgen.placement.PlacedFeature;
import net.minecraft.world.level.levelgen.structure.Structure;
import net.minecraft.world.level.levelgen.structure.StructureType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.data.event.GatherDataEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Stand-in for the game and its mod loader, doing the host's part and no more: it builds the mod
 * bus, creates the @Mod class with it, posts the registration events (blocks, items, then every
 * other registry named), then runs one command:
 * <pre>
 *   load
 *   data &lt;dir&gt;
 *   world &lt;dimension&gt; &lt;biome&gt; &lt;chunkX&gt; &lt;chunkZ&gt; &lt;id*count,id*count,...&gt; [seed]
 * </pre>
 */
public final class Launcher {
    private static IEventBus bus;
    private static String modId;

    private Launcher() {
    }

    /** Loads the mod once; later calls give the same bus. */
    public static synchronized IEventBus start() {
        if (bus != null) {
            return bus;
        }
        bus = BusBuilder.builder().build();
        try {
            // Only the first @Mod class the walk finds is loaded, so there is one mod in all; the
            // loader finds and loads every mod from its metadata.
            Class<?> modClass = findModClass();
            modId = modClass.getAnnotation(Mod.class).value();
            modClass.getConstructor(IEventBus.class, ModContainer.class).newInstance(bus, new ModContainer());
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Could not load the mod", e);
        }
        for (Registry<?> registry : List.copyOf(BuiltInRegistries.registries())) {
            bus.post(new RegisterEvent(registry.key()));
        }
        return bus;
    }

    /** The one class marked @Mod among the compiled classes beside this one. */
    private static Class<?> findModClass() throws IOException, ReflectiveOperationException {
        Path root = Paths.get(Launcher.class.getProtectionDomain().getCodeSource().getLocation().getPath());
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
                String name = root.relativize(file).toString().replace(".class", "").replace('/', '.');
                Class<?> type = Class.forName(name, false, Launcher.class.getClassLoader());
                if (type.isAnnotationPresent(Mod.class)) {
                    return type;
                }
            }
        }
        throw new ClassNotFoundException("No @Mod class under " + root);
    }

    /** Posts the data event, server and client on, and runs the providers; gives each file written. */
    public static List<Path> data(Path outputFolder) {
        DataGenerator generator = new DataGenerator(outputFolder);
        // Server and client are always both on here; the loader sets these flags from the data
        // run's arguments.
        start().post(new GatherDataEvent(generator, true, true));
        return generator.run();
    }

    /** Places the biome's features at the chunk's corner, in order. */
    public static void placeFeatures(WorldGenLevel level, ResourceLocation biome, ChunkPos chunk, RandomSource random) {
        Registry<PlacedFeature> placed = new RegistryAccess().registryOrThrow(Registries.PLACED_FEATURE);
        Biome found = BuiltInRegistries.registry(Registries.BIOME).get(biome);
        // Every feature is placed at the chunk's corner with the one shared random; the game
        // reseeds the random for each feature and step before placing it.
        found.getGenerationSettings().features().forEach(key -> placed.getHolder(key.location())
                .orElseThrow(() -> new IllegalStateException("Unknown placed feature " + key.location()))
                .value().place(level, random, chunk.getWorldPosition()));
    }

    /** Makes the structure from its type's codec and asks it for a start in the chunk. */
    public static Optional<BlockPos> structureStart(StructureType<?> type, WorldGenLevel level, ResourceLocation biome, ChunkPos chunk) {
        JsonObject settings = new JsonObject();
        settings.addProperty("biomes", biome.toString());
        Structure structure = type.codec().decode(settings);
        return structure.findGenerationPoint(new Structure.GenerationContext(new RegistryAccess(), new ChunkGenerator(),
                new RandomState(), chunk, level)).map(Structure.GenerationStub::position);
    }

    public static void main(String[] args) {
        start();
        switch (args.length > 0 ? args[0] : "") {
            case "load" -> load();
            case "data" -> data(Paths.get(args[1])).forEach(System.out::println);
            case "world" -> world(args);
            default -> System.out.println("usage: load | data <dir> | world <dimension> <biome> <chunkX> <chunkZ> <layers> [seed]");
        }
    }

    private static void load() {
        for (Registry<?> registry : BuiltInRegistries.registries()) {
            System.out.println(registry.key().location());
            registry.keySet().stream().filter(id -> id.getNamespace().equals(modId)).forEach(id -> System.out.println("  " + id));
        }
        Registry<CreativeModeTab> tabs = BuiltInRegistries.registry(Registries.CREATIVE_MODE_TAB);
        for (ResourceLocation id : tabs.keySet()) {
            CreativeModeTab tab = tabs.get(id);
            System.out.println("tab " + id + " title " + tab.getDisplayName().key() + " icon " + itemId(tab.getIconItem()));
            tab.getDisplayItems().forEach(stack -> System.out.println("  " + itemId(stack)));
        }
    }

    private static ResourceLocation itemId(ItemStack stack) {
        return BuiltInRegistries.ITEM.getKey(stack.getItem());
    }

    private static void world(String[] args) {
        WorldGenLevel level = new WorldGenLevel(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(args[1])));
        ResourceLocation biome = ResourceLocation.parse(args[2]);
        ChunkPos chunk = new ChunkPos(Integer.parseInt(args[3]), Integer.parseInt(args[4]));
        BlockPos corner = chunk.getWorldPosition();
        int y = WorldGenLevel.MIN_Y;
        for (String layer : args[5].split(",")) {
            String[] idAndCount = layer.split("\\*");
            Block block = BuiltInRegistries.BLOCK.get(ResourceLocation.parse(idAndCount[0]));
            for (int i = 0; i < Integer.parseInt(idAndCount[1]); i++, y++) {
                for (int x = 0; x < 16; x++) {
                    for (int z = 0; z < 16; z++) {
                        level.setBlock(corner.offset(x, y, z), block.defaultBlockState(), Block.UPDATE_CLIENTS);
                    }
                }
            }
        }
        placeFeatures(level, biome, chunk, RandomSource.create(args.length > 6 ? Long.parseLong(args[6]) : 0L));

        Map<String, Integer> counts = new TreeMap<>();
        for (int x = 0; x < 16; x++) {
            for (int z = 0; z < 16; z++) {
                for (y = WorldGenLevel.MIN_Y; y <= WorldGenLevel.MAX_Y; y++) {
                    Block block = level.getBlockState(corner.offset(x, y, z)).getBlock();
                    counts.merge(BuiltInRegistries.BLOCK.getKey(block).toString(), 1, Integer::sum);
                }
            }
        }
        counts.forEach((id, count) -> System.out.println(id + " " + count));

        Registry<StructureType<?>> types = BuiltInRegistries.registry(Registries.STRUCTURE_TYPE);
        for (ResourceLocation id : types.keySet()) {
            System.out.println("structure " + id + " " + structureStart(types.get(id), level, biome, chunk)
                    .map(pos -> "start " + pos.getX() + " " + pos.getY() + " " + pos.getZ()).orElse("none"));
        }
    }
}
