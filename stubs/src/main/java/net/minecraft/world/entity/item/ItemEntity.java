// Stand-in for Minecraft's ItemEntity: a stack lying in the world; destroyed by enough damage.
package net.minecraft.world.entity.item;

import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.EMPTY;
    private float health = 5;

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) {
        super(type, level);
    }

    public ItemEntity(Level level, double x, double y, double z, ItemStack item) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        this.item = item;
    }

    public ItemStack getItem() {
        return item;
    }

    /** Enough damage destroys it: its item's onDestroyed runs, then it is removed. */
    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Returns false on the client, where Minecraft's returns true. No damage is refused here,
        // while Minecraft's spares invulnerable and fire-resistant items, for example.
        if (level().isClientSide() || isRemoved())
            return false;
        health -= amount;
        if (health <= 0) {
            item.getItem().onDestroyed(this);
            discard();
        }
        return true;
    }
}
