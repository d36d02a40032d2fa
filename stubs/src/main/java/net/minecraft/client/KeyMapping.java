// Stand-in for Minecraft's KeyMapping: only what this mod calls. A named key; each press while its
// context is active queues a click that consumeClick takes back one at a time.
package net.minecraft.client;

import java.util.LinkedHashMap;
import java.util.Map;

import com.mojang.blaze3d.platform.InputConstants;

import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class KeyMapping {
    /** The registered mappings by name (RegisterKeyMappingsEvent fills it). */
    public static final Map<String, KeyMapping> ALL = new LinkedHashMap<>();
    private final String name;
    private final KeyConflictContext context;
    final int key;
    private int clickCount;

    /**
     * Type and category are ignored and ALL is not filled, unlike Minecraft's constructor, which
     * records both.
     */
    public KeyMapping(String name, KeyConflictContext context, InputConstants.Type type, int key, String category) {
        this.name = name;
        this.context = context;
        this.key = key;
    }

    public String getName() {
        return name;
    }

    /** A press of this mapping's key: counts only while its context is active. */
    void press() {
        if (context.isActive())
            clickCount++;
    }

    public boolean consumeClick() {
        if (clickCount == 0)
            return false;
        clickCount--;
        return true;
    }
}
