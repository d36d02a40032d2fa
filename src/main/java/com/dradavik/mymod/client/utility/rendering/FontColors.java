package com.dradavik.mymod.client.utility.rendering;

/**
 * Label colors as 0xRRGGBB. TextRenderer maps DEFAULT, HOVER and DISABLED to button states.
 */
public enum FontColors {
    DEFAULT(0x685e4a), // Earth brown
    HOVER(0xffff80), // Light yellow
    DISABLED(0x342f25), // Dark olive brown
    EDIT_MODE(0xe0e0e0), // Light gray
    UNEDITABLE(0x707070); // Medium gray

    private final int color;

    FontColors(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }
}
