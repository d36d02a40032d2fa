/*
 * Button states. Each state selects a texture in ButtonRenderer and a label color in TextRenderer.
 */
package com.dradavik.mymod.client.utility.rendering;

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
        return id;
    }
}
