/*
 * A configuration task that sends one PartyUpdatePacket and then reports itself finished to the
 * listener it holds. The packet wraps a PartyUpdateData holding a freshly generated random UUID,
 * the text "task" and false. Its ID and TYPE are built once, and type() returns that same TYPE.
 */
package com.dradavik.mymod.network.configuration;

import com.dradavik.mymod.network.packets.PartyUpdatePacket;
import com.dradavik.mymod.party.network.PartyUpdateData;

import java.util.UUID;
import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.configuration.ServerConfigurationPacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.network.ConfigurationTask;
import net.neoforged.neoforge.network.configuration.ICustomConfigurationTask;

public record PartyUpdateTask(ServerConfigurationPacketListener listener) implements ICustomConfigurationTask {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dradavik", "party_update_task");
    public static final ConfigurationTask.Type TYPE = new ConfigurationTask.Type(ID);

    @Override
    public void run(Consumer<CustomPacketPayload> sender) {
        var payload = new PartyUpdatePacket(new PartyUpdateData(UUID.randomUUID(), "task", false));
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
