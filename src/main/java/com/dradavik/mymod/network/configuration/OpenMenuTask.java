package com.dradavik.mymod.network.configuration;

import com.dradavik.mymod.network.packets.OpenMenuPacket;

import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.configuration.ServerConfigurationPacketListener;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.configuration.ICustomConfigurationTask;

public record OpenMenuTask(ServerConfigurationPacketListener listener) implements ICustomConfigurationTask {

    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dradavik", "open_menu_task");

    /**
     * finishCurrentTask must receive this same TYPE, or the configuration phase cannot identify
     * which task ended.
     */
    public static final Type TYPE = new Type(ID);
    @Override
    public void run(Consumer<CustomPacketPayload> consumer) {
        // Sends OpenMenuPacket during configuration. The client handler for it performs no work
        // beyond its error path.
        OpenMenuPacket packet = new OpenMenuPacket(0);
        consumer.accept(packet);

        // This MUST be called when your task finishes. It tells the server that the client
        // has finished processing your task and that the configuration process should
        // continue. If it is not called your custom task will halt the connection, and
        // if you don't call it when it is finished, the connection will hang.
        listener.finishCurrentTask(type());

    }

    @Override
    public Type type() {
        return TYPE;
    }
}
