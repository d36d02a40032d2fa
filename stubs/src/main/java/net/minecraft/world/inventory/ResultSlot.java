// Stand-in for Minecraft's ResultSlot: the crafting output; taking it uses up the grid's items.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeHolder;
import net.minecraft.world.item.crafting.RecipeType;

/**
 * Taking a crafting result here never calls onCraftedBy on the stack and awards no crafting stats
 * or recipes, unlike Minecraft's ResultSlot.
 */
public class ResultSlot extends Slot {
    private final CraftingContainer craftSlots;
    private final Player player;

    public ResultSlot(Player player, CraftingContainer craftSlots, Container container, int slot, int x, int y) {
        super(container, slot, x, y);
        this.player = player;
        this.craftSlots = craftSlots;
    }

    @Override
    public boolean mayPlace(ItemStack stack) {
        return false;
    }

    /** Only the whole result can be taken. */
    @Override
    public ItemStack remove(int amount) {
        // The amount asked for is ignored and the whole result is always taken, unlike Minecraft,
        // which passes the amount on and counts it toward the crafted total.
        return super.remove(getItem().getCount());
    }

    @Override
    public void onTake(Player taker, ItemStack stack) {
        CraftingInput input = craftSlots.asCraftInput();
        NonNullList<ItemStack> remaining = player.level().getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, player.level())
                .map(RecipeHolder::value).map(recipe -> recipe.getRemainingItems(input))
                .orElseGet(() -> NonNullList.withSize(input.size(), ItemStack.EMPTY));
        for (int i = 0; i < remaining.size(); i++) {
            ItemStack left = remaining.get(i);
            craftSlots.removeItem(i, 1);
            if (left.isEmpty())
                continue;
            // A remainder that matches the item still in its grid slot is not merged into that
            // slot here; it goes to the inventory or is dropped, unlike Minecraft, which grows the
            // slot's stack.
            if (craftSlots.getItem(i).isEmpty())
                craftSlots.setItem(i, left);
            else if (!player.getInventory().add(left))
                player.drop(left, false);
        }
    }
}
