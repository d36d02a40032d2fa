// Stand-in for NeoForge's KeyConflictContext: only what this mod calls. Where a key mapping works.
package net.neoforged.neoforge.client.settings;

import net.minecraft.client.Minecraft;

public enum KeyConflictContext {
    /** Only while no screen is open. */
    IN_GAME;

    public boolean isActive() {
        return Minecraft.getInstance().screen == null;
    }
}
