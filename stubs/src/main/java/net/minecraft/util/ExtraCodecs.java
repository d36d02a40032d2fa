// Stand-in for Minecraft's ExtraCodecs: only what this mod calls.
package net.minecraft.util;

import com.google.gson.JsonPrimitive;
import com.mojang.serialization.Codec;

public final class ExtraCodecs {
    /** 0 to 255, stored as a signed byte: 200 is written as -56 and read back as 200. */
    public static final Codec<Integer> UNSIGNED_BYTE = Codec.of(value -> {
        // Throws here; Minecraft's codec reports an error DataResult instead.
        if (value < 0 || value > 255)
            throw new IllegalArgumentException("Unsigned byte was out of range: " + value);
        return new JsonPrimitive((byte) (int) value);
    }, json -> json.getAsByte() & 0xFF);
}
