package com.dradavik.mymod.network.configuration;

import com.dradavik.mymod.network.packets.DashPacket;

import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.configuration.ServerConfigurationPacketListener;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.neoforge.network.configuration.ICustomConfigurationTask;

/**
 * Configuration-phase task that sends a DashPacket with cooldown 0. The client then starts play
 * with no dash cooldown stored.
 */
public record DashTask(ServerConfigurationPacketListener listener) implements ICustomConfigurationTask {

    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dradavik", "dash_task");

    /**
     * type() returns this one TYPE, so the type passed to finishCurrentTask matches the task being
     * run.
     */
    public static final Type TYPE = new Type(ID);
    @Override
    public void run(Consumer<CustomPacketPayload> consumer) {
        DashPacket packet = new DashPacket(0, 0, 0);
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
