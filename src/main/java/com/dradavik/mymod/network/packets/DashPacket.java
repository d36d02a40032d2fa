/*
 * A payload carrying dash state, namely current charges, cooldown and maximum charges, encoded as
 * three ints. It travels from the server to the player after a dash.
 */
package com.dradavik.mymod.network.packets;

import com.dradavik.mymod.MyMod;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.ResourceLocation;

import org.jetbrains.annotations.NotNull;

public record DashPacket(int charges, int cooldown, int maxCharges)
    implements CustomPacketPayload {

  public static final ResourceLocation ID = MyMod.createResourceLocation("dash_packet");

  public static final Type<DashPacket> TYPE = new Type<>(ID);
  /**
   * The order of the pairs sets the wire order: charges, then cooldown, then maxCharges.
   */
  public static final StreamCodec<ByteBuf, DashPacket> STREAM_CODEC =
      StreamCodec.composite(
          ByteBufCodecs.INT,
          DashPacket::charges,
          ByteBufCodecs.INT,
          DashPacket::cooldown,
          ByteBufCodecs.INT,
          DashPacket::maxCharges,
          DashPacket::new);

  /**
   * Reads the three ints in the same order STREAM_CODEC writes them; if the record components are
   * reordered, both this constructor and the codec must change together.
   */
  public DashPacket(ByteBuf buf) {
    this(buf.readInt(), buf.readInt(), buf.readInt());
  }

  @Override
  @NotNull
  public Type<? extends CustomPacketPayload> type() {
    return TYPE;
  }
}
