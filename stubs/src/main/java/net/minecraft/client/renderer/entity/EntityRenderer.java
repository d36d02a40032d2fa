// Stand-in for Minecraft's EntityRenderer: only what this mod calls. What would draw an entity type;
// the stand-in draws no world.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;

public abstract class EntityRenderer<T extends Entity> {
}
