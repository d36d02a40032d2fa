/*
 * Passes a received PartyTeleportPacket to ClientPartyData.receiveTeleportPacket as queued work,
 * and routes any failure to NetworkErrorHandler. Callers reach the single shared instance through
 * getInstance and hand it each packet together with its payload context.
 */
package com.dradavik.mymod.network.client;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyTeleportPacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class PartyTeleportClientHandler {
    private static final PartyTeleportClientHandler INSTANCE = new PartyTeleportClientHandler();

    public static PartyTeleportClientHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(PartyTeleportPacket data, final IPayloadContext context) {
        // Queued with enqueueWork. If receiveTeleportPacket throws, the error is sent through
        // NetworkErrorHandler instead.
        context.enqueueWork(() -> ClientPartyData.receiveTeleportPacket(data))
                .exceptionally(e -> {
                    NetworkErrorHandler.SendErrorMessage(context, e);
                    return null;
                });
    }

}
