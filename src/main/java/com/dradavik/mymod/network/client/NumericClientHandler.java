/*
 * Applies a numeric packet on the client by writing its value into either the dash or the hearth
 * cooldown, depending on the packet's key. Callers get the single shared instance from getInstance
 * and pass each packet, with its payload context, to handleData.
 */
package com.dradavik.mymod.network.client;

import com.dradavik.mymod.client.dash.ClientDashData;
import com.dradavik.mymod.client.hearth.ClientHearthData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.NumericPacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;

public class NumericClientHandler {
    private static final NumericClientHandler INSTANCE = new NumericClientHandler();

    public static NumericClientHandler getInstance() {
        return INSTANCE;
    }

    public void handleData(NumericPacket data, final IPayloadContext context) {
        // The update is queued with enqueueWork instead of run inline. Any exception goes to
        // NetworkErrorHandler rather than vanishing in the future.
        context.enqueueWork(() -> {
                    // A key with no case, such as the UNSET key that NumericTask sends, matches
                    // nothing here and leaves both cooldowns unchanged.
                    switch (data.key()) {
                        case DASH -> ClientDashData.setCooldown(data.value());
                        case HEARTH -> ClientHearthData.setCooldown(data.value());
                    }

                })
                .exceptionally(e -> {
                    NetworkErrorHandler.SendErrorMessage(context, e);
                    return null;
                });
    }
}
