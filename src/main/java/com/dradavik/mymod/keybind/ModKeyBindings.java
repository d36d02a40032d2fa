/*
 * Declares four key mappings (dash Z, hearth H, party O, quest journal J), each active only
 * in-game, and registers them when the key-mapping event fires. CUSTOM_KEYS is the only list the
 * register loop reads, so a mapping left out of it is never registered.
 */
package com.dradavik.mymod.keybind;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.neoforged.neoforge.client.event.RegisterKeyMappingsEvent;
import net.neoforged.neoforge.client.settings.KeyConflictContext;

public class ModKeyBindings {
    /**
     * The first string is the translation key for the control's name and the last is its
     * controls-menu category; KEYSYM with KEY_Z sets the default key, which players can rebind.
     */
    public static final KeyMapping DASH_KEY = new KeyMapping("key.dradavik.dash", KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_Z, "key.categories.movement");
    public static final KeyMapping HEARTH_KEY = new KeyMapping("key.dradavik.hearth",KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_H, "key.categories.ui");
    public static final KeyMapping PARTY_KEY = new KeyMapping("key.dradavik.party",KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_O, "key.categories.multiplayer");
    public static final KeyMapping QUEST_JOURNAL_KEY = new KeyMapping("key.dradavik.quest_journal",KeyConflictContext.IN_GAME, InputConstants.Type.KEYSYM, InputConstants.KEY_J, "key.categories.ui");
    public static final KeyMapping[] CUSTOM_KEYS = { DASH_KEY, HEARTH_KEY , PARTY_KEY , QUEST_JOURNAL_KEY };

    public static void register(RegisterKeyMappingsEvent event) {
        for(KeyMapping keyMapping : CUSTOM_KEYS) {
            event.register(keyMapping);
        }
    }
}
