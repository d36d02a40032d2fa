/*
 * A configuration task that sends one PartyInvitePacket and then reports itself finished to the
 * listener it holds. The packet carries an empty string, a freshly generated random UUID and
 * false. Its ID, whose path is party_notification_task, and its TYPE are built once.
 */
package com.dradavik.mymod.network.configuration;

import com.dradavik.mymod.network.packets.PartyInvitePacket;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.configuration.ServerConfigurationPacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.network.ConfigurationTask;
import net.neoforged.neoforge.network.configuration.ICustomConfigurationTask;

public record PartyInviteTask(ServerConfigurationPacketListener listener) implements ICustomConfigurationTask {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dradavik", "party_notification_task");
    public static final ConfigurationTask.Type TYPE = new ConfigurationTask.Type(ID);

    @Override
    public void run(Consumer<CustomPacketPayload> sender) {
        var payload = new PartyInvitePacket("", UUID.randomUUID(), false);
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
