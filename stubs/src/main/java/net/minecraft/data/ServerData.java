// Stand-in host code (not a class the mod calls): a starting server's data, made in memory the way
// data generation makes it: GatherDataEvent is posted, the server providers run and what they built
// is kept. Tags and loot tables that no provider builds are read from data/ on the classpath.
package net.minecraft.data;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.ServerAdvancements;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.loot.LootTableProvider;
import net.minecraft.data.recipes.RecipeProvider;
import net.minecraft.data.registries.VanillaRegistries;
import net.minecraft.data.tags.TagsProvider;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.DatapackBuiltinEntriesProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;
import net.neoforged.neoforge.data.event.GatherDataEvent;

public class ServerData {
    /** The built-in registries with the data-driven ones (enchantments), tags bound. */
    public final RegistryAccess registryAccess;
    public final List<RecipeHolder<?>> recipes = new ArrayList<>();
    public final Registry<LootTable> lootTables = new Registry<>(Registries.LOOT_TABLE);
    public final ServerAdvancements advancements;

    /** Runs the mods' server data providers; the mods must be loaded. */
    public ServerData() {
        DataGenerator generator = new DataGenerator(Path.of("generated"));
        RegistryAccess vanilla = VanillaRegistries.createLookup();
        ModLoader.postModBus(new GatherDataEvent(generator, new ExistingFileHelper(), vanilla, true, false));
        generator.run((path, json) -> {
        });
        Map<ResourceLocation, Registry<?>> registries = new LinkedHashMap<>(vanilla.registries());
        Map<TagKey<?>, List<String>> tags = new LinkedHashMap<>();
        List<AdvancementHolder> loadedAdvancements = new ArrayList<>();
        for (DataProvider provider : generator.getProviders()) {
            if (provider instanceof DatapackBuiltinEntriesProvider entries)
                registries.putAll(((RegistryAccess) entries.getRegistryProvider().join()).registries());
            if (provider instanceof TagsProvider<?> tagsProvider)
                tagsProvider.getBuilt().forEach((tag, values) -> tags.computeIfAbsent(tag, k -> new ArrayList<>()).addAll(values));
            if (provider instanceof RecipeProvider recipeProvider) {
                recipes.addAll(recipeProvider.getRecipes().values());
                loadedAdvancements.addAll(recipeProvider.getAdvancements().values());
            }
            if (provider instanceof AdvancementProvider advancementProvider)
                loadedAdvancements.addAll(advancementProvider.getBuilt());
            if (provider instanceof LootTableProvider lootProvider)
                lootProvider.getTables().forEach((id, table) -> lootTables.register(ResourceKey.create(Registries.LOOT_TABLE, id), table));
        }
        registryAccess = new RegistryAccess(registries);
        for (Registry<?> registry : registries.values()) {
            readJson("tags/" + registry.key().location().getPath()).forEach((id, json) -> {
                List<String> values = tags.computeIfAbsent(TagKey.create(registry.key(), id), k -> new ArrayList<>());
                json.getAsJsonObject().getAsJsonArray("values").forEach(v -> values.add(v.getAsString()));
            });
            bindTags(registry, tags);
        }
        readJson("loot_table").forEach((id, json) -> {
            if (!lootTables.containsKey(id))
                lootTables.register(ResourceKey.create(Registries.LOOT_TABLE, id), LootTable.CODEC.decode(json));
        });
        advancements = new ServerAdvancements(loadedAdvancements);
    }

    @SuppressWarnings("unchecked")
    private static <T> void bindTags(Registry<T> registry, Map<TagKey<?>, List<String>> tags) {
        Map<TagKey<T>, List<ResourceLocation>> bound = new LinkedHashMap<>();
        tags.forEach((tag, values) -> {
            if (tag.registry().location().equals(registry.key().location()))
                bound.put((TagKey<T>) tag, List.copyOf(flatten(registry, tags, values, new LinkedHashSet<>())));
        });
        registry.bindTags(bound);
    }

    /** The entry ids of a tag's values, "#tag" values replaced by that tag's own entries. */
    private static Set<ResourceLocation> flatten(Registry<?> registry, Map<TagKey<?>, List<String>> tags, List<String> values, Set<ResourceLocation> into) {
        for (String value : values) {
            if (value.startsWith("#"))
                flatten(registry, tags, tags.getOrDefault(TagKey.create(registry.key(), ResourceLocation.parse(value.substring(1))), List.of()), into);
            else
                into.add(ResourceLocation.parse(value));
        }
        return into;
    }

    /** Every data/<namespace>/<folder>/<path>.json in the classpath's folders, by namespace:path. */
    private static Map<ResourceLocation, JsonElement> readJson(String folder) {
        Map<ResourceLocation, JsonElement> found = new LinkedHashMap<>();
        try {
            Enumeration<URL> roots = ServerData.class.getClassLoader().getResources("data");
            while (roots.hasMoreElements()) {
                URL root = roots.nextElement();
                if (!root.getProtocol().equals("file"))
                    continue;
                Path data = Path.of(root.toURI());
                try (Stream<Path> namespaces = Files.list(data)) {
                    for (Path namespace : namespaces.toList()) {
                        Path base = namespace.resolve(folder);
                        if (!Files.isDirectory(base))
                            continue;
                        try (Stream<Path> files = Files.walk(base)) {
                            for (Path file : files.filter(p -> p.toString().endsWith(".json")).sorted().toList()) {
                                String path = base.relativize(file).toString().replace(java.io.File.separatorChar, '/');
                                try (Reader reader = Files.newBufferedReader(file)) {
                                    found.put(ResourceLocation.fromNamespaceAndPath(namespace.getFileName().toString(),
                                            path.substring(0, path.length() - ".json".length())), JsonParser.parseReader(reader));
                                }
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (URISyntaxException e) {
            throw new IllegalStateException(e);
        }
        return found;
    }
}
