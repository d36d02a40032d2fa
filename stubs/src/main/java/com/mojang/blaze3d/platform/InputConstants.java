// Stand-in for Minecraft's InputConstants: only what this mod calls. Key codes are the keyboard
// codes the console's `press` line takes (letters are their upper-case character codes).
package com.mojang.blaze3d.platform;

public class InputConstants {
    public static final int KEY_H = 72;
    public static final int KEY_J = 74;
    public static final int KEY_O = 79;
    public static final int KEY_Z = 90;

    /**
     * Only KEYSYM here; Minecraft's Type also has SCANCODE and MOUSE.
     */
    public enum Type {
        KEYSYM
    }
}
