package com.dradavik.mymod.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * The wire format is one int, the menu number. The server maps it to a menu, and unknown numbers
 * get a not-ready message.
 */
public record OpenMenuPacket(int menuNumber) implements CustomPacketPayload {
    public static final ResourceLocation ID = new ResourceLocation("dradavik", "menu_packet");

    public OpenMenuPacket(FriendlyByteBuf buffer) {
        this(buffer.readInt());
    }

    @Override
    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(menuNumber());
    }

    @Override
    public ResourceLocation id() {
        return ID;
    }
}
