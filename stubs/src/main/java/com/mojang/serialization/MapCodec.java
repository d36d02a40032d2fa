// Stand-in for DataFixerUpper's MapCodec: only what this mod calls.
package com.mojang.serialization;

public abstract class MapCodec<A> {
}
