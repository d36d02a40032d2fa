// Stand-in for Minecraft's ServerGamePacketListenerImpl: a player's connection. What it sends
// reaches the local client through the loopback; to a player with no client it is dropped.
package net.minecraft.server.network;

import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.PacketDistributor;
import net.neoforged.neoforge.network.registration.NetworkRegistry;

public class ServerGamePacketListenerImpl {
    private final ServerPlayer player;

    public ServerGamePacketListenerImpl(ServerPlayer player) {
        this.player = player;
    }

    public void send(CustomPacketPayload payload) {
        PacketDistributor.sendToPlayer(player, payload);
    }

    public void send(Packet packet) {
        NetworkRegistry.sendToClient(player, packet);
    }
}
