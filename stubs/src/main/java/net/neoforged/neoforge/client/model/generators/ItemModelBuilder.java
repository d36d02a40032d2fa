// Stand-in for NeoForge's ItemModelBuilder: an item model's parent, textures and overrides, as JSON.
package net.neoforged.neoforge.client.model.generators;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.resources.ResourceLocation;

public class ItemModelBuilder extends ModelFile {
    private final ModelFile parent;
    private final Map<String, ResourceLocation> textures = new LinkedHashMap<>();
    private final List<OverrideBuilder> overrides = new ArrayList<>();

    public ItemModelBuilder(ResourceLocation location, ModelFile parent) {
        super(location);
        this.parent = parent;
    }

    /**
     * NeoForge checks through the ExistingFileHelper that the texture exists and throws
     * IllegalArgumentException if it does not; this stub stores any texture unchecked.
     */
    public ItemModelBuilder texture(String key, ResourceLocation texture) {
        textures.put(key, texture);
        return this;
    }

    public OverrideBuilder override() {
        OverrideBuilder override = new OverrideBuilder();
        overrides.add(override);
        return override;
    }

    public JsonObject toJson() {
        JsonObject json = new JsonObject();
        json.addProperty("parent", parent.getLocation().toString());
        if (!textures.isEmpty()) {
            JsonObject texturesJson = new JsonObject();
            textures.forEach((key, texture) -> texturesJson.addProperty(key, texture.toString()));
            json.add("textures", texturesJson);
        }
        if (!overrides.isEmpty()) {
            JsonArray array = new JsonArray();
            overrides.forEach(o -> {
                JsonObject predicate = new JsonObject();
                o.predicates.forEach((key, value) -> predicate.addProperty(key.toString(), value));
                JsonObject override = new JsonObject();
                override.add("predicate", predicate);
                override.addProperty("model", o.model.getLocation().toString());
                array.add(override);
            });
            json.add("overrides", array);
        }
        return json;
    }

    public class OverrideBuilder {
        private final Map<ResourceLocation, Float> predicates = new LinkedHashMap<>();
        private ModelFile model;

        /**
         * This stub takes the model as given, while NeoForge's OverrideBuilder asserts that the
         * model file exists.
         */
        public OverrideBuilder model(ModelFile model) {
            this.model = model;
            return this;
        }

        public OverrideBuilder predicate(ResourceLocation key, float value) {
            predicates.put(key, value);
            return this;
        }

        public ItemModelBuilder end() {
            return ItemModelBuilder.this;
        }
    }
}
