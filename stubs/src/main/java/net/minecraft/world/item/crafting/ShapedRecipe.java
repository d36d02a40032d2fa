// Stand-in for Minecraft's ShapedRecipe: a crafting recipe with its ingredients in a fixed shape.
package net.minecraft.world.item.crafting;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.mojang.serialization.MapCodec;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ShapedRecipe implements CraftingRecipe {
    /** {"category", "group", "key": {symbol: ingredient}, "pattern": [rows], "result": stack}. */
    private static final MapCodec<ShapedRecipe> CODEC = new MapCodec<>() {
        @Override
        public ShapedRecipe decode(JsonObject json) {
            Map<Character, Ingredient> key = new HashMap<>();
            json.getAsJsonObject("key").entrySet().forEach(e -> key.put(e.getKey().charAt(0), Ingredient.CODEC.decode(e.getValue())));
            List<String> rows = new ArrayList<>();
            json.getAsJsonArray("pattern").forEach(e -> rows.add(e.getAsString()));
            return new ShapedRecipe(json.has("group") ? json.get("group").getAsString() : "",
                    CraftingBookCategory.valueOf(json.get("category").getAsString().toUpperCase(Locale.ROOT)),
                    ShapedRecipePattern.of(key, rows), ItemStack.CODEC.decode(json.get("result")));
        }

        @Override
        public void encode(ShapedRecipe recipe, JsonObject json) {
            json.addProperty("category", recipe.category.getSerializedName());
            if (!recipe.group.isEmpty())
                json.addProperty("group", recipe.group);
            JsonObject key = new JsonObject();
            JsonArray rows = new JsonArray();
            ShapedRecipePattern pattern = recipe.pattern;
            List<Ingredient> symbols = new ArrayList<>();
            for (int y = 0; y < pattern.height(); y++) {
                StringBuilder row = new StringBuilder();
                for (int x = 0; x < pattern.width(); x++) {
                    Ingredient ingredient = pattern.ingredients().get(x + y * pattern.width());
                    if (ingredient.isEmpty()) {
                        row.append(' ');
                        continue;
                    }
                    if (!symbols.contains(ingredient)) {
                        symbols.add(ingredient);
                        key.add(String.valueOf((char) ('A' + symbols.size() - 1)), Ingredient.CODEC.encode(ingredient));
                    }
                    row.append((char) ('A' + symbols.indexOf(ingredient)));
                }
                rows.add(row.toString());
            }
            json.add("key", key);
            json.add("pattern", rows);
            json.add("result", ItemStack.CODEC.encode(recipe.result));
        }
    };
    public static final RecipeSerializer<ShapedRecipe> SERIALIZER = Registry.register(BuiltInRegistries.RECIPE_SERIALIZER,
            ResourceLocation.withDefaultNamespace("crafting_shaped"), (RecipeSerializer<ShapedRecipe>) () -> CODEC);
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

    public String getGroup() {
        return group;
    }

    public ShapedRecipePattern getPattern() {
        return pattern;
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
    public ItemStack getResultItem(HolderLookup.Provider registries) {
        return result;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return SERIALIZER;
    }
}
