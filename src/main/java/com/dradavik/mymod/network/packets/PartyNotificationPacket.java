package com.dradavik.mymod.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PartyNotificationPacket(int toastId, String relevantName) implements CustomPacketPayload {

    public static final ResourceLocation ID = new ResourceLocation("dradavik","party_notification_packet");


    /**
     * Reads fields in the order write() puts them: int id first, then the string. Changing one
     * side alone breaks decoding.
     */
    public PartyNotificationPacket(FriendlyByteBuf buffer) {
        this(buffer.readInt(), buffer.readUtf());
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(toastId);
        buffer.writeUtf(relevantName == null ? "" : relevantName);
    }

    @Override
    public ResourceLocation id() {
        return ID;
    }

}
