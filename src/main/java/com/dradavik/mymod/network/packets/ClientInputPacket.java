/*
 * A payload carrying one ClientInputKey, sent as a single int ordinal. STREAM_CODEC writes
 * getKeyOrdinal() and decodes through the int constructor, which maps the ordinal back with
 * ClientInputKey.fromOrdinal. DashPacket() and HearthPacket() build the packets for the two keys
 * shown.
 */
package com.dradavik.mymod.network.packets;

import com.dradavik.mymod.MyMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record ClientInputPacket(ClientInputKey key) implements CustomPacketPayload {

    public static final ResourceLocation ID = MyMod.createResourceLocation("client_input_packet");

    public static final Type<ClientInputPacket> TYPE = new Type<>(ID);
    public static final StreamCodec<ByteBuf, ClientInputPacket> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.INT, ClientInputPacket::getKeyOrdinal,
        ClientInputPacket::new
    );

    /**
     * Reads the same single int that STREAM_CODEC writes, so both decoding paths agree on the
     * layout.
     */
    public ClientInputPacket(FriendlyByteBuf buf) {
        this(ClientInputKey.fromOrdinal(buf.readInt()));
    }

    /**
     * STREAM_CODEC uses this constructor as its decode factory; any range check on the ordinal is
     * left to fromOrdinal.
     */
    public ClientInputPacket(int keyOrdinal) {
        this(ClientInputKey.fromOrdinal(keyOrdinal));
    }

    public static ClientInputPacket DashPacket() {
        return new ClientInputPacket(ClientInputKey.DASH);
    }

    public static ClientInputPacket HearthPacket() {
        return new ClientInputPacket(ClientInputKey.HEARTH);
    }

    public int getKeyOrdinal() {
        return key.toOrdinal();
    }

    @Override
    @NotNull
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
