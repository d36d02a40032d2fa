// Stand-in for Minecraft's SingleRecipeInput: the one stack a furnace recipe takes.
package net.minecraft.world.item.crafting;

import net.minecraft.world.item.ItemStack;

public record SingleRecipeInput(ItemStack item) implements RecipeInput {
    @Override
    public ItemStack getItem(int index) {
        // Minecraft rejects any index but 0.
        return item;
    }

    @Override
    public int size() {
        return 1;
    }
}
