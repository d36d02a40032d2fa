/*
 * Server-side target for party notification packets. It queues an empty task on the main thread,
 * so the packet is accepted and ignored. Any failure is passed to the network error handler, and
 * one shared instance is exposed through getInstance.
 */
package com.dradavik.mymod.network.server;

import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyNotificationPacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyNotificationServerHandler {

    private static final PartyNotificationServerHandler INSTANCE = new PartyNotificationServerHandler();

    public static PartyNotificationServerHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(final PartyNotificationPacket data, final IPayloadContext context) {
        // The server does nothing with this packet
        context.enqueueWork(() -> {
        }).exceptionally(e -> {
            // Handle exception
            NetworkErrorHandler.SendErrorMessage(context, e);
            return null;
        });
    }
}
