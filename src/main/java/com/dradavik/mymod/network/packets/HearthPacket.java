/*
 * Carries a single int cooldown as a custom payload. The codec writes it with writeInt and reads
 * it back through the buffer constructor, so both sides must keep the same one-int layout.
 */
package com.dradavik.mymod.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record HearthPacket(int cooldown) implements CustomPacketPayload {
    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dradavik", "hearth_packet");
    public static final Type<HearthPacket> TYPE = new Type<>(ID);
    /**
     * ofMember pairs the instance write method with the buffer constructor, so a change to one
     * needs the same change to the other.
     */
    public static final StreamCodec<FriendlyByteBuf, HearthPacket> STREAM_CODEC = StreamCodec.ofMember(HearthPacket::write, HearthPacket::new);

    public HearthPacket(FriendlyByteBuf buffer) {
        this(buffer.readInt());
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(cooldown());
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
