// Stand-in for Minecraft's Packet: only what this mod calls. A vanilla packet, applied on the
// receiving side by handle().
package net.minecraft.network.protocol;

public interface Packet {
    /**
     * Takes no listener here, unlike Minecraft's handle(T).
     */
    void handle();
}
