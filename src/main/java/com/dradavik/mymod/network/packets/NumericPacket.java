package com.dradavik.mymod.network.packets;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.network.NumericPacketKey;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

/**
 * Multi-purpose packet for transmitting numeric data between client and server.
 * 
 * <p>This packet can be used for various numeric data types, identified by the
 * {@link NumericPacketKey} field. The integer value can represent different things
 * depending on the key (e.g., dash cooldown).
 * 
 * <h3>Supported Uses:</h3>
 * <ul>
 *   <li>{@link NumericPacketKey#DASH} - Dash cooldown</li>
 *   <li>{@link NumericPacketKey#HEARTH} - Hearth input</li>
 * </ul>
 * 
 * @param key The type of numeric data
 * @param value The numeric value (interpretation depends on key)
 * 
 * @see NumericPacketKey
 */
public record NumericPacket(NumericPacketKey key, int value) implements CustomPacketPayload {
    /** Resource location identifier for this packet type */
    public static final ResourceLocation ID = MyMod.createResourceLocation("numeric_packet");
    /** Packet type descriptor for registration */
    public static final CustomPacketPayload.Type<NumericPacket> TYPE = new CustomPacketPayload.Type<>(ID);

    /**
     * Network codec for serializing/deserializing this packet.
     * 
     * <p>Note: The key is stored as an integer internally for serialization,
     * converted back to {@link NumericPacketKey} when deserializing.
     */
    public static final StreamCodec<ByteBuf, NumericPacket> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.INT,
        NumericPacket::getKeyValue,
        ByteBufCodecs.INT,
        NumericPacket::value,
        NumericPacket::new
    );

    /**
     * Constructs a numeric packet from a buffer.
     * 
     * @param buffer The buffer containing the serialized packet data
     */
    public NumericPacket(FriendlyByteBuf buffer) {
        // Java evaluates arguments left to right, so the first int read is the key and the second
        // is the value. This is the same order STREAM_CODEC writes them.
        this(NumericPacketKey.fromValue(buffer.readInt()), buffer.readInt());
    }

    /**
     * Constructs a numeric packet from integer values.
     * 
     * <p>Used internally by the STREAM_CODEC during deserialization.
     * 
     * @param key The key value as an integer
     * @param value The numeric value
     */
    public NumericPacket(int key, int value) {
        // This is the target of NumericPacket::new in STREAM_CODEC. Unknown keys decode as UNSET
        // with the value kept, so (7, 40) becomes (UNSET, 40).
        this(NumericPacketKey.fromValue(key), value);
    }

    /**
     * Creates a packet with the DASH key.
     * 
     * @param value The numeric value to send
     * @return A new NumericPacket with DASH key
     */
    public static NumericPacket DashPacket(int value) {
        // DashPacket(40) is written as two four-byte ints, 1 then 40. On the client, 40 is applied
        // as the dash cooldown.
        return new NumericPacket(NumericPacketKey.DASH, value);
    }

    /**
     * Creates a packet with the HEARTH key.
     * 
     * @param value The numeric value to send
     * @return A new NumericPacket with HEARTH key
     */
    public static NumericPacket HearthPacket(int value) {
        return new NumericPacket(NumericPacketKey.HEARTH, value);
    }

    /**
     * Gets the integer representation of the key for serialization.
     * 
     * @return The integer value of the key enum
     */
    public int getKeyValue() {
        // This is the encoder side of STREAM_CODEC. The enum's declared value is written, not its
        // ordinal.
        return key.getValue();
    }

    /** {@inheritDoc} */
    @Override
    public CustomPacketPayload.Type<? extends CustomPacketPayload> type() {
        return TYPE;
    }
}
