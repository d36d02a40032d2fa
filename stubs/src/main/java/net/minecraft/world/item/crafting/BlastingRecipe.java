// Stand-in for Minecraft's BlastingRecipe: a blasting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class BlastingRecipe extends AbstractCookingRecipe {
    public static final RecipeType<BlastingRecipe> TYPE = new RecipeType<>() {
    };
    public static final RecipeSerializer<BlastingRecipe> SERIALIZER = RecipeSerializer.register("blasting", AbstractCookingRecipe::write);

    public BlastingRecipe(String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        super(TYPE, SERIALIZER, group, category, ingredient, result, experience, cookingTime);
    }
}
