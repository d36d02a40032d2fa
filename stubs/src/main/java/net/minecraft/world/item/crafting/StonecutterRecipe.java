// Stand-in for Minecraft's StonecutterRecipe: one ingredient cut into a result.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public class StonecutterRecipe extends SingleItemRecipe {
    public static final RecipeType<StonecutterRecipe> TYPE = new RecipeType<>() {
    };
    public static final RecipeSerializer<StonecutterRecipe> SERIALIZER = RecipeSerializer.register("stonecutting", SingleItemRecipe::write);

    public StonecutterRecipe(String group, Ingredient ingredient, ItemStack result) {
        super(TYPE, SERIALIZER, group, ingredient, result);
    }
}
