// Stand-in for Minecraft's RegistryFriendlyByteBuf: only what this mod calls. The buffer type
// payloads and their item codecs are written to.
package net.minecraft.network;

import io.netty.buffer.ByteBuf;

/**
 * Holds no registry access, unlike Minecraft's buffer, whose constructor also takes one.
 */
public class RegistryFriendlyByteBuf extends FriendlyByteBuf {
    public RegistryFriendlyByteBuf(ByteBuf source) {
        super(source);
    }
}
