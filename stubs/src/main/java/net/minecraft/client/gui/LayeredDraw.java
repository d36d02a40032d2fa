// Stand-in for Minecraft's LayeredDraw: only what this mod calls (a HUD layer).
package net.minecraft.client.gui;

/**
 * Only the Layer interface, where Minecraft's LayeredDraw also adds layers and renders them in
 * order.
 */
public class LayeredDraw {
    @FunctionalInterface
    public interface Layer {
        void render(GuiGraphics guiGraphics, float partialTick);
    }
}
