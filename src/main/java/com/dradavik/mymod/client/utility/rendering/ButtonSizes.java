/*
 * Fixed button widths in pixels. getSize gives both the drawn texture width and the label width
 * before padding.
 */
package com.dradavik.mymod.client.utility.rendering;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public enum ButtonSizes {
    SIZE_16(16),
    SIZE_32(32),
    SIZE_48(48),
    SIZE_84(84);

    private final int size;

    ButtonSizes(int size) {
        this.size = size;
    }

    public int getSize() {
        return this.size;
    }
}
