/*
 * Client-only helpers that report whether the options flag hiding the GUI is set, and whether a
 * player exists who is neither in creative mode nor spectating nor asleep.
 */
package com.dradavik.mymod.client;

import net.minecraft.client.Minecraft;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ClientGuiHelper {

    public static boolean hideGui(Minecraft mc) {
        return mc.options.hideGui;
    }

    public static boolean shouldDrawSurvivalElements(Minecraft mc) {
        return mc.player != null && !mc.player.isCreative() && !mc.player.isSpectator() && !mc.player.isSleeping();
    }
}
