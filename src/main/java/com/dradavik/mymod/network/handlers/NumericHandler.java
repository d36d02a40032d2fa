package com.dradavik.mymod.network.handlers;

import com.dradavik.mymod.client.dash.ClientDashData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.handlers.numeric.DashServerHandler;
import com.dradavik.mymod.network.handlers.numeric.HearthServerHandler;
import com.dradavik.mymod.network.packets.NumericPacket;

import net.minecraft.server.level.ServerPlayer;
import net.neoforged.neoforge.network.handling.IPayloadContext;

/**
 * Central handler for processing {@link NumericPacket} packets.
 * 
 * <p>This class routes packets to the appropriate handler based on their
 * {@link com.dradavik.mymod.network.NumericPacketKey}.
 * It separates client-side handling (applying data to client state) from server-side handling
 * (processing player actions).
 * 
 * <h3>Supported Packet Types:</h3>
 * <ul>
 *   <li>{@link com.dradavik.mymod.network.NumericPacketKey#DASH} - Dash cooldown updates (client) / dash requests (server)</li>
 *   <li>{@link com.dradavik.mymod.network.NumericPacketKey#HEARTH} - Hearth input (server only)</li>
 * </ul>
 * 
 * @see NumericPacket
 * @see DashServerHandler
 * @see HearthServerHandler
 */
public class NumericHandler {
    /**
     * Handles numeric packets received on the client side.
     * 
     * <p>Currently handles:
     * <ul>
     *   <li>Dash cooldown synchronization from server</li>
     * </ul>
     * 
     * @param data The packet containing the data to apply
     * @param context The network context with reference to the client
     */
    public static void handleClient(NumericPacket data, IPayloadContext context) {
        // The work is queued onto the main thread so client state is touched only there. Only DASH
        // is acted on here; any other key, including UNSET, is ignored.
        context.enqueueWork(() -> {
            switch (data.key()) {
                case DASH:
                    ClientDashData.setCooldown(data.value());
                    break;
                default:
                    break;
            }
        })
        .exceptionally(e -> {
            // Any exception thrown by the queued work is reported through the context. Returning
            // null lets the future complete without rethrowing.
            NetworkErrorHandler.SendErrorMessage(context, e);
            return null;
        });
    }

    /**
     * Handles numeric packets received on the server side.
     * 
     * <p>Routes to appropriate handlers:
     * <ul>
     *   <li>Dash requests - {@link DashServerHandler#processDash}</li>
     *   <li>Hearth input - {@link HearthServerHandler#receiveHearthInput}</li>
     * </ul>
     * 
     * @param data The packet containing the player's input
     * @param context The network context with reference to the server player
     */
    public static void handleServer(NumericPacket data, IPayloadContext context) {
        context.enqueueWork(() -> {
            // The cast assumes this handler only receives packets sent by a client, where the
            // context player is a ServerPlayer.
            ServerPlayer player = (ServerPlayer) context.player();
            // Only the key selects the action. The packet's value is not read for DASH or HEARTH,
            // and unmatched keys are dropped.
            switch (data.key()) {
                case DASH:
                    DashServerHandler.processDash(player);
                    break;
                case HEARTH:
                    HearthServerHandler.receiveHearthInput(player);
                    break;
                default:
                    break;
            }
        })
        .exceptionally(e -> {
            NetworkErrorHandler.SendErrorMessage(context, e);
            return null;
        });
    }
}
