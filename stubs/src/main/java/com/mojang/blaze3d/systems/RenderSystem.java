// Stand-in for Minecraft's RenderSystem: only what this mod calls. Nothing is drawn, so the render
// state calls do nothing but keep the shader colour, which GuiGraphics records with each draw.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;

import net.minecraft.client.renderer.ShaderInstance;
import net.minecraft.resources.ResourceLocation;

public class RenderSystem {
    private static final float[] shaderColor = {1, 1, 1, 1};

    /**
     * Blend, shader and texture calls are empty here, unlike Minecraft, where they set OpenGL
     * render state.
     */
    public static void enableBlend() {
    }

    public static void disableBlend() {
    }

    public static void defaultBlendFunc() {
    }

    public static void setShader(Supplier<ShaderInstance> shader) {
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }

    public static float[] getShaderColor() {
        return shaderColor;
    }

    public static void setShaderTexture(int unit, ResourceLocation texture) {
    }
}
