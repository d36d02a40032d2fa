/*
 * Takes dash state sent by the server and, on the main thread through enqueueWork, passes its
 * charges, cooldown and maximum charges to ClientDashData. If that work throws, the connection is
 * dropped through NetworkErrorHandler.
 */
package com.dradavik.mymod.network.handlers;

import com.dradavik.mymod.client.dash.ClientDashData;
import com.dradavik.mymod.network.NetworkErrorHandler;
import com.dradavik.mymod.network.packets.DashPacket;

import net.neoforged.neoforge.network.handling.IPayloadContext;
import net.neoforged.neoforge.network.handling.IPayloadHandler;

public class DashClientHandler implements IPayloadHandler<DashPacket> {

    @Override
    public void handle(final DashPacket data, final IPayloadContext context) {
        context.enqueueWork(() -> ClientDashData.receiveData(data.charges(), data.cooldown(), data.maxCharges()))
                .exceptionally(ex -> {
                    NetworkErrorHandler.SendErrorMessage(context, ex);
                    return null;
                });
    }
}
