/*
 * Client screen for AidMenu that hands the menu, inventory and title straight to the container
 * screen base class; its background hook is left empty, so it paints no background.
 */
package com.dradavik.mymod.screen.aid;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

public class AidScreen extends AbstractContainerScreen<AidMenu> {

    public AidScreen(AidMenu menu, Inventory inv, Component component) {
        super(menu, inv, component);
    }

    @Override
    protected void renderBg(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {

    }
}
