// Stand-in for Minecraft's ShapelessRecipe: a crafting recipe whose ingredients may lie anywhere.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonArray;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapelessRecipe implements CraftingRecipe {
    /** {"category", "group" (when set), "result", "ingredients": [ingredient]}. */
    public static final RecipeSerializer<ShapelessRecipe> SERIALIZER = RecipeSerializer.register("crafting_shapeless", (recipe, json) -> {
        json.addProperty("category", recipe.category.getSerializedName());
        if (!recipe.group.isEmpty())
            json.addProperty("group", recipe.group);
        json.add("result", ItemStack.CODEC.encode(recipe.result));
        JsonArray ingredients = new JsonArray();
        recipe.ingredients.forEach(i -> ingredients.add(i.toJson()));
        json.add("ingredients", ingredients);
    });
    private final String group;
    private final CraftingBookCategory category;
    private final ItemStack result;
    private final NonNullList<Ingredient> ingredients;

    public ShapelessRecipe(String group, CraftingBookCategory category, ItemStack result, NonNullList<Ingredient> ingredients) {
        this.group = group;
        this.category = category;
        this.result = result;
        this.ingredients = ingredients;
    }

    @Override
    public CraftingBookCategory category() {
        return category;
    }

    /** Every non-empty stack is taken by a distinct ingredient, and every ingredient by a stack. */
    @Override
    public boolean matches(CraftingInput input, Level level) {
        List<ItemStack> stacks = new ArrayList<>(input.items().stream().filter(s -> !s.isEmpty()).toList());
        return stacks.size() == ingredients.size() && assign(stacks, 0, new boolean[stacks.size()]);
    }

    private boolean assign(List<ItemStack> stacks, int ingredient, boolean[] used) {
        if (ingredient == ingredients.size())
            return true;
        for (int i = 0; i < stacks.size(); i++)
            if (!used[i] && ingredients.get(ingredient).test(stacks.get(i))) {
                used[i] = true;
                if (assign(stacks, ingredient + 1, used))
                    return true;
                used[i] = false;
            }
        return false;
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width * height >= ingredients.size();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER;
    }
}
