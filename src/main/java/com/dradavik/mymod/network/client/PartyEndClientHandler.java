/*
 * Passes a received PartyEndPacket to ClientPartyData.receiveEndPacket as queued work, and routes
 * any failure to NetworkErrorHandler. Callers reach the single shared instance through getInstance
 * and hand it each packet together with its payload context.
 */
package com.dradavik.mymod.network.client;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyEndPacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyEndClientHandler {
    private static final PartyEndClientHandler INSTANCE = new PartyEndClientHandler();

    public static PartyEndClientHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(PartyEndPacket data, final IPayloadContext context) {
        // Applied through enqueueWork. Failures are reported via NetworkErrorHandler, and the
        // null return ends the chain.
        context.enqueueWork(() -> ClientPartyData.receiveEndPacket(data))
                .exceptionally(e -> {
                    NetworkErrorHandler.SendErrorMessage(context, e);
                    return null;
                });
    }
}
