// Stand-in for NeoForge's RegisterClientTooltipComponentFactoriesEvent: only what this mod calls.
// Posted on the mod bus at client start; links a tooltip data class to the component that draws it.
package net.neoforged.neoforge.client.event;

import java.util.function.Function;

import net.minecraft.client.gui.screens.inventory.tooltip.ClientTooltipComponent;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.neoforged.bus.api.Event;

public class RegisterClientTooltipComponentFactoriesEvent extends Event {
    public <T extends TooltipComponent> void register(Class<T> type, Function<? super T, ? extends ClientTooltipComponent> factory) {
        ClientTooltipComponent.FACTORIES.put(type, component -> factory.apply(type.cast(component)));
    }
}
