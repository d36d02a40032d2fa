// Stand-in for Minecraft's Registry: a map from ids to Holder.Reference entries, with tags.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> implements Iterable<T> {
    public static final ResourceLocation ROOT_REGISTRY_NAME = ResourceLocation.withDefaultNamespace("root");
    private final ResourceKey<? extends Registry<T>> key;
    private final Map<ResourceLocation, Holder.Reference<T>> byLocation = new LinkedHashMap<>();
    private final Map<T, Holder.Reference<T>> byValue = new IdentityHashMap<>();
    private final Map<TagKey<T>, List<Holder<T>>> tags = new LinkedHashMap<>();

    public Registry(ResourceKey<? extends Registry<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T register(Registry<V> registry, ResourceLocation location, T value) {
        registry.register(ResourceKey.create(registry.key(), location), value);
        return value;
    }

    /**
     * Registration is accepted at any time because this stub never freezes a registry, while
     * Minecraft's registries throw once they are frozen after startup.
     */
    public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
        if (byLocation.containsKey(entryKey.location()))
            throw new IllegalStateException("Duplicate registration " + entryKey);
        Holder.Reference<T> holder = new Holder.Reference<>(this, entryKey, value);
        byLocation.put(entryKey.location(), holder);
        byValue.put(value, holder);
        return holder;
    }

    public ResourceKey<? extends Registry<T>> key() {
        return key;
    }

    /**
     * A missing id gives null in every registry here, block and item included, unlike Minecraft's
     * defaulted registries, which return their default entry.
     */
    public T get(ResourceLocation location) {
        Holder.Reference<T> holder = byLocation.get(location);
        return holder == null ? null : holder.value();
    }

    public T get(ResourceKey<T> entryKey) {
        return get(entryKey.location());
    }

    public ResourceLocation getKey(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder == null ? null : holder.key().location();
    }

    public Optional<ResourceKey<T>> getResourceKey(T value) {
        return Optional.ofNullable(byValue.get(value)).map(Holder.Reference::key);
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> entryKey) {
        return Optional.ofNullable(byLocation.get(entryKey.location()));
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceLocation location) {
        return Optional.ofNullable(byLocation.get(location));
    }

    public Holder.Reference<T> getHolderOrThrow(ResourceKey<T> entryKey) {
        return getHolder(entryKey).orElseThrow(() -> new IllegalStateException("Missing key in " + key.location() + ": " + entryKey));
    }

    /** The registered holder of a value, or a direct holder when it is not registered. */
    public Holder<T> wrapAsHolder(T value) {
        Holder.Reference<T> holder = byValue.get(value);
        return holder != null ? holder : Holder.direct(value);
    }

    public boolean containsKey(ResourceLocation location) {
        return byLocation.containsKey(location);
    }

    public Stream<T> stream() {
        return byLocation.values().stream().map(Holder.Reference::value);
    }

    public Stream<Holder.Reference<T>> holders() {
        return byLocation.values().stream();
    }

    @Override
    public Iterator<T> iterator() {
        return stream().iterator();
    }

    /** This registry seen as a lookup of holders and tags. */
    public HolderLookup.RegistryLookup<T> asLookup() {
        Registry<T> registry = this;
        return new HolderLookup.RegistryLookup<>() {
            @Override
            public Optional<Holder.Reference<T>> get(ResourceKey<T> entryKey) {
                return registry.getHolder(entryKey);
            }

            @Override
            public Optional<HolderSet.Named<T>> get(TagKey<T> tag) {
                return Optional.of(new HolderSet.Named<>(registry, tag));
            }
        };
    }

    /** Replaces the tags, as a data load does. Ids that name no entry are skipped. */
    public void bindTags(Map<TagKey<T>, List<ResourceLocation>> newTags) {
        tags.clear();
        newTags.forEach((tag, ids) -> {
            List<Holder<T>> holders = new ArrayList<>();
            for (ResourceLocation id : ids) {
                Holder.Reference<T> holder = byLocation.get(id);
                if (holder != null)
                    holders.add(holder);
            }
            tags.put(tag, holders);
        });
    }

    public List<Holder<T>> tagContents(TagKey<T> tag) {
        return tags.getOrDefault(tag, List.of());
    }

    public boolean tagContains(TagKey<T> tag, Holder<T> holder) {
        return tagContents(tag).stream().anyMatch(h -> h.is(holder));
    }

    @Override
    public String toString() {
        return "Registry[" + key.location() + "]";
    }
}
