// Stand-in for Minecraft's ShapedRecipeBuilder: rows of symbols, each symbol an ingredient.
package net.minecraft.data.recipes;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.ShapedRecipe;
import net.minecraft.world.item.crafting.ShapedRecipePattern;
import net.minecraft.world.level.ItemLike;

public class ShapedRecipeBuilder extends AbstractRecipeBuilder<ShapedRecipeBuilder> {
    private final List<String> rows = new ArrayList<>();
    private final Map<Character, Ingredient> key = new LinkedHashMap<>();

    private ShapedRecipeBuilder(RecipeCategory category, ItemLike result, int count) {
        super(category, result, count);
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result) {
        return shaped(category, result, 1);
    }

    public static ShapedRecipeBuilder shaped(RecipeCategory category, ItemLike result, int count) {
        return new ShapedRecipeBuilder(category, result, count);
    }

    public ShapedRecipeBuilder define(Character symbol, TagKey<Item> tag) {
        return define(symbol, Ingredient.of(tag));
    }

    public ShapedRecipeBuilder define(Character symbol, ItemLike item) {
        return define(symbol, Ingredient.of(item));
    }

    /**
     * A space can be defined as a symbol in this stub, unlike Minecraft's builder, which rejects '
     * ' as reserved.
     */
    public ShapedRecipeBuilder define(Character symbol, Ingredient ingredient) {
        if (key.put(symbol, ingredient) != null)
            throw new IllegalArgumentException("Symbol '" + symbol + "' is already defined");
        return this;
    }

    public ShapedRecipeBuilder pattern(String row) {
        if (!rows.isEmpty() && row.length() != rows.get(0).length())
            throw new IllegalArgumentException("Pattern must be the same width on every line");
        rows.add(row);
        return this;
    }

    @Override
    public void save(RecipeOutput output, ResourceLocation id) {
        for (String row : rows)
            for (char symbol : row.toCharArray())
                if (symbol != ' ' && !key.containsKey(symbol))
                    throw new IllegalStateException("Pattern of " + id + " uses undefined symbol '" + symbol + "'");
        save(output, id, new ShapedRecipe(group == null ? "" : group, RecipeBuilder.determineBookCategory(category), ShapedRecipePattern.of(key, rows), resultStack()));
    }
}
