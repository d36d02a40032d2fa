// Stand-in for Minecraft's Recipe: only what this mod (and the crafting stand-in) calls.
package net.minecraft.world.item.crafting;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface Recipe<T extends RecipeInput> {
    boolean matches(T input, Level level);

    ItemStack assemble(T input, HolderLookup.Provider registries);

    boolean canCraftInDimensions(int width, int height);

    /** What stays in each input slot after crafting: by default the items' crafting remainders. */
    default NonNullList<ItemStack> getRemainingItems(T input) {
        NonNullList<ItemStack> remaining = NonNullList.withSize(input.size(), ItemStack.EMPTY);
        for (int i = 0; i < remaining.size(); i++)
            if (input.getItem(i).hasCraftingRemainingItem())
                remaining.set(i, input.getItem(i).getCraftingRemainingItem());
        return remaining;
    }

    RecipeSerializer<?> getSerializer();

    RecipeType<?> getType();
}
