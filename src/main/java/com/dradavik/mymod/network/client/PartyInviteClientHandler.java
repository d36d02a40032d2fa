/*
 * Passes a received PartyInvitePacket to ClientPartyData.receiveInvitePacket as queued work, and
 * routes any failure to NetworkErrorHandler. Callers reach the single shared instance through
 * getInstance and hand it each packet together with its payload context.
 */
package com.dradavik.mymod.network.client;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyInvitePacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyInviteClientHandler {
    private static final PartyInviteClientHandler INSTANCE = new PartyInviteClientHandler();

    public static PartyInviteClientHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(PartyInvitePacket data, final IPayloadContext context) {
        // Queued with enqueueWork. If receiveInvitePacket throws, the error is sent through
        // NetworkErrorHandler instead.
        context.enqueueWork(() -> ClientPartyData.receiveInvitePacket(data))
                .exceptionally(e -> {
                    NetworkErrorHandler.SendErrorMessage(context, e);
                    return null;
                });
    }
}
