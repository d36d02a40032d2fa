// Stand-in for Minecraft's LocalPlayer: only what this mod and the host call. The client's own
// player; the host copies the server player's state to it, and with it the slots of the open menu.
package net.minecraft.client.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Game;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;

public class LocalPlayer extends Player {
    public LocalPlayer(ClientLevel level, UUID uuid, String name) {
        super(level, uuid, name);
    }

    /** Closing the menu on the client closes the server player's menu too, then the screen. */
    @Override
    public void closeContainer() {
        ServerPlayer serverPlayer = Game.get().server.getPlayerList().getPlayer(getUUID());
        // Closes the server menu directly, where Minecraft sends a close packet.
        if (serverPlayer != null && serverPlayer.hasContainerOpen())
            serverPlayer.closeContainer();
        clientSideCloseContainer();
    }

    /** The client's half of a menu closing: back to the inventory menu, no screen. */
    public void clientSideCloseContainer() {
        super.closeContainer();
        Minecraft.getInstance().setScreen(null);
    }

    @Override
    public void copyStateFrom(Player from) {
        super.copyStateFrom(from);
        // Slot contents are copied directly, where Minecraft's server sends them by packet.
        if (hasContainerOpen() && from.containerMenu.containerId == containerMenu.containerId)
            for (int i = 0; i < containerMenu.slots.size(); i++)
                containerMenu.slots.get(i).set(from.containerMenu.slots.get(i).getItem().copy());
    }
}
