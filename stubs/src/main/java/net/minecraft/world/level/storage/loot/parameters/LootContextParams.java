// Stand-in for Minecraft's LootContextParams: the loot parameters the stand-in's rolls read.
package net.minecraft.world.level.storage.loot.parameters;

import net.minecraft.world.item.ItemStack;

public class LootContextParams {
    public static final LootContextParam<ItemStack> TOOL = new LootContextParam<>("tool");
    public static final LootContextParam<Float> EXPLOSION_RADIUS = new LootContextParam<>("explosion_radius");
}
