// Stand-in for Minecraft's RecipeOutput: takes each built recipe with its unlock advancement.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Recipe;

import org.jetbrains.annotations.Nullable;

public interface RecipeOutput {
    void accept(ResourceLocation id, Recipe<?> recipe, @Nullable AdvancementHolder advancement);

    default Advancement.Builder advancement() {
        return Advancement.Builder.advancement().parent(RecipeBuilder.ROOT_RECIPE_ADVANCEMENT);
    }
}
