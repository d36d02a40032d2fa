// Stand-in for Minecraft's Container: only what this mod calls.
package net.minecraft.world;

import net.minecraft.world.item.ItemStack;

public interface Container {
    int getContainerSize();

    ItemStack getItem(int slot);

    void setItem(int slot, ItemStack stack);

    void setChanged();

    /**
     * Minecraft's Container leaves removeItem, removeItemNoUpdate and clearContent abstract; here
     * they have default bodies.
     */
    default ItemStack removeItem(int slot, int amount) {
        ItemStack stack = getItem(slot);
        ItemStack taken = stack.isEmpty() || amount <= 0 ? ItemStack.EMPTY : stack.split(amount);
        if (!taken.isEmpty())
            setChanged();
        return taken;
    }

    default ItemStack removeItemNoUpdate(int slot) {
        ItemStack stack = getItem(slot);
        setItem(slot, ItemStack.EMPTY);
        return stack;
    }

    default int getMaxStackSize() {
        return 99;
    }

    default int getMaxStackSize(ItemStack stack) {
        return Math.min(getMaxStackSize(), stack.getMaxStackSize());
    }

    default void clearContent() {
        for (int i = 0; i < getContainerSize(); i++)
            setItem(i, ItemStack.EMPTY);
    }
}
