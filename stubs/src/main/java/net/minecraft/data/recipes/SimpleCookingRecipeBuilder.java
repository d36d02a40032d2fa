// Stand-in for Minecraft's SimpleCookingRecipeBuilder: furnace and blast furnace recipes.
package net.minecraft.data.recipes;

import net.minecraft.core.component.DataComponents;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.AbstractCookingRecipe;
import net.minecraft.world.item.crafting.BlastingRecipe;
import net.minecraft.world.item.crafting.CookingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.SmeltingRecipe;
import net.minecraft.world.level.ItemLike;

public class SimpleCookingRecipeBuilder extends AbstractRecipeBuilder<SimpleCookingRecipeBuilder> {
    private final CookingBookCategory bookCategory;
    private final Ingredient ingredient;
    private final float experience;
    private final int cookingTime;
    private final AbstractCookingRecipe.Factory<?> factory;

    private SimpleCookingRecipeBuilder(CookingBookCategory bookCategory, RecipeCategory category, ItemLike result,
                                       Ingredient ingredient, float experience, int cookingTime, AbstractCookingRecipe.Factory<?> factory) {
        super(category, result, 1);
        this.bookCategory = bookCategory;
        this.ingredient = ingredient;
        this.experience = experience;
        this.cookingTime = cookingTime;
        this.factory = factory;
    }

    public static SimpleCookingRecipeBuilder smelting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        CookingBookCategory book = new ItemStack(result).has(DataComponents.FOOD) ? CookingBookCategory.FOOD
                : result.asItem() instanceof BlockItem ? CookingBookCategory.BLOCKS : CookingBookCategory.MISC;
        return new SimpleCookingRecipeBuilder(book, category, result, ingredient, experience, cookingTime, SmeltingRecipe::new);
    }

    public static SimpleCookingRecipeBuilder blasting(Ingredient ingredient, RecipeCategory category, ItemLike result, float experience, int cookingTime) {
        CookingBookCategory book = result.asItem() instanceof BlockItem ? CookingBookCategory.BLOCKS : CookingBookCategory.MISC;
        return new SimpleCookingRecipeBuilder(book, category, result, ingredient, experience, cookingTime, BlastingRecipe::new);
    }

    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        save(output, id, factory.create(group == null ? "" : group, bookCategory, ingredient, resultStack(), experience, cookingTime));
    }
}
