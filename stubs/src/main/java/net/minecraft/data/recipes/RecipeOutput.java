// Stand-in for Minecraft's RecipeOutput: takes each built recipe with its unlock advancement.
package net.minecraft.data.recipes;

import com.google.gson.JsonObject;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

import org.jetbrains.annotations.Nullable;

public interface RecipeOutput {
    /** The recipe with its JSON, as the stand-in builders write it. */
    void accept(ResourceLocation id, Recipe<?> recipe, @Nullable AdvancementHolder advancement, JsonObject json);

    /** A recipe written through its serializer's codec. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    default void accept(ResourceLocation id, Recipe<?> recipe, @Nullable AdvancementHolder advancement) {
        JsonObject json = new JsonObject();
        json.addProperty("type", BuiltInRegistries.RECIPE_SERIALIZER.getKey(recipe.getSerializer()).toString());
        ((com.mojang.serialization.MapCodec) recipe.getSerializer().codec()).encode(recipe, json);
        accept(id, recipe, advancement, json);
    }

    default Advancement.Builder advancement() {
        return Advancement.Builder.advancement().parent(RecipeBuilder.ROOT_RECIPE_ADVANCEMENT);
    }
}
