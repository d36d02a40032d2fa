/*
 * A configuration task that sends one NumericPacket, with key UNSET and value 0, and then reports
 * itself finished to the listener it holds. Its ID and TYPE are built once, and type() returns
 * that same TYPE.
 */
package com.dradavik.mymod.network.configuration;

import com.dradavik.mymod.network.NumericPacketKey;
import com.dradavik.mymod.network.packets.NumericPacket;

import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.configuration.ServerConfigurationPacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.network.ConfigurationTask;
import net.neoforged.neoforge.network.configuration.ICustomConfigurationTask;

public record NumericTask(ServerConfigurationPacketListener listener) implements ICustomConfigurationTask {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dradavik", "numeric_task");
    public static final ConfigurationTask.Type TYPE = new ConfigurationTask.Type(ID);

    @Override
    public void run(Consumer<CustomPacketPayload> sender) {
        var payload = new NumericPacket(NumericPacketKey.UNSET, 0);
        sender.accept(payload);
        // Completion is reported under this task's own TYPE, and only after the send. Without this
        // call the listener would stay on this task.
        listener().finishCurrentTask(type());
    }

    @Override
    public ConfigurationTask.Type type() {
        return TYPE;
    }
}
