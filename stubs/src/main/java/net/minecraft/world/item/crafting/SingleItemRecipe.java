// Stand-in for Minecraft's SingleItemRecipe: one ingredient made into a result (the stonecutter's; here
// also the base of the furnace recipes).
package net.minecraft.world.item.crafting;

import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class SingleItemRecipe implements Recipe<SingleRecipeInput> {
    private final RecipeType<?> type;
    private final RecipeSerializer<?> serializer;
    protected final String group;
    protected final Ingredient ingredient;
    protected final ItemStack result;

    protected SingleItemRecipe(RecipeType<?> type, RecipeSerializer<?> serializer, String group, Ingredient ingredient, ItemStack result) {
        this.type = type;
        this.serializer = serializer;
        this.group = group;
        this.ingredient = ingredient;
        this.result = result;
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
    public RecipeSerializer<?> getSerializer() {
        return serializer;
    }

    @Override
    public RecipeType<?> getType() {
        return type;
    }

    /** {"group" (when set), "result", "ingredient"}. */
    protected void write(JsonObject json) {
        if (!group.isEmpty())
            json.addProperty("group", group);
        json.add("result", ItemStack.CODEC.encode(result));
        json.add("ingredient", ingredient.toJson());
    }
}
