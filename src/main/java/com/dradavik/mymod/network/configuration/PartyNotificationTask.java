/*
 * Configuration-phase task that sends a single party notification packet to the connecting client,
 * with toast id 0 and no name. It then marks itself finished on the listener right away, so
 * configuration moves on without waiting.
 */
package com.dradavik.mymod.network.configuration;

import com.dradavik.mymod.network.packets.PartyNotificationPacket;

import java.util.function.Consumer;

import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.network.protocol.configuration.ServerConfigurationPacketListener;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.network.ConfigurationTask;
import net.neoforged.neoforge.network.configuration.ICustomConfigurationTask;

public record PartyNotificationTask(ServerConfigurationPacketListener listener) implements ICustomConfigurationTask {

    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dradavik","party_notification_task");
    /**
     * The task type wraps the same ID, and type() hands it to finishCurrentTask so the listener
     * can tell which task has ended.
     */
    public static final ConfigurationTask.Type TYPE = new ConfigurationTask.Type(ID);

    @Override
    public void run(Consumer<CustomPacketPayload> sender) {
        // The null name is written as an empty string by the packet's write method, so the client
        // receives an empty string rather than null.
        PartyNotificationPacket payload = new PartyNotificationPacket(0, null);
        sender.accept(payload);

        // The task completes right away without waiting for a client reply
        listener.finishCurrentTask(type());
    }

    @Override
    public ConfigurationTask.Type type() {
        return TYPE;
    }
}
