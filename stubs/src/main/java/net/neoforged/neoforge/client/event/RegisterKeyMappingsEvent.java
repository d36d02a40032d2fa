// Stand-in for NeoForge's RegisterKeyMappingsEvent: only what this mod calls. Posted on the mod bus
// at client start; a registered mapping can be pressed (KeyMapping.ALL).
package net.neoforged.neoforge.client.event;

import net.minecraft.client.KeyMapping;
import net.neoforged.bus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) {
        KeyMapping.ALL.put(mapping.getName(), mapping);
    }
}
