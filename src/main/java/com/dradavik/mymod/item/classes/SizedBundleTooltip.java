/*
 * Carries a bundle's contents and weight limit into the tooltip image returned by getTooltipImage.
 */
package com.dradavik.mymod.item.classes;

import com.dradavik.mymod.item.components.SizedBundleContents;

import net.minecraft.world.inventory.tooltip.TooltipComponent;

public record SizedBundleTooltip(SizedBundleContents contents, int maxWeight) implements TooltipComponent {}
