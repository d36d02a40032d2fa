// Stand-in for Minecraft's AbstractContainerMenu: slots, the cursor stack, and clicks on slots.
package net.minecraft.world.inventory;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Block;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    public static final int SLOT_CLICKED_OUTSIDE = -999;
    public final NonNullList<Slot> slots = NonNullList.create();
    public final int containerId;
    @Nullable
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.EMPTY;

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.containerId = containerId;
    }

    public MenuType<?> getType() {
        if (menuType == null)
            throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot addSlot(Slot slot) {
        slot.index = slots.size();
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) {
        return slots.get(index);
    }

    public ItemStack getCarried() {
        return carried;
    }

    public void setCarried(ItemStack carried) {
        this.carried = carried;
    }

    public abstract ItemStack quickMoveStack(Player player, int index);

    public abstract boolean stillValid(Player player);

    /** Still valid while the block is there and the player within 8 blocks of it. */
    protected static boolean stillValid(ContainerLevelAccess access, Player player, Block block) {
        return access.evaluate((level, pos) -> level.getBlockState(pos).is(block)
                && player.distanceToSqr(pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5) <= 64.0, true);
    }

    public boolean clickMenuButton(Player player, int id) {
        return false;
    }

    public void slotsChanged(Container container) {
    }

    /** The menu is closed: the cursor stack goes back to the player. */
    public void removed(Player player) {
        // The cursor stack is given back on either side here; the game's menu does this only on
        // the server, and drops the stack when the player is dead or gone.
        if (!carried.isEmpty()) {
            giveBack(player, carried);
            carried = ItemStack.EMPTY;
        }
    }

    protected void clearContainer(Player player, Container container) {
        for (int i = 0; i < container.getContainerSize(); i++)
            giveBack(player, container.removeItemNoUpdate(i));
    }

    private static void giveBack(Player player, ItemStack stack) {
        if (!stack.isEmpty() && !player.getInventory().add(stack))
            player.drop(stack, false);
    }

    /** A click: button 0 left, 1 right; slot -999 is outside the menu (drops the cursor stack). */
    public void clicked(int slotId, int button, ClickType clickType, Player player) {
        ClickAction action = button == 0 ? ClickAction.PRIMARY : ClickAction.SECONDARY;
        if (slotId == SLOT_CLICKED_OUTSIDE) {
            if (!carried.isEmpty())
                player.drop(action == ClickAction.PRIMARY ? carried.copyAndClear() : carried.split(1), true);
            return;
        }
        Slot slot = slots.get(slotId);
        if (clickType == ClickType.QUICK_MOVE) {
            ItemStack moved = quickMoveStack(player, slotId);
            while (!moved.isEmpty() && ItemStack.isSameItem(slot.getItem(), moved))
                moved = quickMoveStack(player, slotId);
            return;
        }
        ItemStack slotStack = slot.getItem();
        if (tryItemClickBehaviourOverride(player, action, slot, slotStack, carried))
            return;
        if (slotStack.isEmpty()) {
            if (!carried.isEmpty())
                setCarried(slot.safeInsert(carried, action == ClickAction.PRIMARY ? carried.getCount() : 1));
        } else if (slot.mayPickup(player)) {
            if (carried.isEmpty()) {
                int amount = action == ClickAction.PRIMARY ? slotStack.getCount() : (slotStack.getCount() + 1) / 2;
                slot.tryRemove(amount, Integer.MAX_VALUE, player).ifPresent(taken -> {
                    setCarried(taken);
                    slot.onTake(player, taken);
                });
            } else if (slot.mayPlace(carried)) {
                if (ItemStack.isSameItemSameComponents(slotStack, carried)) {
                    setCarried(slot.safeInsert(carried, action == ClickAction.PRIMARY ? carried.getCount() : 1));
                } else if (carried.getCount() <= slot.getMaxStackSize(carried)) {
                    slot.set(carried);
                    setCarried(slotStack);
                }
            } else if (ItemStack.isSameItemSameComponents(slotStack, carried)) {
                ItemStack held = carried;
                slot.tryRemove(slotStack.getCount(), held.getMaxStackSize() - held.getCount(), player).ifPresent(taken -> {
                    held.grow(taken.getCount());
                    slot.onTake(player, taken);
                });
            }
        }
        slot.setChanged();
    }

    /** Lets the cursor item, then the slot's item, handle the click itself (bundles do). */
    private boolean tryItemClickBehaviourOverride(Player player, ClickAction action, Slot slot, ItemStack slotStack, ItemStack carriedStack) {
        if (carriedStack.getItem().overrideStackedOnOther(carriedStack, slot, action, player))
            return true;
        return slotStack.getItem().overrideOtherStackedOnMe(slotStack, carriedStack, slot, action, player, new SlotAccess() {
            @Override
            public boolean set(ItemStack stack) {
                setCarried(stack);
                return true;
            }
        });
    }

    /** Moves the stack into slots start..end-1: first onto matching stacks, then into empty slots. */
    protected boolean moveItemStackTo(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.isStackable()) {
            for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = slots.get(i);
                ItemStack target = slot.getItem();
                if (!target.isEmpty() && ItemStack.isSameItemSameComponents(stack, target)) {
                    int amount = Math.min(stack.getCount(), slot.getMaxStackSize(target) - target.getCount());
                    if (amount > 0) {
                        stack.shrink(amount);
                        target.grow(amount);
                        slot.setChanged();
                        moved = true;
                    }
                }
            }
        }
        // The game's version stops after filling the first empty slot; this loop keeps filling
        // empty slots until the stack is gone.
        for (int i = reverse ? end - 1 : start; !stack.isEmpty() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
            Slot slot = slots.get(i);
            if (!slot.hasItem() && slot.mayPlace(stack)) {
                slot.set(stack.split(Math.min(stack.getCount(), slot.getMaxStackSize(stack))));
                moved = true;
            }
        }
        return moved;
    }
}
