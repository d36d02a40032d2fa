package com.dradavik.mymod.network.client;

import com.dradavik.mymod.client.party.ClientPartyData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.PartyUpdatePacket;

import net.neoforged.neoforge.network.handling.PlayPayloadContext;

public class PartyUpdateClientHandler {
    private static final PartyUpdateClientHandler INSTANCE = new PartyUpdateClientHandler();

    public static PartyUpdateClientHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(PartyUpdatePacket data, final PlayPayloadContext context) {
        // Queued on the work handler. If receiveUpdatePacket throws, the error is sent through
        // NetworkErrorHandler instead.
        context.workHandler().submitAsync(() -> ClientPartyData.receiveUpdatePacket(data))
                .exceptionally(e -> {
                    NetworkErrorHandler.SendErrorMessage(context, e);
                    return null;
                });
    }

}
