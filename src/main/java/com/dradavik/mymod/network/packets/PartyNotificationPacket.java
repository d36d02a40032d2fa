/*
 * Network payload carrying a toast id and an optional name, encoded as an int followed by a UTF
 * string. The stream codec pairs write with the buffer constructor, so the constructor must read
 * the fields in the same order write sends them.
 */
package com.dradavik.mymod.network.packets;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

public record PartyNotificationPacket(int toastId, String relevantName) implements CustomPacketPayload {

    public static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("dradavik","party_notification_packet");
    public static final Type<PartyNotificationPacket> TYPE = new Type<>(ID);
    public static final StreamCodec<FriendlyByteBuf, PartyNotificationPacket> STREAM_CODEC = StreamCodec.ofMember(PartyNotificationPacket::write, PartyNotificationPacket::new);


    public PartyNotificationPacket(FriendlyByteBuf buffer) {
        this(buffer.readInt(), buffer.readUtf());
    }

    public void write(FriendlyByteBuf buffer) {
        buffer.writeInt(toastId);
        // Null is encoded as an empty string, so a decoded packet never holds null and the
        // receiver cannot tell a null name from an empty one.
        buffer.writeUtf(relevantName == null ? "" : relevantName);
    }

    @Override
    public Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }

}
