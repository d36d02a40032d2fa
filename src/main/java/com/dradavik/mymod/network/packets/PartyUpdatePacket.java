/*
 * A payload wrapping one PartyUpdateData and leaving all encoding to PartyUpdateData.STREAM_CODEC,
 * which gives a distinct type identifier to an existing data codec.
 */
package com.dradavik.mymod.network.packets;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.party.network.PartyUpdateData;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PartyUpdatePacket(
        PartyUpdateData data) implements CustomPacketPayload {

    public static final ResourceLocation ID = MyMod.createResourceLocation("party_update_packet");

    public static final Type<PartyUpdatePacket> TYPE = new Type<>(ID);
    /**
     * The buffer type is FriendlyByteBuf rather than ByteBuf to match the wrapped data codec, so
     * this payload is registered with a FriendlyByteBuf-based codec.
     */
    public static final StreamCodec<FriendlyByteBuf, PartyUpdatePacket> STREAM_CODEC = StreamCodec.composite(
            PartyUpdateData.STREAM_CODEC,
            PartyUpdatePacket::data,
            PartyUpdatePacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
