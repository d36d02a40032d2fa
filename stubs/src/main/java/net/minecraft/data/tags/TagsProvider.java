// Stand-in for Minecraft's TagsProvider: tags of one registry, written to
// data/<ns>/tags/<registry>/<path>.json as {"values": [...]} (entry ids, "#" and a tag id for tags).
package net.minecraft.data.tags;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;
import java.util.function.Function;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

public abstract class TagsProvider<T> implements DataProvider {
    protected final PackOutput output;
    protected final ResourceKey<? extends Registry<T>> registryKey;
    protected final String modId;
    private final CompletableFuture<HolderLookup.Provider> lookupProvider;
    private final Map<TagKey<T>, List<String>> builders = new LinkedHashMap<>();
    private final CompletableFuture<Void> contentsDone = new CompletableFuture<>();

    protected TagsProvider(PackOutput output, ResourceKey<? extends Registry<T>> registryKey, CompletableFuture<HolderLookup.Provider> lookupProvider, String modId) {
        this.output = output;
        this.registryKey = registryKey;
        this.lookupProvider = lookupProvider;
        this.modId = modId;
    }

    protected abstract void addTags(HolderLookup.Provider provider);

    protected TagAppender<T> tag(TagKey<T> tag) {
        return new TagAppender<>(builders.computeIfAbsent(tag, k -> new ArrayList<>()), BuiltInRegistries.registry(registryKey));
    }

    /** This provider's tags, once it has run. */
    public CompletableFuture<TagLookup<T>> contentsGetter() {
        return contentsDone.thenApply(v -> tag -> Optional.ofNullable(builders.get(tag)));
    }

    public Map<TagKey<T>, List<String>> getBuilt() {
        return builders;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        builders.clear();
        // The lookup is joined and addTags runs at once, blocking the caller, unlike Minecraft,
        // which chains this work on the lookup future.
        addTags(lookupProvider.join());
        String kind = "tags/" + registryKey.location().getPath();
        // Values are written without checking that the named entries or tags exist, unlike
        // Minecraft, which fails the run on missing references.
        builders.forEach((tag, values) -> {
            JsonArray array = new JsonArray();
            values.forEach(array::add);
            JsonObject json = new JsonObject();
            json.add("values", array);
            cache.writeJson(output.json("data", kind, tag.location()), json);
        });
        contentsDone.complete(null);
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Tags for " + registryKey.location() + " mod id " + modId;
    }

    /** A tag's values: an entry id, or "#" and the id of a tag whose values it takes. */
    public interface TagLookup<T> extends Function<TagKey<T>, Optional<List<String>>> {
    }

    public static class TagAppender<T> {
        private final List<String> values;
        private final Registry<T> registry;

        TagAppender(List<String> values, Registry<T> registry) {
            this.values = values;
            this.registry = registry;
        }

        @SafeVarargs
        public final TagAppender<T> add(T... entries) {
            for (T entry : entries)
                values.add(registry.getKey(entry).toString());
            return this;
        }

        public TagAppender<T> addTag(TagKey<T> tag) {
            values.add("#" + tag.location());
            return this;
        }

        @SafeVarargs
        public final TagAppender<T> addTags(TagKey<T>... tags) {
            for (TagKey<T> tag : tags)
                addTag(tag);
            return this;
        }
    }
}
