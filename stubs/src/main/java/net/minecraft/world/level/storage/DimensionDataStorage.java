// Stand-in for Minecraft's DimensionDataStorage: a level's SavedData by name, read from
// <dir>/<name>.dat when first asked for, and written back there on save while dirty.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.NbtIo;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private final Path dir;
    private final HolderLookup.Provider registries;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path dir, HolderLookup.Provider registries) {
        this.dir = dir;
        this.registries = registries;
    }

    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        T data = get(factory, name);
        if (data == null) {
            data = factory.constructor().get();
            cache.put(name, data);
        }
        return data;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T get(SavedData.Factory<T> factory, String name) {
        SavedData data = cache.get(name);
        if (data == null) {
            Path file = dir.resolve(name + ".dat");
            // A missing file gives null and nothing is cached, so every later call checks the disk
            // again; Minecraft caches the absence and does not look again.
            if (!Files.exists(file))
                return null;
            try {
                data = factory.deserializer().apply(NbtIo.read(file), registries);
            } catch (IOException e) {
                // A failed read throws here, while Minecraft logs the load error and returns null.
                throw new UncheckedIOException(e);
            }
            cache.put(name, data);
        }
        return (T) data;
    }

    public void save() {
        cache.forEach((name, data) -> {
            if (!data.isDirty())
                return;
            try {
                NbtIo.write(data.save(new CompoundTag(), registries), dir.resolve(name + ".dat"));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            data.setDirty(false);
        });
    }
}
