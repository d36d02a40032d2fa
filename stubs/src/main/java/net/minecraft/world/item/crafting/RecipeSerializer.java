// Stand-in for Minecraft's RecipeSerializer: writes a kind of recipe as JSON.
package net.minecraft.world.item.crafting;

import java.util.function.BiConsumer;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public interface RecipeSerializer<T extends Recipe<?>> {
    MapCodec<T> codec();

    /** Registers minecraft:name, whose codec writes a recipe's fields; recipes are only written here, never read. */
    static <T extends Recipe<?>> RecipeSerializer<T> register(String name, BiConsumer<T, JsonObject> writer) {
        MapCodec<T> codec = new MapCodec<>() {
            @Override
            public T decode(JsonObject json) {
                // Decoding always throws, unlike Minecraft's serializers, whose codecs also read
                // recipes from data packs.
                throw new UnsupportedOperationException("Recipes are only written here, never read");
            }

            @Override
            public void encode(T recipe, JsonObject json) {
                writer.accept(recipe, json);
            }
        };
        return Registry.register(BuiltInRegistries.RECIPE_SERIALIZER, ResourceLocation.withDefaultNamespace(name), () -> codec);
    }
}
