// Stand-in for Minecraft's Lighting: only what this mod calls. Nothing is drawn, so it does nothing.
package com.mojang.blaze3d.platform;

public class Lighting {
    /**
     * Does nothing here; Minecraft's sets up flat-item lighting.
     */
    public static void setupForFlatItems() {
    }
}
