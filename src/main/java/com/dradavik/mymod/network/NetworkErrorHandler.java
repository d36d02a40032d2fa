/*
 * Shared failure path for the packet handlers. It logs the exception message, then drops the
 * connection with a translated reason built from the ERROR key, with that message as its argument.
 */
package com.dradavik.mymod.network;

import com.mojang.logging.LogUtils;

import net.minecraft.network.chat.Component;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.slf4j.Logger;

public class NetworkErrorHandler {
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final String ERROR = "networking:dradavik:failed";
    public static void SendErrorMessage(IPayloadContext context, Throwable e) {
        LOGGER.error("Error {}", e.getMessage());
        context.disconnect(Component.translatable(ERROR, e.getMessage()));
    }
}
