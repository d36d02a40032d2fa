/*
 * Client-side receiver for OpenMenuPacket, reached through one shared instance; it queues an empty
 * task on the client main thread and sends any failure to NetworkErrorHandler.
 */
package com.dradavik.mymod.network.client;

import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.OpenMenuPacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;

//run on client side
public class OpenMenuHandler {

    private static final OpenMenuHandler INSTANCE = new OpenMenuHandler();

    public static OpenMenuHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(OpenMenuPacket pData, IPayloadContext context) {
        // The packet currently triggers no client-side work
        context.enqueueWork(() -> {})
                .exceptionally(e -> {
                    // Handle exception
                    NetworkErrorHandler.SendErrorMessage(context, e);
                    // null ends the recovered future after the error is reported.
                    return null;
                });
    }

}
