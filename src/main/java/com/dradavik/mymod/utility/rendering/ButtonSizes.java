/*
 * Lists the three button widths in pixels; getSize gives both the draw width and the expected
 * texture width.
 */
package com.dradavik.mymod.utility.rendering;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public enum ButtonSizes {
    SIZE_16(16),
    SIZE_32(32),
    SIZE_84(84);

    private final int size;

    ButtonSizes(int size) {
        this.size = size;
    }

    public int getSize() {
        return this.size;
    }
}
