/*
 * Shared food settings; beef stew gives 10 nutrition with saturation modifier 1.0 and leaves a
 * bowl once eaten.
 */
package com.dradavik.mymod.item.food;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.Items;

public class ModFoods {
    public static final FoodProperties BEEF_STEW = new FoodProperties.Builder()
            .nutrition(10)
            .saturationModifier(1.0f)
            .usingConvertsTo(Items.BOWL)
            .build();
}
