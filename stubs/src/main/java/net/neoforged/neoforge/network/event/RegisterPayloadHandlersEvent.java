// Stand-in for NeoForge's RegisterPayloadHandlersEvent: only what this mod calls. Posted on the
// mod bus during loading so each mod registers its payload types.
package net.neoforged.neoforge.network.event;

import net.neoforged.bus.api.Event;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class RegisterPayloadHandlersEvent extends Event {
    public PayloadRegistrar registrar(String version) {
        return new PayloadRegistrar(version);
    }
}
