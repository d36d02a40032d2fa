// Stand-in for Minecraft's SimpleCraftingRecipeSerializer: a special recipe saved as its category alone.
package net.minecraft.world.item.crafting;

import java.util.Locale;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

public class SimpleCraftingRecipeSerializer<T extends CraftingRecipe> implements RecipeSerializer<T> {
    private final MapCodec<T> codec;

    public SimpleCraftingRecipeSerializer(Factory<T> factory) {
        this.codec = new MapCodec<>() {
            @Override
            public T decode(JsonObject json) {
                String category = json.has("category") ? json.get("category").getAsString() : "misc";
                // An unknown category name throws here, while Minecraft's codec falls back to misc
                // for a missing or unreadable category.
                return factory.create(CraftingBookCategory.valueOf(category.toUpperCase(Locale.ROOT)));
            }

            @Override
            public void encode(T recipe, JsonObject json) {
                json.addProperty("category", recipe.category().getSerializedName());
            }
        };
    }

    @Override
    public MapCodec<T> codec() {
        return codec;
    }

    @FunctionalInterface
    public interface Factory<T extends CraftingRecipe> {
        T create(CraftingBookCategory category);
    }
}
