// Stand-in for Minecraft's SmeltingRecipe: a smelting recipe.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class SmeltingRecipe extends AbstractCookingRecipe {
    public static final RecipeType<SmeltingRecipe> TYPE = new RecipeType<>() {
    };
    public static final RecipeSerializer<SmeltingRecipe> SERIALIZER = RecipeSerializer.register("smelting", AbstractCookingRecipe::write);

    public SmeltingRecipe(String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        super(TYPE, SERIALIZER, group, category, ingredient, result, experience, cookingTime);
    }
}
