/*
 * Container menu with no slots or state, registered under the AID_MENU type; both constructors
 * reach the same super call and never read the inventory or buffer.
 */
package com.dradavik.mymod.screen.aid;

import com.dradavik.mymod.screen.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class AidMenu extends AbstractContainerMenu {

    public AidMenu(int id, Inventory inv) {
        super(ModMenuTypes.AID_MENU.get(), id);
    }
    public AidMenu(int id, Inventory inv, FriendlyByteBuf buf) {
        this(id, inv);
    }

    public static final String MENU_TITLE = "aid.dradavik";

    @Override
    public ItemStack quickMoveStack(Player player, int id) {
        return null;
    }

    @Override
    public boolean stillValid(Player player) {
        // Returns true for every player, so the menu is never closed by a validity check.
        return true;
    }
}
