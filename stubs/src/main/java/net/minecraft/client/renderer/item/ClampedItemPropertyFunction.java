// Stand-in for Minecraft's ClampedItemPropertyFunction: only what this mod calls. A number an item
// model reads off a stack; call() keeps it within 0 to 1.
package net.minecraft.client.renderer.item;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;

@FunctionalInterface
public interface ClampedItemPropertyFunction {
    float unclampedCall(ItemStack stack, ClientLevel level, LivingEntity entity, int seed);

    default float call(ItemStack stack, ClientLevel level, LivingEntity entity, int seed) {
        return Math.max(0, Math.min(1, unclampedCall(stack, level, entity, seed)));
    }
}
