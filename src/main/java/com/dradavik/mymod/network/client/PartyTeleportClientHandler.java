package com.dradavik.mymod.network.client;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyTeleportPacket;

import net.neoforged.neoforge.network.handling.PlayPayloadContext;

public class PartyTeleportClientHandler {
    private static final PartyTeleportClientHandler INSTANCE = new PartyTeleportClientHandler();

    public static PartyTeleportClientHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(PartyTeleportPacket data, final PlayPayloadContext context) {
        // Queued on the work handler. If receiveTeleportPacket throws, the error is sent through
        // NetworkErrorHandler instead.
        context.workHandler().submitAsync(() -> ClientPartyData.receiveTeleportPacket(data))
                .exceptionally(e -> {
                    NetworkErrorHandler.SendErrorMessage(context, e);
                    return null;
                });
    }

}
