/*
 * Names the three visual button states; ButtonRenderer picks textures and text colour from the
 * constant itself, not from its stored id.
 */
package com.dradavik.mymod.utility.rendering;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public enum ButtonTypes {
    DEFAULT(1),
    HOVERED(2),
    DISABLED(3);

    private final int id;

    ButtonTypes(int id) {
        this.id = id;
    }

    public int getId() {
        return this.id;
    }
}
