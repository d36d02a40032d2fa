// Stand-in for NeoForge's ExistingFileHelper: whether a resource exists, on the classpath or
// generated earlier in this run; the minecraft namespace is taken as present.
package net.neoforged.neoforge.common.data;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public class ExistingFileHelper {
    private final Set<String> generated = new HashSet<>();

    /** packRoot is "assets" or "data"; the file is packRoot/namespace/prefix/path+suffix. */
    public boolean exists(ResourceLocation location, String packRoot, String suffix, String prefix) {
        String path = path(location, packRoot, suffix, prefix);
        // NeoForge looks up minecraft paths in the vanilla resources like any other, so a missing
        // vanilla file fails there but passes here.
        return location.getNamespace().equals(ResourceLocation.DEFAULT_NAMESPACE) || generated.contains(path)
                || ExistingFileHelper.class.getClassLoader().getResource(path) != null;
    }

    public void trackGenerated(ResourceLocation location, String packRoot, String suffix, String prefix) {
        generated.add(path(location, packRoot, suffix, prefix));
    }

    private static String path(ResourceLocation location, String packRoot, String suffix, String prefix) {
        return packRoot + "/" + location.getNamespace() + "/" + prefix + "/" + location.getPath() + suffix;
    }
}
