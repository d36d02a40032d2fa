/*
 * Carries one int, menuNumber, as a custom payload; OpenMenuPressedHandler switches on this number
 * to choose which menu to open.
 */
package com.dradavik.mymod.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record OpenMenuPacket(int menuNumber) implements CustomPacketPayload {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dradavik", "menu_packet");
    public static final Type<OpenMenuPacket> TYPE = new Type<>(ID);
    public static final StreamCodec<FriendlyByteBuf, OpenMenuPacket> STREAM_CODEC = StreamCodec.ofMember(OpenMenuPacket::write, OpenMenuPacket::new);

    public OpenMenuPacket(FriendlyByteBuf buffer) {
        // Reads exactly the four bytes that write puts out, and no value is rejected here; an
        // unknown number is only dealt with by the handler.
        this(buffer.readInt());
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(menuNumber());
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
