// Stand-in for Minecraft's RegistrySetBuilder: registries built by bootstrap functions.
package net.minecraft.data.registries;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.Holder;
import net.minecraft.core.HolderGetter;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.data.worldgen.BootstrapContext;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class RegistrySetBuilder {
    private final Map<ResourceKey<? extends Registry<?>>, RegistryBootstrap<?>> entries = new LinkedHashMap<>();

    public <T> RegistrySetBuilder add(ResourceKey<? extends Registry<T>> key, RegistryBootstrap<T> bootstrap) {
        entries.put(key, bootstrap);
        return this;
    }

    public java.util.Set<ResourceKey<? extends Registry<?>>> getEntryKeys() {
        return entries.keySet();
    }

    /** The registries of base, each added one made anew: base's entries first, then the bootstrap's. */
    public RegistryAccess build(RegistryAccess base) {
        // Minecraft's build returns a HolderLookup.Provider, not a RegistryAccess as this stub
        // does.
        Map<ResourceLocation, Registry<?>> registries = new LinkedHashMap<>(base.registries());
        RegistryAccess result = new RegistryAccess(registries);
        entries.forEach((key, bootstrap) -> registries.put(key.location(), fill(base, result, key, bootstrap)));
        return result;
    }

    @SuppressWarnings("unchecked")
    private static <T> Registry<T> fill(RegistryAccess base, RegistryAccess result, ResourceKey<? extends Registry<?>> key, RegistryBootstrap<?> bootstrap) {
        ResourceKey<? extends Registry<T>> registryKey = (ResourceKey<? extends Registry<T>>) key;
        Registry<T> registry = new Registry<>(registryKey);
        base.<T>registry(registryKey).ifPresent(old -> old.holders().forEach(h -> registry.register(h.key(), h.value())));
        ((RegistryBootstrap<T>) bootstrap).run(new BootstrapContext<>() {
            @Override
            public Holder.Reference<T> register(ResourceKey<T> entryKey, T value) {
                return registry.register(entryKey, value);
            }

            @Override
            public <S> HolderGetter<S> lookup(ResourceKey<? extends Registry<? extends S>> lookupKey) {
                return lookupKey.location().equals(registryKey.location()) ? (HolderGetter<S>) registry.asLookup() : result.lookupOrThrow(lookupKey);
            }
        });
        return registry;
    }

    @FunctionalInterface
    public interface RegistryBootstrap<T> {
        void run(BootstrapContext<T> context);
    }
}
