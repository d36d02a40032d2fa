/*
 * Immutable per-member snapshot sent to clients, holding identity, display name, online flag and
 * current and maximum health.
 */
package com.dradavik.mymod.party.network;

import io.netty.buffer.ByteBuf;

import java.util.UUID;

import net.minecraft.core.UUIDUtil;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record PartyPlayerData(
        UUID id,
        String name,
        boolean online,
        float health,
        float maxHealth
) {
    /**
     * Fields are written and read in exactly this order, so both ends must build the codec the
     * same way.
     */
    public static final StreamCodec<ByteBuf, PartyPlayerData> STREAM_CODEC = StreamCodec.composite(
            UUIDUtil.STREAM_CODEC, PartyPlayerData::id,
            ByteBufCodecs.STRING_UTF8, PartyPlayerData::name,
            ByteBufCodecs.BOOL, PartyPlayerData::online,
            ByteBufCodecs.FLOAT, PartyPlayerData::health,
            ByteBufCodecs.FLOAT, PartyPlayerData::maxHealth,
            PartyPlayerData::new
    );
}
