// Stand-in for Minecraft's PackOutput: the root folder of the generated pack.
package net.minecraft.data;

import java.nio.file.Path;

import net.minecraft.resources.ResourceLocation;

public class PackOutput {
    private final Path root;

    public PackOutput(Path root) {
        this.root = root;
    }

    /** root/assets|data/namespace/kind/path.json */
    public Path json(String packRoot, String kind, ResourceLocation id) {
        return root.resolve(packRoot).resolve(id.getNamespace()).resolve(kind).resolve(id.getPath() + ".json");
    }
}
