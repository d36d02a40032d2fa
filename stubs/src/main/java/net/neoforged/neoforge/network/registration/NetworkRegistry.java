// Stand-in for NeoForge's NetworkRegistry: the loopback between the integrated client and server.
// A payload is encoded with its codec into a netty buffer, decoded and handled on the other side;
// to a player that is not the local client's it is dropped.
package net.neoforged.neoforge.network.registration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

import com.mojang.logging.LogUtils;

import io.netty.buffer.Unpooled;
import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;
import net.neoforged.neoforge.server.ServerLifecycleHooks;

import org.slf4j.Logger;

public final class NetworkRegistry {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final Map<ResourceLocation, Payload<?>> PAYLOADS = new HashMap<>();
    /** Packets to the client sent during one of its inputs; null when none is running. */
    private static List<Runnable> held;

    private record Payload<T extends CustomPacketPayload>(StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler, boolean toServer, boolean toClient) {
    }

    static <T extends CustomPacketPayload> void register(CustomPacketPayload.Type<T> type, StreamCodec<? super RegistryFriendlyByteBuf, T> codec,
            IPayloadHandler<T> handler, String version, boolean toServer, boolean toClient) {
        if (PAYLOADS.putIfAbsent(type.id(), new Payload<>(codec, handler, toServer, toClient)) != null)
            throw new IllegalStateException("Payload " + type.id() + " is registered twice");
        // The version is only logged here, whereas NeoForge compares payload versions with the
        // other side when the connection is negotiated.
        LOGGER.debug("Registered payload {} (version {})", type.id(), version);
    }

    /** From the local client to the server; the handler's player is the client's ServerPlayer. */
    public static void sendToServer(CustomPacketPayload payload) {
        deliver(payload, serverPlayerOf(Minecraft.getInstance().player), true);
    }

    public static void sendToClient(ServerPlayer player, CustomPacketPayload payload) {
        LocalPlayer local = localPlayerOf(player);
        if (local != null)
            toClient(() -> deliver(payload, local, false));
    }

    /** A vanilla packet is applied as the local client would; to other players it is dropped. */
    public static void sendToClient(ServerPlayer player, Packet packet) {
        if (localPlayerOf(player) != null)
            toClient(packet::handle);
    }

    /**
     * Runs one input of the local client (a key, click or keystroke); what the server sends back
     * meanwhile is handled after it, as the client's own thread would, never inside it.
     */
    public static void clientInput(Runnable input) {
        held = new ArrayList<>();
        try {
            input.run();
        } finally {
            List<Runnable> arrived = held;
            held = null;
            arrived.forEach(Runnable::run);
        }
    }

    private static void toClient(Runnable handling) {
        if (held != null)
            held.add(handling);
        else
            handling.run();
    }

    private static LocalPlayer localPlayerOf(ServerPlayer player) {
        LocalPlayer local = Minecraft.getInstance().player;
        return local != null && local.getUUID().equals(player.getUUID()) ? local : null;
    }

    private static ServerPlayer serverPlayerOf(LocalPlayer local) {
        return ServerLifecycleHooks.getCurrentServer().getPlayerList().getPlayer(local.getUUID());
    }

    @SuppressWarnings("unchecked")
    private static <T extends CustomPacketPayload> void deliver(CustomPacketPayload payload, Player receiver, boolean toServer) {
        ResourceLocation id = payload.type().id();
        Payload<T> entry = (Payload<T>) PAYLOADS.get(id);
        if (entry == null)
            throw new IllegalStateException("Unknown payload type " + id);
        if (!(toServer ? entry.toServer() : entry.toClient()))
            throw new IllegalStateException("Payload " + id + " may not be sent to the " + (toServer ? "server" : "client"));
        RegistryFriendlyByteBuf buf = new RegistryFriendlyByteBuf(Unpooled.buffer());
        entry.codec().encode(buf, (T) payload);
        T received = entry.codec().decode(buf);
        if (buf.isReadable())
            throw new IllegalStateException("Payload " + id + " left " + buf.readableBytes() + " bytes unread");
        // The handler runs at once on the sender's thread, with no real connection; NeoForge runs
        // handlers on the main thread by default.
        entry.handler().handle(received, new Context(receiver));
    }

    private record Context(Player player) implements IPayloadContext {
        @Override
        public CompletableFuture<Void> enqueueWork(Runnable task) {
            try {
                task.run();
                return CompletableFuture.completedFuture(null);
            } catch (Throwable t) {
                return CompletableFuture.failedFuture(t);
            }
        }

        /** The connection ends: the player (on the client side, the client's own) leaves the server. */
        @Override
        public void disconnect(Component reason) {
            ServerPlayer player = this.player instanceof LocalPlayer local ? serverPlayerOf(local) : (ServerPlayer) this.player;
            LOGGER.error("{} lost connection: {}", player.getName().getString(), reason.getString());
            player.server.out().println("[disconnected] " + reason.getString());
            player.server.getPlayerList().logout(player);
        }
    }
}
