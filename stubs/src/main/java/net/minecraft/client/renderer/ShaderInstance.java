// Stand-in for Minecraft's ShaderInstance: only what this mod calls. A shader known by its name;
// nothing is drawn with it.
package net.minecraft.client.renderer;

public record ShaderInstance(String name) {
}
