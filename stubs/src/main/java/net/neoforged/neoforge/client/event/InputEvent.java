// Stand-in for NeoForge's InputEvent: only what this mod calls. Posted on the game bus after a key
// press has reached the key mappings.
package net.neoforged.neoforge.client.event;

import net.neoforged.bus.api.Event;

public abstract class InputEvent extends Event {
    public static class Key extends InputEvent {
    }
}
