package com.dradavik.mymod.network.client;

import com.dradavik.mymod.client.dash.ClientDashData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.DashPacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;

//run on client side
public class DashCooldownHandler {

    private static final DashCooldownHandler INSTANCE = new DashCooldownHandler();

    public static DashCooldownHandler getInstance() {
        return INSTANCE;
    }

    /**
     * enqueueWork moves the cooldown write onto the client's main thread. Failures reach
     * NetworkErrorHandler instead of being dropped by the future.
     */
    public void handleData(DashPacket pData, IPayloadContext context) {
        context.enqueueWork(() -> ClientDashData.setCooldown(pData.cooldown()))
                .exceptionally(e -> {
                    // Handle exception
                    NetworkErrorHandler.SendErrorMessage(context, e);
                    // exceptionally must yield a value, and null completes the future normally.
                    return null;
                });
    }

}
