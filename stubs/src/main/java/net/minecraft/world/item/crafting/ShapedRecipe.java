// Stand-in for Minecraft's ShapedRecipe: a crafting recipe with its ingredients in a fixed shape.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    /** {"category", "group" (when set), "result", "key": {symbol: ingredient}, "pattern": [rows]}. */
    public static final RecipeSerializer<ShapedRecipe> SERIALIZER = RecipeSerializer.register("crafting_shaped", (recipe, json) -> {
        json.addProperty("category", recipe.category.getSerializedName());
        if (!recipe.group.isEmpty())
            json.addProperty("group", recipe.group);
        json.add("result", ItemStack.CODEC.encode(recipe.result));
        JsonObject key = new JsonObject();
        recipe.pattern.key().forEach((symbol, ingredient) -> key.add(String.valueOf(symbol), ingredient.toJson()));
        json.add("key", key);
        JsonArray rows = new JsonArray();
        recipe.pattern.rows().forEach(rows::add);
        json.add("pattern", rows);
    });
    private final String group;
    private final CraftingBookCategory category;
    private final ShapedRecipePattern pattern;
    private final ItemStack result;

    public ShapedRecipe(String group, CraftingBookCategory category, ShapedRecipePattern pattern, ItemStack result) {
        this.group = group;
        this.category = category;
        this.pattern = pattern;
        this.result = result;
    }

    @Override
    public CraftingBookCategory category() {
        return category;
    }

    @Override
    public boolean matches(CraftingInput input, Level level) {
        return pattern.matches(input);
    }

    @Override
    public ItemStack assemble(CraftingInput input, HolderLookup.Provider registries) {
        return result.copy();
    }

    @Override
    public boolean canCraftInDimensions(int width, int height) {
        return width >= pattern.width() && height >= pattern.height();
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER;
    }
}
