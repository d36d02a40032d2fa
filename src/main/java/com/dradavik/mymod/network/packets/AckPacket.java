/*
 * A payload with no fields: the codec writes no bytes and decodes to a fresh empty AckPacket, so
 * only the type identifier carries meaning on the wire.
 */
package com.dradavik.mymod.network.packets;

import com.dradavik.mymod.MyMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;

public record AckPacket() implements CustomPacketPayload {

    public static final Type<AckPacket> TYPE = new Type<>(MyMod.createResourceLocation("ack_packet"));
    public static final StreamCodec<ByteBuf, AckPacket> STREAM_CODEC = StreamCodec.unit(new AckPacket());

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
