/*
 * Passes a received PartyUpdatePacket to ClientPartyData.receiveUpdatePacket as queued work, and
 * routes any failure to NetworkErrorHandler. Callers reach the single shared instance through
 * getInstance and hand it each packet together with its payload context.
 */
package com.dradavik.mymod.network.client;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyUpdatePacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyUpdateClientHandler {
    private static final PartyUpdateClientHandler INSTANCE = new PartyUpdateClientHandler();

    public static PartyUpdateClientHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(PartyUpdatePacket data, final IPayloadContext context) {
        // Queued with enqueueWork. If receiveUpdatePacket throws, the error is sent through
        // NetworkErrorHandler instead.
        context.enqueueWork(() -> ClientPartyData.receiveUpdatePacket(data))
                .exceptionally(e -> {
                    NetworkErrorHandler.SendErrorMessage(context, e);
                    return null;
                });
    }

}
