// Stand-in for Minecraft's GameRenderer: only what this mod calls (the shaders RenderSystem is given).
package net.minecraft.client.renderer;

public class GameRenderer {
    /**
     * Never loaded or compiled, unlike Minecraft's shaders.
     */
    private static final ShaderInstance POSITION_TEX = new ShaderInstance("position_tex");
    private static final ShaderInstance POSITION_TEX_COLOR = new ShaderInstance("position_tex_color");

    public static ShaderInstance getPositionTexShader() {
        return POSITION_TEX;
    }

    public static ShaderInstance getPositionTexColorShader() {
        return POSITION_TEX_COLOR;
    }
}
