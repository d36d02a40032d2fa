package com.dradavik.mymod.network.configuration;

import com.dradavik.mymod.network.packets.HearthPacket;

import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.configuration.ServerConfigurationPacketListener;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.configuration.ICustomConfigurationTask;

public record HearthTask(ServerConfigurationPacketListener listener) implements ICustomConfigurationTask {

    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dradavik", "hearth_task");

    /**
     * TYPE is built once from ID. finishCurrentTask is given the same type the task was registered
     * with.
     */
    public static final Type TYPE = new Type(ID);
    @Override
    public void run(Consumer<CustomPacketPayload> consumer) {
        // Cooldown 0 clears the client's stored hearth cooldown before play begins.
        HearthPacket packet = new HearthPacket(0);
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
