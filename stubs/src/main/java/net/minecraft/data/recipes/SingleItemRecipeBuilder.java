// Stand-in for Minecraft's SingleItemRecipeBuilder: one ingredient into a result (the stonecutter).
package net.minecraft.data.recipes;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.StonecutterRecipe;
import net.minecraft.world.level.ItemLike;

public class SingleItemRecipeBuilder extends AbstractRecipeBuilder<SingleItemRecipeBuilder> {
    private final Ingredient ingredient;

    private SingleItemRecipeBuilder(RecipeCategory category, Ingredient ingredient, ItemLike result, int count) {
        super(category, result, count);
        this.ingredient = ingredient;
    }

    public static SingleItemRecipeBuilder stonecutting(Ingredient ingredient, RecipeCategory category, ItemLike result, int count) {
        return new SingleItemRecipeBuilder(category, ingredient, result, count);
    }

    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        save(output, id, new StonecutterRecipe(group == null ? "" : group, ingredient, resultStack()));
    }
}
