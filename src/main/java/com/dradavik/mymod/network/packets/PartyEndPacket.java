/*
 * A payload of two flags. STREAM_CODEC writes and reads them as two booleans in record order, and
 * TYPE, built from the "party_end_packet" id, identifies the payload to the network layer.
 */
package com.dradavik.mymod.network.packets;

import com.dradavik.mymod.MyMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

/**
 * Ends a player's party view. To the client: wasRemoved when the server took the player out (a
 * kick), wasDisband when the party was disbanded. To the server: (false, false) asks to leave,
 * (false, true) asks to disband.
 */
public record PartyEndPacket(boolean wasRemoved, boolean wasDisband) implements CustomPacketPayload {

    public static final ResourceLocation ID = MyMod.createResourceLocation("party_end_packet");

    /**
     * TYPE wraps ID, and type() always returns this one instance, so every PartyEndPacket reports
     * the same payload type.
     */
    public static final Type<PartyEndPacket> TYPE = new Type<>(ID);
    /**
     * Two bytes: wasRemoved, then wasDisband.
     */
    public static final StreamCodec<ByteBuf, PartyEndPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.BOOL,
            PartyEndPacket::wasRemoved,
            ByteBufCodecs.BOOL,
            PartyEndPacket::wasDisband,
            PartyEndPacket::new);

    @Override
    @NotNull
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
