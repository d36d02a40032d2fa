// Stand-in for Minecraft's RecipeBuilder: builds a recipe and saves it under an id.
package net.minecraft.data.recipes;

import net.minecraft.advancements.Criterion;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.CraftingBookCategory;

import org.jetbrains.annotations.Nullable;

public interface RecipeBuilder {
    ResourceLocation ROOT_RECIPE_ADVANCEMENT = ResourceLocation.withDefaultNamespace("recipes/root");

    RecipeBuilder unlockedBy(String name, Criterion<?> criterion);

    RecipeBuilder group(@Nullable String group);

    Item getResult();

    void save(RecipeOutput output, ResourceLocation id);

    /** Saved under the result item's id. */
    default void save(RecipeOutput output) {
        save(output, BuiltInRegistries.ITEM.getKey(getResult()));
    }

    default void save(RecipeOutput output, String id) {
        ResourceLocation location = ResourceLocation.parse(id);
        if (location.equals(BuiltInRegistries.ITEM.getKey(getResult())))
            throw new IllegalStateException("Recipe " + id + " should remove its 'save' argument as it is equal to default one");
        save(output, location);
    }

    static CraftingBookCategory determineBookCategory(RecipeCategory category) {
        return switch (category) {
            case BUILDING_BLOCKS -> CraftingBookCategory.BUILDING;
            case COMBAT -> CraftingBookCategory.EQUIPMENT;
            // TOOLS and REDSTONE also fall to MISC in this stub, unlike Minecraft, which files
            // TOOLS under EQUIPMENT and REDSTONE under REDSTONE.
            default -> CraftingBookCategory.MISC;
        };
    }
}
