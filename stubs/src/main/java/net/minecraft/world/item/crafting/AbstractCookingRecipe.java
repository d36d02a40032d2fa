// Stand-in for Minecraft's AbstractCookingRecipe: one ingredient cooked into a result.
package net.minecraft.world.item.crafting;

import java.util.Locale;

import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class AbstractCookingRecipe implements Recipe<SingleRecipeInput> {
    protected final String group;
    protected final CookingBookCategory category;
    protected final Ingredient ingredient;
    protected final ItemStack result;
    protected final float experience;
    protected final int cookingTime;

    public AbstractCookingRecipe(String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime) {
        this.group = group;
        this.category = category;
        this.ingredient = ingredient;
        this.result = result;
        this.experience = experience;
        this.cookingTime = cookingTime;
    }

    @Override
    public boolean matches(SingleRecipeInput input, Level level) {
        return ingredient.test(input.item());
    }

    @Override
    public ItemStack assemble(SingleRecipeInput input, HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return true;
    }

    @Override
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    public int getCookingTime() {
        return cookingTime;
    }

    @FunctionalInterface
    public interface Factory<T extends AbstractCookingRecipe> {
        T create(String group, CookingBookCategory category, Ingredient ingredient, ItemStack result, float experience, int cookingTime);
    }

    /** {"category", "group", "ingredient", "result", "experience", "cookingtime"}. */
    public record Serializer<T extends AbstractCookingRecipe>(Factory<T> factory) implements RecipeSerializer<T> {
        @Override
        public MapCodec<T> codec() {
            return new MapCodec<>() {
                @Override
                public T decode(JsonObject json) {
                    return factory.create(json.has("group") ? json.get("group").getAsString() : "",
                            CookingBookCategory.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)),
                            Ingredient.CODEC.decode(json.get("ingredient")), ItemStack.CODEC.decode(json.get("result")),
                            json.get("experience").getAsFloat(), json.get("cookingtime").getAsInt());
                }

                @Override
                public void encode(T recipe, JsonObject json) {
                    json.addProperty("category", recipe.category.getSerializedName());
                    if (!recipe.group.isEmpty())
                        json.addProperty("group", recipe.group);
                    json.add("ingredient", Ingredient.CODEC.encode(recipe.ingredient));
                    json.add("result", ItemStack.CODEC.encode(recipe.result));
                    json.addProperty("experience", recipe.experience);
                    json.addProperty("cookingtime", recipe.cookingTime);
                }
            };
        }
    }
}
