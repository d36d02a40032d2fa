/*
 * Registers each custom payload with NeoForge's payload registrar, pairing its type and stream
 * codec with the handler that runs when it arrives. Dash updates go only server to client and key
 * input only client to server. The four party packets go both ways and use
 * DirectionalPayloadHandler to send each arrival to a client-side or server-side static method,
 * depending on which side received it.
 */
package com.dradavik.mymod.network;

import com.dradavik.mymod.network.handlers.DashClientHandler;
import com.dradavik.mymod.network.handlers.InputServerHandler;
import com.dradavik.mymod.network.handlers.PartyEndHandler;
import com.dradavik.mymod.network.handlers.PartyInviteHandler;
import com.dradavik.mymod.network.handlers.PartyTeleportHandler;
import com.dradavik.mymod.network.handlers.PartyUpdateHandler;
import com.dradavik.mymod.network.packets.ClientInputPacket;
import com.dradavik.mymod.network.packets.DashPacket;
import com.dradavik.mymod.network.packets.PartyEndPacket;
import com.dradavik.mymod.network.packets.PartyInvitePacket;
import com.dradavik.mymod.network.packets.PartyTeleportPacket;
import com.dradavik.mymod.network.packets.PartyUpdatePacket;

import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.handling.DirectionalPayloadHandler;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ModNetworking {
    /**
     * The version is attached to every payload registered below, and NeoForge compares it between
     * client and server when they connect. A change to any codec's layout therefore needs a new
     * value so that mismatched peers are refused.
     */
    private static final String PROTOCOL_VERSION = "1.0.0";

    public static void registerPayload(final RegisterPayloadHandlersEvent event) {
        // Every payload below is registered under the "dradavik" namespace.
        final PayloadRegistrar registrar = event.registrar("dradavik").versioned(PROTOCOL_VERSION);
        // A single DashClientHandler instance serves every incoming DashPacket, so it must hold no
        // per-packet state.
        registrar.playToClient(DashPacket.TYPE, DashPacket.STREAM_CODEC, new DashClientHandler());
        // Only the server accepts this payload, which is why InputServerHandler may treat the
        // context's player as a ServerPlayer.
        registrar.playToServer(ClientInputPacket.TYPE, ClientInputPacket.STREAM_CODEC, new InputServerHandler());
        // The first lambda runs when the packet arrives on the client and the second when it
        // arrives on the server. Each one only forwards to the handler class's static method.
        registrar.playBidirectional(PartyEndPacket.TYPE, PartyEndPacket.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        (data, context) -> {PartyEndHandler.handleClient(data, context);},
                        (data, context) -> {PartyEndHandler.handleServer(data, context);}
                ));
        registrar.playBidirectional(PartyInvitePacket.TYPE, PartyInvitePacket.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        (data, context) -> {PartyInviteHandler.handleClient(data, context);},
                        (data, context) -> {PartyInviteHandler.handleServer(data, context);}
                ));
        registrar.playBidirectional(PartyTeleportPacket.TYPE, PartyTeleportPacket.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        (data, context) -> {PartyTeleportHandler.handleClient(data, context);},
                        (data, context) -> {PartyTeleportHandler.handleServer(data, context);}
                ));
        registrar.playBidirectional(PartyUpdatePacket.TYPE, PartyUpdatePacket.STREAM_CODEC,
                new DirectionalPayloadHandler<>(
                        (data, context) -> {PartyUpdateHandler.handleClient(data, context);},
                        (data, context) -> {PartyUpdateHandler.handleServer(data, context);}
                ));
    }
}
