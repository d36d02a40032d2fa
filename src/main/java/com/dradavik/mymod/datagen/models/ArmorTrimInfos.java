/*
 * Lists ten trim materials, each with a predicate value rising in steps of 0.1 from 0.1 to 1.0 and
 * two name forms derived from one material name. One form is a model suffix, the other a suffix
 * for trim texture paths.
 */
package com.dradavik.mymod.datagen.models;

import net.minecraft.world.item.ArmorItem;

public enum ArmorTrimInfos implements ArmorTrimInfo
{
    QUARTZ(0.1f, "quartz"),
    IRON(0.2f, "iron"),
    NETHERITE(0.3f, "netherite"),
    REDSTONE(0.4f, "redstone"),
    COPPER(0.5f, "copper"),
    GOLD(0.6f, "gold"),
    EMERALD(0.7f, "emerald"),
    DIAMOND(0.8f, "diamond"),
    LAPIS(0.9f, "lapis"),
    AMETHYST(1.0f, "amethyst");

    private final float predicateValue;
    private final String modelSuffix;
    private final String trimPathSuffix;

    private static final String TRIM_PATH = "trims/items/";

    ArmorTrimInfos(float predicateValue, String materialName)
    {
        this.predicateValue = predicateValue;
        // IRON gives "_iron_trim" here and "_trim_iron" on the next line; the material name sits
        // in a different place in each form.
        this.modelSuffix = "_" + materialName + "_trim";
        this.trimPathSuffix = "_trim_" + materialName;
    }

    @Override
    public float getPredicateValue() {
        return predicateValue;
    }

    @Override
    public String getPredicateModelSuffix() {
        return modelSuffix;
    }

    @Override
    public String getTrimPath(ArmorItem.Type type) {
        // The switch expression covers every armor type, so a type with no case fails to compile.
        // GOLD with BOOTS gives "trims/items/boots_trim_gold".
        return switch (type) {
            case HELMET -> TRIM_PATH + "helmet" + trimPathSuffix;
            case CHESTPLATE -> TRIM_PATH + "chestplate" + trimPathSuffix;
            case LEGGINGS -> TRIM_PATH + "leggings" + trimPathSuffix;
            case BOOTS -> TRIM_PATH + "boots" + trimPathSuffix;
            case BODY -> TRIM_PATH + "body" + trimPathSuffix;
        };
    }
}
