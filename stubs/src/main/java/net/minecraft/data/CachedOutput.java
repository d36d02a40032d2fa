// Stand-in for Minecraft's CachedOutput: where providers write their JSON files.
package net.minecraft.data;

import java.nio.file.Path;

import com.google.gson.JsonElement;

public interface CachedOutput {
    /**
     * Minecraft's CachedOutput has writeIfNeeded(Path, byte[], HashCode), which takes serialized
     * bytes and their hash, while this stub is handed the JSON tree itself.
     */
    void writeJson(Path path, JsonElement json);
}
