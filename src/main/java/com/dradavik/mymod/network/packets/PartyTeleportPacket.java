/*
 * A payload pairing an int cooldown with a target UUID, encoded as the int and then the UUID's two
 * longs.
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

public record PartyTeleportPacket(
        int cooldown,
        UUID target) implements CustomPacketPayload {

    public static final ResourceLocation ID = MyMod.createResourceLocation("party_teleport_packet");

    public static final Type<PartyTeleportPacket> TYPE = new Type<>(ID);
    /**
     * Both sides must use the same pair order, because decoding feeds the values positionally into
     * the constructor as (cooldown, target).
     */
    public static final StreamCodec<ByteBuf, PartyTeleportPacket> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.INT,
            PartyTeleportPacket::cooldown,
            UUIDUtil.STREAM_CODEC,
            PartyTeleportPacket::target,
            PartyTeleportPacket::new);

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
