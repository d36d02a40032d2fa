/*
 * A payload describing a party invite: the party's name, its UUID and a boolean status.
 * STREAM_CODEC writes them in that order and decodes them straight into the record constructor.
 */
package com.dradavik.mymod.network.packets;

import com.dradavik.mymod.MyMod;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PartyInvitePacket(
        String partyName,
        UUID partyId,
        boolean status) implements CustomPacketPayload {

    public static final ResourceLocation ID = MyMod.createResourceLocation("party_invite_packet");

    public static final Type<PartyInvitePacket> TYPE = new Type<>(ID);
    /**
     * The UTF-8 string codec enforces the library's length cap of 32767 characters, so a longer
     * party name fails to encode; the UUID is written as two longs.
     */
    public static final StreamCodec<ByteBuf, PartyInvitePacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.STRING_UTF8,
            PartyInvitePacket::partyName,
            UUIDUtil.STREAM_CODEC,
            PartyInvitePacket::partyId,
            ByteBufCodecs.BOOL,
            PartyInvitePacket::status,
            PartyInvitePacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
