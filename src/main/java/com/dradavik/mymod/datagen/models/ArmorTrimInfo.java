/*
 * Contract for a trim material's model predicate value, model suffix and per-piece texture path.
 */
package com.dradavik.mymod.datagen.models;

import net.minecraft.world.item.ArmorItem;

public interface ArmorTrimInfo
{

    float getPredicateValue();

    String getPredicateModelSuffix();

    String getTrimPath(ArmorItem.Type type);
}
