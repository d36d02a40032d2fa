// Stand-in for Minecraft's AdvancementType: the frame of an advancement and its chat line.
package net.minecraft.advancements;

import java.util.Locale;

/**
 * No CHALLENGE constant, unlike Minecraft's enum.
 */
public enum AdvancementType {
    TASK, GOAL;

    public String getSerializedName() {
        return name().toLowerCase(Locale.ROOT);
    }
}
