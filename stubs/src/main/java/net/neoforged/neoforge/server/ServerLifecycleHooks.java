// Stand-in for NeoForge's ServerLifecycleHooks: the server that runs now, if any.
package net.neoforged.neoforge.server;

import net.minecraft.server.MinecraftServer;

public class ServerLifecycleHooks {
    private static MinecraftServer currentServer;

    public static MinecraftServer getCurrentServer() {
        return currentServer;
    }

    /**
     * Set by hand here; NeoForge sets it itself as a server starts.
     */
    public static void setCurrentServer(MinecraftServer server) {
        currentServer = server;
    }
}
