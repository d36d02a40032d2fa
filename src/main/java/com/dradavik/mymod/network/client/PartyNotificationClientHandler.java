/*
 * Receives party notification packets on the client and passes each one to the party toast on the
 * main game thread. Any failure in that work is reported through the network error handler, and
 * one shared instance is the handler target.
 */
package com.dradavik.mymod.network.client;

import com.dradavik.mymod.client.party.PartyToast;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyNotificationPacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyNotificationClientHandler {

    private static final PartyNotificationClientHandler INSTANCE = new PartyNotificationClientHandler();

    public static PartyNotificationClientHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(final PartyNotificationPacket data, final IPayloadContext context) {
        // Show the toast on the main thread
        context.enqueueWork(() -> {
            PartyToast.receiveNotificationPacket(data);
        }).exceptionally(e -> {
            // Returning null completes the future normally once the error has been reported.
            NetworkErrorHandler.SendErrorMessage(context, e);
            return null;
        });
    }
}
