// Stand-in for NeoForge's ItemModelProvider: item models written to
// assets/<modid>/models/item/<name>.json; parents and looked-up models must exist.
package net.neoforged.neoforge.client.model.generators;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import net.minecraft.data.CachedOutput;
import net.minecraft.data.DataProvider;
import net.minecraft.data.PackOutput;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public abstract class ItemModelProvider implements DataProvider {
    protected final PackOutput output;
    protected final String modid;
    protected final ExistingFileHelper existingFileHelper;
    private final Map<ResourceLocation, ItemModelBuilder> generatedModels = new LinkedHashMap<>();

    public ItemModelProvider(PackOutput output, String modid, ExistingFileHelper existingFileHelper) {
        this.output = output;
        this.modid = modid;
        this.existingFileHelper = existingFileHelper;
    }

    protected abstract void registerModels();

    /** A plain name goes in this mod's namespace; a path with no folder goes under item/. */
    private ResourceLocation modelLocation(String name) {
        ResourceLocation location = name.contains(":") ? ResourceLocation.parse(name) : ResourceLocation.fromNamespaceAndPath(modid, name);
        return location.getPath().contains("/") ? location : location.withPrefix("item/");
    }

    public ItemModelBuilder withExistingParent(String name, ResourceLocation parent) {
        ModelFile parentFile = getExistingFile(parent);
        ResourceLocation location = modelLocation(name);
        ItemModelBuilder builder = new ItemModelBuilder(location, parentFile);
        // A second call with the same name replaces the earlier builder, losing its textures and
        // overrides; NeoForge's getBuilder reuses the existing builder and only sets its parent.
        generatedModels.put(location, builder);
        existingFileHelper.trackGenerated(location, "assets", ".json", "models");
        return builder;
    }

    public ItemModelBuilder withExistingParent(String name, String parent) {
        return withExistingParent(name, ResourceLocation.parse(parent));
    }

    public ModelFile getExistingFile(ResourceLocation path) {
        ResourceLocation location = path.getPath().contains("/") ? path : path.withPrefix("item/");
        if (!existingFileHelper.exists(location, "assets", ".json", "models"))
            throw new IllegalStateException("Model " + location + " does not exist");
        return new ModelFile(location);
    }

    @Override
    public CompletableFuture<?> run(CachedOutput cache) {
        generatedModels.clear();
        registerModels();
        generatedModels.forEach((location, builder) -> cache.writeJson(output.json("assets", "models", location), builder.toJson()));
        return CompletableFuture.completedFuture(null);
    }

    @Override
    public String getName() {
        return "Item Models: " + modid;
    }
}
