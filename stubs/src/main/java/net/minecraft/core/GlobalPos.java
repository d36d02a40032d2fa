// Stand-in for Minecraft's GlobalPos: only what this mod calls.
package net.minecraft.core;

import com.mojang.serialization.Codec;
import io.netty.buffer.ByteBuf;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.Level;

public record GlobalPos(ResourceKey<Level> dimension, BlockPos pos) {
    public static final Codec<ResourceKey<Level>> DIMENSION_CODEC = Codec.STRING.xmap(s -> ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(s)), k -> k.location().toString());
    public static final Codec<GlobalPos> CODEC = RecordCodecBuilder.create(i -> i.group(
            DIMENSION_CODEC.fieldOf("dimension").forGetter(GlobalPos::dimension),
            BlockPos.CODEC.fieldOf("pos").forGetter(GlobalPos::pos)).apply(i, GlobalPos::new));
    public static final StreamCodec<ByteBuf, GlobalPos> STREAM_CODEC = StreamCodec.of((buf, p) -> {
        ByteBufCodecs.STRING_UTF8.encode(buf, p.dimension().location().toString());
        // Writes three ints here, while Minecraft's writes the position as one packed long, so
        // these bytes differ from the game's.
        buf.writeInt(p.pos().getX()).writeInt(p.pos().getY()).writeInt(p.pos().getZ());
    }, buf -> new GlobalPos(ResourceKey.create(Registries.DIMENSION, ResourceLocation.parse(ByteBufCodecs.STRING_UTF8.decode(buf))),
            new BlockPos(buf.readInt(), buf.readInt(), buf.readInt())));

    public static GlobalPos of(ResourceKey<Level> dimension, BlockPos pos) {
        return new GlobalPos(dimension, pos);
    }
}
