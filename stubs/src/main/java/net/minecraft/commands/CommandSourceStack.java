// Stand-in for Minecraft's CommandSourceStack: only what this mod and the vanilla commands call.
// Who runs a command (a player, or the server itself when player is null) and their permission
// level.
package net.minecraft.commands;

import java.util.function.Supplier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

import org.slf4j.Logger;

public class CommandSourceStack {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final MinecraftServer server;
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(MinecraftServer server, ServerPlayer player, int permissionLevel) {
        this.server = server;
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public boolean isPlayer() {
        return player != null;
    }

    public ServerPlayer getPlayerOrException() throws CommandSyntaxException {
        if (player == null)
            throw CommandSyntaxException.create("A player is required to run this command here");
        return player;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public String getTextName() {
        return player == null ? "Server" : player.getName().getString();
    }

    public void sendSystemMessage(Component message) {
        if (player != null)
            player.sendSystemMessage(message);
        else
            LOGGER.info(message.getString());
    }

    /** Tells the source; when broadcast, the server log and the other operators hear of it too. */
    public void sendSuccess(Supplier<Component> message, boolean broadcastToAdmins) {
        // Ignores the sendCommandFeedback and logAdminCommands game rules, which Minecraft's
        // checks before telling the source and relaying to operators.
        Component text = message.get();
        sendSystemMessage(text);
        if (!broadcastToAdmins)
            return;
        // Plain text here, while Minecraft's relays it in gray italics.
        Component relayed = Component.literal("[" + getTextName() + ": " + text.getString() + "]");
        if (player != null)
            LOGGER.info(relayed.getString());
        for (ServerPlayer other : server.getPlayerList().getPlayers())
            if ((player == null || !other.getUUID().equals(player.getUUID())) && server.getPlayerList().isOp(other))
                other.sendSystemMessage(relayed);
    }

    public void sendFailure(Component message) {
        // Sent unstyled here, while Minecraft's shows failures in red.
        sendSystemMessage(message);
    }
}
