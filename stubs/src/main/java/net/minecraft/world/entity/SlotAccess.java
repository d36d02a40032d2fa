// Stand-in for Minecraft's SlotAccess: only what this mod calls.
package net.minecraft.world.entity;

import net.minecraft.world.item.ItemStack;

public interface SlotAccess {
    /**
     * Only set is declared here, while Minecraft's SlotAccess also declares get.
     */
    boolean set(ItemStack stack);
}
