// Stand-in for Minecraft's InventoryMenu: the player's own menu, with its 2x2 crafting grid.
// Slots: 0 result, 1-4 grid, 5-8 armour (head to feet), 9-35 main, 36-44 hotbar, 45 offhand.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingInput;
import net.minecraft.world.item.crafting.RecipeType;
import net.minecraft.world.level.Level;

public class InventoryMenu extends AbstractContainerMenu {
    private static final EquipmentSlot[] ARMOR_SLOTS = {EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};
    public final boolean active;
    private final Player owner;
    private final TransientCraftingContainer craftSlots = new TransientCraftingContainer(this, 2, 2);
    private final SimpleContainer resultSlots = new SimpleContainer(1);

    public InventoryMenu(Inventory inventory, boolean active, Player owner) {
        super(null, 0);
        this.active = active;
        this.owner = owner;
        addSlot(new ResultSlot(owner, craftSlots, resultSlots, 0, 154, 28));
        for (int i = 0; i < 4; i++)
            addSlot(new Slot(craftSlots, i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        for (int i = 0; i < 4; i++) {
            EquipmentSlot slot = ARMOR_SLOTS[i];
            addSlot(new Slot(inventory, 39 - i, 8, 8 + i * 18) {
                @Override
                public boolean mayPlace(ItemStack stack) {
                    // Only armour items fit here; the game's armour slots take whatever equips to
                    // that slot, such as heads or an elytra, and keep items cursed with binding
                    // unless the player is in creative mode.
                    return stack.getItem() instanceof ArmorItem armor && armor.getEquipmentSlot() == slot;
                }

                @Override
                public int getMaxStackSize() {
                    return 1;
                }
            });
        }
        for (int i = 9; i < 36; i++)
            addSlot(new Slot(inventory, i, 8 + i % 9 * 18, 84 + (i / 9 - 1) * 18));
        for (int i = 0; i < 9; i++)
            addSlot(new Slot(inventory, i, 8 + i * 18, 142));
        addSlot(new Slot(inventory, 40, 77, 62));
    }

    public CraftingContainer getCraftSlots() {
        return craftSlots;
    }

    /** A changed grid shows the result of the recipe it matches (worked out on the server). */
    @Override
    public void slotsChanged(Container container) {
        Level level = owner.level();
        if (container != craftSlots || level.isClientSide())
            return;
        CraftingInput input = craftSlots.asCraftInput();
        // The game also withholds a result under limited crafting when the player does not know
        // the recipe.
        resultSlots.setItem(0, level.getRecipeManager().getRecipeFor(RecipeType.CRAFTING, input, level)
                .map(holder -> holder.value().assemble(input, level.registryAccess())).orElse(ItemStack.EMPTY));
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        resultSlots.clearContent();
        if (!player.level().isClientSide())
            clearContainer(player, craftSlots);
    }

    @Override
    public boolean stillValid(Player player) {
        return true;
    }

    @Override
    public ItemStack quickMoveStack(Player player, int index) {
        Slot slot = slots.get(index);
        if (!slot.hasItem())
            return ItemStack.EMPTY;
        ItemStack stack = slot.getItem();
        ItemStack original = stack.copy();
        if (index == 0) {
            if (!moveItemStackTo(stack, 9, 45, true))
                return ItemStack.EMPTY;
        } else if (index < 9) {
            if (!moveItemStackTo(stack, 9, 45, false))
                return ItemStack.EMPTY;
        } else if (stack.getItem() instanceof ArmorItem && !slots.get(5 + armorIndex(stack)).hasItem()) {
            if (!moveItemStackTo(stack, 5 + armorIndex(stack), 6 + armorIndex(stack), false))
                return ItemStack.EMPTY;
        } else if (index < 36) {
            if (!moveItemStackTo(stack, 36, 45, false))
                return ItemStack.EMPTY;
        } else if (!moveItemStackTo(stack, 9, 36, false)) {
            return ItemStack.EMPTY;
        }
        if (stack.isEmpty())
            slot.set(ItemStack.EMPTY);
        else
            slot.setChanged();
        if (stack.getCount() == original.getCount())
            return ItemStack.EMPTY;
        slot.onTake(player, original);
        return original;
    }

    private static int armorIndex(ItemStack stack) {
        return java.util.Arrays.asList(ARMOR_SLOTS).indexOf(((ArmorItem) stack.getItem()).getEquipmentSlot());
    }
}
