// Stand-in for Minecraft's ShapedRecipePattern: a shaped recipe's grid of ingredients.
package net.minecraft.world.item.crafting;

import java.util.List;
import java.util.Map;

import net.minecraft.core.NonNullList;

public record ShapedRecipePattern(int width, int height, NonNullList<Ingredient> ingredients, Map<Character, Ingredient> key, List<String> rows) {
    /** Each character of the rows names an ingredient of the key; a space is an empty cell. The key and rows are kept to be written. */
    public static ShapedRecipePattern of(Map<Character, Ingredient> key, List<String> rows) {
        // Unlike Minecraft, rows are not checked for equal length, blank edge rows and columns are
        // not trimmed, and key symbols the rows never use are not rejected.
        int width = rows.get(0).length();
        NonNullList<Ingredient> ingredients = NonNullList.withSize(width * rows.size(), Ingredient.EMPTY);
        for (int row = 0; row < rows.size(); row++)
            for (int column = 0; column < width; column++) {
                char symbol = rows.get(row).charAt(column);
                ingredients.set(column + row * width, symbol == ' ' ? Ingredient.EMPTY : key.get(symbol));
            }
        return new ShapedRecipePattern(width, rows.size(), ingredients, key, rows);
    }

    /** Matches the grid with the pattern at any offset (or mirrored); the other cells must be empty. */
    public boolean matches(CraftingInput input) {
        for (int dx = 0; dx <= input.width() - width; dx++)
            for (int dy = 0; dy <= input.height() - height; dy++)
                if (matches(input, dx, dy, false) || matches(input, dx, dy, true))
                    return true;
        return false;
    }

    private boolean matches(CraftingInput input, int dx, int dy, boolean mirrored) {
        for (int x = 0; x < input.width(); x++)
            for (int y = 0; y < input.height(); y++) {
                int px = x - dx;
                int py = y - dy;
                Ingredient ingredient = Ingredient.EMPTY;
                if (px >= 0 && py >= 0 && px < width && py < height)
                    ingredient = ingredients.get((mirrored ? width - px - 1 : px) + py * width);
                if (!ingredient.test(input.getItem(x, y)))
                    return false;
            }
        return true;
    }
}
