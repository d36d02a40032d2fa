/*
 * Client-side renderer for a sized bundle tooltip, built from the SizedBundleTooltip data the item
 * provides. The constructor takes the contents and decides once whether the bundle is full.
 * getWidth and getHeight size the box from the slot count, and renderImage lays out the slots in
 * the same grid those sizes assume.
 */
package com.dradavik.mymod.client.sizedBundles;

import com.dradavik.mymod.item.classes.SizedBundleTooltip;
import com.dradavik.mymod.item.components.SizedBundleContents;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

/**
 * Draws a sized bundle's tooltip image: one 18-pixel slot per stack, at most eight to a row, then one
 * more slot that is blocked when the bundle is full and empty otherwise.
 */
@OnlyIn(Dist.CLIENT)
public class ClientSizedBundleTooltip implements ClientTooltipComponent {
    private static final ResourceLocation SLOT = ResourceLocation.withDefaultNamespace("container/bundle/slot");
    private static final ResourceLocation BLOCKED_SLOT = ResourceLocation.withDefaultNamespace("container/bundle/blocked_slot");
    /**
     * Size of a slot sprite in pixels, and also the step between slots in the grid.
     */
    private static final int SLOT_SIZE = 18;
    private static final int MAX_COLUMNS = 8;

    private final SizedBundleContents contents;
    private final boolean full;

    public ClientSizedBundleTooltip(SizedBundleTooltip tooltip) {
        this.contents = tooltip.contents();
        // Full at the bundle's own cap, not the vanilla bundle's 64.
        this.full = contents.weight() >= tooltip.maxWeight();
    }

    // The stacks plus the last empty or blocked slot
    private int slotCount() {
        return contents.size() + 1;
    }

    @Override
    public int getHeight() {
        // Rows rounded up, e.g. 9 slots take two rows.
        return (slotCount() + MAX_COLUMNS - 1) / MAX_COLUMNS * SLOT_SIZE + 4;
    }

    @Override
    public int getWidth(Font font) {
        // Only as wide as one row needs: 3 slots give 3 * 18 + 2 = 56, and 20 slots are capped at
        // 8 columns, which gives 146.
        return Math.min(slotCount(), MAX_COLUMNS) * SLOT_SIZE + 2;
    }

    @Override
    public void renderImage(Font font, int x, int y, GuiGraphics guiGraphics) {
        for (int i = 0; i < slotCount(); i++) {
            // Slot i goes to column i % 8 and row i / 8. For example, slot 9 sits in the second
            // row and second column, at x + 19, y + 19.
            int slotX = x + 1 + (i % MAX_COLUMNS) * SLOT_SIZE;
            int slotY = y + 1 + (i / MAX_COLUMNS) * SLOT_SIZE;

            // Indexes below the stack count draw a stack; the one extra index draws the trailing
            // slot.
            if (i < contents.size()) {
                ItemStack stack = contents.getItemUnsafe(i);
                guiGraphics.blitSprite(SLOT, slotX, slotY, SLOT_SIZE, SLOT_SIZE);
                // The 16-pixel item sits 1 pixel inside its slot, with its count in the corner.
                guiGraphics.renderItem(stack, slotX + 1, slotY + 1);
                guiGraphics.renderItemDecorations(font, stack, slotX + 1, slotY + 1);
            } else {
                guiGraphics.blitSprite(full ? BLOCKED_SLOT : SLOT, slotX, slotY, SLOT_SIZE, SLOT_SIZE);
            }
        }
    }
}
