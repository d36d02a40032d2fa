package com.dradavik.mymod.client.gui;

import com.dradavik.mymod.config.Config;

import java.awt.Color;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.Entity;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class CompassHUDOverlay {

    public static final LayeredDraw.Layer HUD_COMPASS = (guiGraphics, partialTick) -> {
        // Checked first, so nothing else is read while coordinates are turned off.
        if (!Config.SHOW_COORDINATES.get()) {
            return;
        }

        int width = guiGraphics.guiWidth();
        int height = guiGraphics.guiHeight();
        Minecraft minecraft = Minecraft.getInstance();

        // this should be the only external check, not replicating the other functions
        if (minecraft.options.hideGui || (minecraft.player != null && minecraft.player.isSleeping())) {
            return;
        }

        Entity entity = minecraft.getCameraEntity();
        // Uses the camera entity rather than the player, so a spectated entity's position and
        // facing are shown; without one there is nothing to show.
        if (entity == null) {
            return;
        }

        BlockPos currentPos = entity.blockPosition();

        // Determine cardinal direction the player is facing
        String directionName = entity.getDirection().getName();
        // Capitalises the first letter, e.g. "north" becomes "North".
        String directionString = directionName.substring(0, 1).toUpperCase() + directionName.substring(1);

        // Format position (x, y, z)
        String position = String.format("(%d, %d, %d)", currentPos.getX(), currentPos.getY(), currentPos.getZ());

        // Compass placement calculation, 93 is just offset of 1 to push it out from background
        int startWidth = width / 2 + 93;

        // Render text
        guiGraphics.drawString(minecraft.font, directionString, startWidth, height - 20, Color.WHITE.getRGB());
        // The coordinates go 10 px below the direction line.
        guiGraphics.drawString(minecraft.font, position, startWidth, height - 10, Color.WHITE.getRGB());
    };
}
