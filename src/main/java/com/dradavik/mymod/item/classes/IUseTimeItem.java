/*
 * Reports how far an item's hold-to-use charge has progressed, as a fraction.
 */
package com.dradavik.mymod.item.classes;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public interface IUseTimeItem {
    float getUseTimePercentage (ItemStack itemstack, Level pLevel, int itemUseTime);
}
