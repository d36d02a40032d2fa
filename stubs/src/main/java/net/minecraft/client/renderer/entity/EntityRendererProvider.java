// Stand-in for Minecraft's EntityRendererProvider: only what this mod calls. Makes the renderer of an
// entity type.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /** What a renderer is made with; the stand-in draws nothing, so it carries nothing. */
    class Context {
    }
}
