// Stand-in for Minecraft's MultiPlayerGameMode: only what this mod calls. What the local player does
// to the server: a menu button click goes to the server player's open menu with that id.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Game;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class MultiPlayerGameMode {
    private final Minecraft minecraft;

    public MultiPlayerGameMode(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    public void handleInventoryButtonClick(int containerId, int buttonId) {
        ServerPlayer player = Game.get().server.getPlayerList().getPlayer(minecraft.player.getUUID());
        AbstractContainerMenu menu = player.containerMenu;
        // Calls the server menu at once rather than sending a packet, with no broadcastChanges
        // afterwards.
        if (menu.containerId == containerId && menu.stillValid(player))
            menu.clickMenuButton(player, buttonId);
    }
}
