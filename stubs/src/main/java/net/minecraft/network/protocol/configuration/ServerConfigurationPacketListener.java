// Stand-in for Minecraft's ServerConfigurationPacketListener: only what this mod calls. The server
// side of a connection in its configuration phase.
package net.minecraft.network.protocol.configuration;

import net.minecraft.server.network.ConfigurationTask;

public interface ServerConfigurationPacketListener {
    void finishCurrentTask(ConfigurationTask.Type type);
}
