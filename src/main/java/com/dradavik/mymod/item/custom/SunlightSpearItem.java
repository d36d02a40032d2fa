/*
 * Makes an item that fires a spear projectile when used and plays a thunder sound in its
 * client-side hook, passing a fixed cooldown and use time to its CastingItem base.
 */
package com.dradavik.mymod.item.custom;

import com.dradavik.mymod.entity.custom.SunlightSpearEntity;
import com.dradavik.mymod.item.classes.CastingItem;

import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;

public class SunlightSpearItem extends CastingItem {
    /**
     * Cooldown and use time go to CastingItem unchanged, so their units are whatever CastingItem
     * uses.
     */
    private static final int COOLDOWN = 600;
    private static final int USE_TIME = 20;

    public SunlightSpearItem(Item.Properties properties) {
        super(properties, COOLDOWN, USE_TIME);
        // Adds a damage line of 20 to the item's tooltip.
        toolTipBuilder.addDamage(20f);
    }

    /**
     * Makes the player hold the item in the spear pose while using it.
     */
    public UseAnim getUseAnimation(ItemStack itemStack) {
        return UseAnim.SPEAR;
    }

    @Override
    protected void onUseServer(Level level, Player player, InteractionHand hand, ItemStack stack) {
        SunlightSpearEntity spear =
                new SunlightSpearEntity(level, player);
        spear.setItem(stack);
        // Aims along the player's pitch and yaw with no extra offset, speed 4.0 and inaccuracy
        // 1.0, before the entity is added to the level.
        spear.shootFromRotation(player, player.getXRot(), player.getYRot(),
                0.0f, 4.0f, 1.0f);
        level.addFreshEntity(spear);
    }

    @Override
    protected void onUseClient(Level level, Player player, InteractionHand hand, ItemStack stack) {
        level.playSound(null, player, SoundEvents.LIGHTNING_BOLT_THUNDER, SoundSource.PLAYERS, 0.5F, 1.0F);
    }
}
