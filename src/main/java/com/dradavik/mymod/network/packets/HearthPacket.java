package com.dradavik.mymod.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * The wire format is one int, the cooldown. The buffer constructor must read fields in the order
 * write() writes them.
 */
public record HearthPacket(int cooldown) implements CustomPacketPayload {
    public static final ResourceLocation ID = new ResourceLocation("dradavik", "hearth_packet");

    public HearthPacket(FriendlyByteBuf buffer) {
        this(buffer.readInt());
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(cooldown());
    }

    @Override
    public ResourceLocation id() {
        return ID;
    }
}
