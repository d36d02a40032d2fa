/*
 * Defines a shapeless special crafting recipe that copies an attuned portal stone onto a
 * non-attuned one. matches accepts exactly one attuned stone and one non-attuned stone, in any
 * grid slots, and nothing else. assemble returns a single copy of the attuned stone, and
 * getRemainingItems hands the attuned stone back, so only the blank stone is used up.
 */
package com.dradavik.mymod.recipe;

import com.dradavik.mymod.item.custom.PortalStoneItem;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.CustomRecipe;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.level.Level;

public class PortalStoneDuplicateRecipe extends CustomRecipe {
    public PortalStoneDuplicateRecipe(CraftingBookCategory category) {
        super(category);
    }

    @Override
    public boolean matches(CraftingInput craftingInput, Level level) {
        ItemStack originStack = null;
        ItemStack duplicateStack = null;

        for (int i = 0; i < craftingInput.size(); i++) {
            var currentStack = craftingInput.getItem(i);

            if (currentStack.isEmpty()) {
                continue;
            }

            var currentItem = currentStack.getItem();

            // Any item in the grid that is not a portal stone rejects the recipe.
            if (!(currentItem instanceof PortalStoneItem)) {
                return false;
            }

            // Each slot counts once whatever its stack size, so a second slot holding either kind
            // of stone rejects the recipe.
            if (PortalStoneItem.isAttunedPortalStone(currentStack)) {
                if (originStack != null) {
                    return false;
                } else {
                    originStack = currentStack;
                }
            } else {
                if (duplicateStack != null) {
                    return false;
                } else {
                    duplicateStack = currentStack;
                }
            }
        }

        // Both roles must be filled, so a lone stone of either kind does not match.
        return originStack != null && duplicateStack != null;
    }

    @Override
    public ItemStack assemble(CraftingInput craftingInput, HolderLookup.Provider lookupProvider) {
        for (int i = 0; i < craftingInput.size(); i++) {
            var currentStack = craftingInput.getItem(i);

            if (currentStack.isEmpty()) {
                continue;
            }

            if (PortalStoneItem.isAttunedPortalStone(currentStack)) {
                // The copy keeps the attuned stone's data, so the output is attuned the same way.
                // The count is forced to 1 because the source slot may hold several stones.
                var duplicateStack = currentStack.copy();
                duplicateStack.setCount(1);
                return duplicateStack;
            }
        }

        // Reached only when the grid holds no attuned stone, which a matching grid never does.
        return ItemStack.EMPTY;
    }

    @Override
    public NonNullList<ItemStack> getRemainingItems(CraftingInput craftingInput) {
        NonNullList<ItemStack> itemStacks = NonNullList.withSize(craftingInput.size(), ItemStack.EMPTY);

        for (int i = 0; i < itemStacks.size(); i++) {
            var itemstack = craftingInput.getItem(i);

            if (!itemstack.isEmpty()) {
                // An item's own crafting remainder takes precedence over returning the stone.
                if (itemstack.hasCraftingRemainingItem()) {
                    itemStacks.set(i, itemstack.getCraftingRemainingItem());

                } else if (PortalStoneItem.isAttunedPortalStone(itemstack)) {
                    // The attuned stone is given back so it can be copied again
                    ItemStack returnedStone = itemstack.copy();
                    // One stone goes back per slot, because a craft takes one item from each slot.
                    returnedStone.setCount(1);
                    itemStacks.set(i, returnedStone);
                }
            }
        }

        return itemStacks;
    }

    @Override
    public boolean canCraftInDimensions(int pWidth, int pHeight) {
        // Every grid size is accepted; matches alone decides, from the slot contents.
        return true;
    }

    @Override
    public RecipeSerializer<?> getSerializer() {
        return ModRecipes.PORTAL_STONE_DUPLICATE_SERIALIZER.get();
    }
}
