// Stand-in for Minecraft's ClientTooltipComponent: only what this mod calls. The image part of a
// tooltip, made from the item's TooltipComponent by the factory registered for its class.
package net.minecraft.client.gui.screens.inventory.tooltip;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.world.inventory.tooltip.TooltipComponent;

public interface ClientTooltipComponent {
    /** Filled by RegisterClientTooltipComponentFactoriesEvent. */
    Map<Class<? extends TooltipComponent>, Function<TooltipComponent, ClientTooltipComponent>> FACTORIES = new HashMap<>();

    int getHeight();

    int getWidth(Font font);

    void renderImage(Font font, int x, int y, GuiGraphics guiGraphics);

    static ClientTooltipComponent create(TooltipComponent component) {
        // Only registered classes resolve here, while Minecraft also builds its bundle tooltip
        // without a factory.
        Function<TooltipComponent, ClientTooltipComponent> factory = FACTORIES.get(component.getClass());
        if (factory == null)
            throw new IllegalArgumentException("Unknown TooltipComponent " + component.getClass().getName());
        return factory.apply(component);
    }
}
