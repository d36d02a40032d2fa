// Stand-in for NeoForge's DatapackBuiltinEntriesProvider: builds data-driven registry entries from a
// RegistrySetBuilder and writes those of the given namespaces through the registry's codec.
package net.neoforged.neoforge.common.data;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

import com.mojang.serialization.Codec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.Registries;
import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.data.registries.RegistrySetBuilder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class DatapackBuiltinEntriesProvider implements DataProvider {
    /**
     * Only enchantments have a codec here, while NeoForge writes every data-driven registry the
     * builder names, each through its own codec.
     */
    private static final Map<ResourceLocation, Codec<?>> CODECS = Map.of(Registries.ENCHANTMENT.location(), Enchantment.DIRECT_CODEC);
    private final PackOutput output;
    private final CompletableFuture<HolderLookup.Provider> registryProvider;
    private final RegistrySetBuilder builder;
    private final Set<String> modIds;

    public DatapackBuiltinEntriesProvider(PackOutput output, CompletableFuture<HolderLookup.Provider> registries, RegistrySetBuilder builder, Set<String> modIds) {
        this.output = output;
        this.builder = builder;
        this.modIds = modIds;
        this.registryProvider = registries.thenApply(base -> builder.build((RegistryAccess) base));
    }

    /** The base lookup with this provider's entries added. */
    public CompletableFuture<HolderLookup.Provider> getRegistryProvider() {
        return registryProvider;
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        // Blocks until the lookup is built, then writes synchronously, unlike NeoForge's chained
        // futures.
        RegistryAccess built = (RegistryAccess) registryProvider.join();
        builder.getEntryKeys().forEach(key -> write(cache, built.registryOrThrow(key)));
        return CompletableFuture.completedFuture(null);
    }

    @SuppressWarnings("unchecked")
    private <T> void write(CachedOutput cache, Registry<T> registry) {
        Codec<T> codec = (Codec<T>) CODECS.get(registry.key().location());
        registry.holders().filter(h -> modIds.contains(h.key().location().getNamespace()))
                .forEach(h -> cache.writeJson(output.json("data", registry.key().location().getPath(), h.key().location()), codec.encode(h.value())));
    }

    @Override
    public String getName() {
        return "Registries";
    }
}
