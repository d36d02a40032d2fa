/*
 * A charged item that, once released after a full charge, launches a small fireball along the
 * player's facing direction. `DurableItem` handles charging and durability and then calls the two
 * hooks here. `onUse` creates the fireball on the server, and `onUseClient` plays the blaze
 * shooting sound.
 */
package com.dradavik.mymod.item.classes;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.SmallFireball;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ProjectileMagicSourceItem extends DurableItem {
    public ProjectileMagicSourceItem(Properties properties, int durabilityCost, int useTime) {
        super(properties, durabilityCost, useTime);
    }

    public ProjectileMagicSourceItem(Properties properties, int durabilityCost, int useTime, Ingredient repairOverride) {
        super(properties, durabilityCost, useTime, repairOverride);
    }

    @Override
    protected void onUse(Level level, Player player, InteractionHand hand, ItemStack itemStack) {
        Vec3 direction = player.getForward();

        SmallFireball fireball = new SmallFireball(level, player, direction.x, direction.y, direction.z);
        // The fireball is moved one step along the look direction horizontally and placed at the
        // player's mid-height, so it appears ahead of the player.
        fireball.setPos(fireball.getX() + direction.x, player.getY(0.5), fireball.getZ() + direction.z);
        level.addFreshEntity(fireball);
    }

    @Override
    protected void onUseClient(Level level, Player player, InteractionHand hand, ItemStack itemStack) {
        // The sound is played at the player with volume and pitch both 1.
        level.playSound(
                null,
                player,
                SoundEvents.BLAZE_SHOOT,
                SoundSource.PLAYERS,
                1f,
                1f
        );
    }
}
