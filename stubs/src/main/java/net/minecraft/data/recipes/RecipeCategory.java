// Stand-in for Minecraft's RecipeCategory: the recipe book section, also the advancement folder.
package net.minecraft.data.recipes;

import java.util.Locale;

public enum RecipeCategory {
    /**
     * Only four of Minecraft's nine recipe categories exist in this stub.
     */
    BUILDING_BLOCKS, COMBAT, FOOD, MISC;

    public String getFolderName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
