// Stand-in for Minecraft's ThrownItemRenderer: only what this mod calls. Shows a thrown entity as the
// item it supplies, so only ItemSupplier entities take it.
package net.minecraft.client.renderer.entity;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.projectile.ItemSupplier;

public class ThrownItemRenderer<T extends Entity & ItemSupplier> extends EntityRenderer<T> {
    /**
     * Ignores the context, which Minecraft's renderer uses to draw the item.
     */
    public ThrownItemRenderer(EntityRendererProvider.Context context) {
    }
}
