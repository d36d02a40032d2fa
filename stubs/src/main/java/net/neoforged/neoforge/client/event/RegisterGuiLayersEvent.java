// Stand-in for NeoForge's RegisterGuiLayersEvent: only what this mod calls. Posted on the mod bus at
// client start; the HUD draws the layers in the order they end up in.
package net.neoforged.neoforge.client.event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.LayeredDraw;
import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.Event;

public class RegisterGuiLayersEvent extends Event {
    /** On top of every layer registered so far. */
    public void registerAboveAll(ResourceLocation id, LayeredDraw.Layer layer) {
        Minecraft.getInstance().hudLayers.put(id, layer);
    }
}
