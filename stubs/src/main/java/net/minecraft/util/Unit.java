// Stand-in for Minecraft's Unit: the one value of data that carries none.
package net.minecraft.util;

public enum Unit {
    INSTANCE
}
