/*
 * Backs a slotless party screen whose buttons arrive as integer ids through clickMenuButton. Only
 * a ServerPlayer caller triggers work: each click builds a fresh PartySystem from that player's
 * server and routes create, leave or disband to it. Ids in IGNORE_IDS return true with no action.
 * The opening player is kept so the screen can compare UUIDs against it.
 */
package com.dradavik.mymod.screen.party;

import com.dradavik.mymod.party.PartySystem;
import com.dradavik.mymod.screen.ModMenuTypes;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;

public class PartyMenu extends AbstractContainerMenu {
    public static final String MENU_TITLE = "party.menu.title";
    public static final int CREATE_BUTTON_ID = 1;
    public static final int ACCEPT_INVITE_ID = 2;
    public static final int REJECT_INVITE_ID = 3;
    public static final int LEAVE_PARTY_ID = 4;
    public static final int DISBAND_PARTY_ID = 5;
    public static final int PROMOTE_PARTY_ID = 6;
    public static final int KICK_PARTY_ID = 7;
    public static final int EDIT_NAME_ID = 8;
    public static final int TELEPORT_ID = 9;

    /**
     * Ids that clickMenuButton reports as handled without calling PartySystem; this lookup runs
     * before the create, leave and disband checks.
     */
    private static final Set<Integer> IGNORE_IDS = new HashSet<>();
    static {
        IGNORE_IDS.add(ACCEPT_INVITE_ID);
        IGNORE_IDS.add(REJECT_INVITE_ID);
        IGNORE_IDS.add(PROMOTE_PARTY_ID);
        IGNORE_IDS.add(KICK_PARTY_ID);
        IGNORE_IDS.add(EDIT_NAME_ID);
        IGNORE_IDS.add(TELEPORT_ID);
    }

    private final Player player;

    public PartyMenu(int pContainerId, Inventory pInventory) {
        super(ModMenuTypes.PARTY_MENU.get(), pContainerId);
        this.player = pInventory.player;
    }

    /**
     * The buffer is never read, so both constructors build the same menu.
     */
    public PartyMenu(int pContainerId, Inventory pInventory, @Nullable FriendlyByteBuf buf) {
        this(pContainerId, pInventory);
    }

    @Override
    public ItemStack quickMoveStack(Player pPlayer, int pQuickMovedSlotIndex) {
        return null;
    }

    @Override
    public boolean clickMenuButton(Player pPlayer, int pId) {
        // Id 0 is refused for every player, before any side check.
        if (pId == 0) {
            return false;
        }
        // Any Player that is not a ServerPlayer gets false, so party changes only run server-side.
        if (pPlayer instanceof ServerPlayer serverPlayer) {
            var system = new PartySystem(serverPlayer.getServer());
            if (IGNORE_IDS.contains(pId)) {
                // accepted without any action from this menu
                return true;
            }
            if (pId == CREATE_BUTTON_ID) {
                system.createParty(serverPlayer);
                return true;
            }
            if (pId == LEAVE_PARTY_ID) {
                system.leaveParty(serverPlayer);
                return true;
            }
            if (pId == DISBAND_PARTY_ID) {
                system.disbandParty(serverPlayer);
                return true;
            }
            // Ids outside IGNORE_IDS other than 1, 4 or 5, for example 10, return false.
            return false;
        } else {
            return false;
        }
    }

    @Override
    public boolean stillValid(Player pPlayer) {
        // The menu never closes itself, whatever the player's distance or state.
        return true;
    }

    /**
     * Compares against the player who opened this menu, not the player who clicked.
     */
    public boolean isCurrentPlayer(UUID uuid) {
        return player.getUUID().equals(uuid);
    }

    /**
     * Same check as isCurrentPlayer: true when the given leader UUID matches the menu's player.
     */
    public boolean isMenuOwner(UUID leader) {
        return player.getUUID().equals(leader);
    }
}
