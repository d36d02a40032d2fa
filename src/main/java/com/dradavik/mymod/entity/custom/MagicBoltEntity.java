/*
 * Concrete magic projectile. It keeps all hit and damage behaviour from AbstractDamageProjectile
 * and adds only its entity type and the item used to draw it.
 */
package com.dradavik.mymod.entity.custom;

import com.dradavik.mymod.entity.ModEntityTypes;
import com.dradavik.mymod.entity.classes.AbstractDamageProjectile;
import com.dradavik.mymod.item.ModItems;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.projectile.ItemSupplier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/**
 * The bolt the mage staffs cast. It is drawn as the magic_bolt item.
 */
public class MagicBoltEntity extends AbstractDamageProjectile implements ItemSupplier {
    public MagicBoltEntity(EntityType<? extends MagicBoltEntity> entityType, Level level) {
        super(entityType, level);
    }

    public MagicBoltEntity(Level level, LivingEntity owner, double x, double y, double z) {
        // Looks up the registered MAGIC_BOLT type, so this constructor works only after entity
        // types have been registered.
        super(ModEntityTypes.MAGIC_BOLT.get(), owner, x, y, z, level);
    }

    @Override
    public ItemStack getItem() {
        // Builds a new stack on each call from the registered item.
        return new ItemStack(ModItems.MAGIC_BOLT.get());
    }
}
