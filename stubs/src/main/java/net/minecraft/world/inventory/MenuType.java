// Stand-in for Minecraft's MenuType: only what this mod calls.
package net.minecraft.world.inventory;

public class MenuType<T> {
}
