// Stand-in for Minecraft's Inventory: a player's 36 slots (0-8 the hotbar), the selected hotbar slot,
// four armour slots (36 feet to 39 head) and the offhand (40).
package net.minecraft.world.entity.player;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public static final int INVENTORY_SIZE = 36;
    public static final int SLOT_OFFHAND = 40;
    public final NonNullList<ItemStack> items = NonNullList.withSize(INVENTORY_SIZE, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armor = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offhand = NonNullList.withSize(1, ItemStack.EMPTY);
    private final List<NonNullList<ItemStack>> compartments = List.of(items, armor, offhand);
    public int selected;
    public final Player player;

    public Inventory(Player player) {
        this.player = player;
    }

    public ItemStack getSelected() {
        return items.get(selected);
    }

    /** The worn or held stack of a slot (armour by the slot's index, feet 0 to head 3). */
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return switch (slot) {
            case MAINHAND -> getSelected();
            case OFFHAND -> offhand.get(0);
            case FEET, LEGS, CHEST, HEAD -> armor.get(slot.getIndex());
            // A player has no body (animal armour) slot.
            default -> ItemStack.EMPTY;
        };
    }

    public void setItemBySlot(EquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND -> items.set(selected, stack);
            case OFFHAND -> offhand.set(0, stack);
            case FEET, LEGS, CHEST, HEAD -> armor.set(slot.getIndex(), stack);
            default -> {
            }
        }
    }

    @Override
    public int getContainerSize() {
        return items.size() + armor.size() + offhand.size();
    }

    @Override
    public ItemStack getItem(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size())
                return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.EMPTY;
    }

    @Override
    public void setItem(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    /**
     * Counts no change here, while Minecraft's increments the inventory's change counter.
     */
    @Override
    public void setChanged() {
    }

    /**
     * Puts the stack in: first onto matching stacks (the selected slot, then the offhand, then in
     * order), then into free slots. The stack keeps what did not fit; true when all of it went in.
     */
    public boolean add(ItemStack stack) {
        // Minecraft's add returns true when any of the stack went in, and for a creative player it
        // voids what does not fit; this stub does neither.
        if (stack.isEmpty())
            return false;
        if (stack.isStackable()) {
            mergeInto(stack, selected);
            mergeInto(stack, SLOT_OFFHAND);
            for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++)
                mergeInto(stack, i);
        }
        for (int i = 0; i < INVENTORY_SIZE && !stack.isEmpty(); i++)
            if (items.get(i).isEmpty())
                items.set(i, stack.split(stack.getMaxStackSize()));
        return stack.isEmpty();
    }

    private void mergeInto(ItemStack stack, int slot) {
        ItemStack target = getItem(slot);
        if (target.isEmpty() || !ItemStack.isSameItemSameComponents(stack, target))
            return;
        int amount = Math.min(stack.getCount(), getMaxStackSize(target) - target.getCount());
        if (amount > 0) {
            target.grow(amount);
            stack.shrink(amount);
        }
    }

    /**
     * Counts the matching items here and in the extra container (maxCount 0), or removes up to
     * maxCount of them (all when negative); returns how many were counted or removed.
     */
    public int clearOrCountMatchingItems(Predicate<ItemStack> filter, int maxCount, Container extra) {
        int total = 0;
        // The stack carried on the cursor of the open menu is left out here, while Minecraft's
        // also counts or clears it.
        for (Container container : List.of(this, extra))
            for (int i = 0; i < container.getContainerSize(); i++) {
                ItemStack stack = container.getItem(i);
                if (stack.isEmpty() || !filter.test(stack))
                    continue;
                int amount = maxCount < 0 ? stack.getCount() : maxCount == 0 ? stack.getCount() : Math.min(stack.getCount(), maxCount - total);
                if (maxCount != 0) {
                    stack.shrink(amount);
                    if (stack.isEmpty())
                        container.setItem(i, ItemStack.EMPTY);
                    else
                        container.setChanged();
                }
                total += amount;
                if (maxCount > 0 && total >= maxCount)
                    return total;
            }
        return total;
    }

    /** Copies every slot of another inventory (a respawned player keeping their items). */
    public void replaceWith(Inventory other) {
        for (int i = 0; i < getContainerSize(); i++)
            setItem(i, other.getItem(i));
        selected = other.selected;
    }

    /** Empties the inventory, dropping every stack at the player. */
    public void dropAll() {
        for (int i = 0; i < getContainerSize(); i++) {
            ItemStack stack = removeItemNoUpdate(i);
            if (!stack.isEmpty())
                player.drop(stack, true);
        }
    }
}
