/*
 * Client-side receiver for HearthPacket: it queues a write of the packet's cooldown into
 * ClientHearthData on the client main thread, and any failure in that work goes to
 * NetworkErrorHandler.
 */
package com.dradavik.mymod.network.client;

import com.dradavik.mymod.client.hearth.ClientHearthData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.HearthPacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class HearthCooldownHandler {

    private static final HearthCooldownHandler INSTANCE = new HearthCooldownHandler();

    public static HearthCooldownHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(HearthPacket pData, IPayloadContext context) {
        context.enqueueWork(() -> ClientHearthData.setCooldown(pData.cooldown()))
                .exceptionally(e -> {
                    // Handle exception
                    NetworkErrorHandler.SendErrorMessage(context, e);
                    // Returning null marks the failure as handled so it does not propagate
                    // further.
                    return null;
                });
    }

}
