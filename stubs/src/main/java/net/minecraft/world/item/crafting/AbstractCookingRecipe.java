// Stand-in for Minecraft's AbstractCookingRecipe: one ingredient cooked into a result.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.world.item.ItemStack;

public abstract class AbstractCookingRecipe extends SingleItemRecipe {
    protected final CookingBookCategory category;
    protected final float experience;
    protected final int cookingTime;

    protected AbstractCookingRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, String group, CookingBookCategory category, Ingredient ingredient,
                                    ItemStack result, float experience, int cookingTime) {
        super(type, serializer, group, ingredient, result);
        this.category = category;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    /** {"category", "group", "result", "ingredient", "experience", "cookingtime"}. */
    @Override
    protected void write(JsonObject json) {
        json.addProperty("category", category.getSerializedName());
        super.write(json);
        json.addProperty("experience", experience);
        json.addProperty("cookingtime", cookingTime);
    }

    @FunctionalInterface
    public interface Factory<T extends AbstractCookingRecipe> {
        T create(String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime);
    }
}
