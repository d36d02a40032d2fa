// Stand-in for Minecraft's PaintingVariant: only what this mod calls.
package net.minecraft.world.entity.decoration;

/**
 * Carries no fields, while Minecraft's record holds the painting's width, height and asset id.
 */
public record PaintingVariant() {
}
