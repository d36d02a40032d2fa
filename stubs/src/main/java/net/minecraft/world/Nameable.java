// Stand-in for Minecraft's Nameable: only what this mod calls.
package net.minecraft.world;

import net.minecraft.network.chat.Component;

public interface Nameable {
    Component getName();
}
