/*
 * Staff that fires a projectile described by the Projectile given at construction. That object
 * supplies the use time, durability cost, cast sound and base damage, and the damage passed to
 * DamagingStaffItem adds the tier's attack bonus. On the server, each use spawns the projectile a
 * step ahead of the user at 70% of the user's height, with damage from getSpellDamage; on the
 * client, only the cast sound plays.
 */
package com.dradavik.mymod.item.custom;

import com.dradavik.mymod.entity.classes.AbstractDamageProjectile;
import com.dradavik.mymod.entity.classes.Projectile;
import com.dradavik.mymod.item.classes.staves.DamagingStaffItem;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Tier;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ProjectileStaffItem extends DamagingStaffItem {

    private static final String[] DESCRIPTIONS = {"item.dradavik.projectile_staff.description"};
    private final Projectile projectile;

    public ProjectileStaffItem(Tier tier, Item.Properties properties, Projectile projectile) {
        // Example: a projectile base damage of 4 with a tier attack bonus of 2 gives the staff a
        // damage value of 6.
        super(tier, properties, projectile.getUseTime(), projectile.getDurabilityCost(),
            projectile.getBaseDamage() + tier.getAttackDamageBonus());
        this.projectile = projectile;
        toolTipBuilder.addDescription(DESCRIPTIONS);
    }

    @Override
    protected void onUseServer(Level level, Player user, InteractionHand usedHand, ItemStack usedItem) {
        Vec3 direction = user.getForward();

        AbstractDamageProjectile projectile = this.projectile.getProjectile(level, user, direction.x, direction.y, direction.z);

        // The forward vector has length 1, so this moves the projectile one block-length
        // horizontally from where getProjectile placed it, ahead of the user; getY(0.7) is the
        // user's feet plus 70% of its height.
        projectile.setPos(projectile.getX() + direction.x, user.getY(0.7), projectile.getZ() + direction.z);

        projectile.setDamage(getSpellDamage(usedItem, level));

        level.addFreshEntity(projectile);
    }

    @Override
    protected void onUseClient(Level level, Player user, InteractionHand usedHand, ItemStack usedItem) {
        // The cast sound comes only from the client path; the server path spawns the projectile
        // without playing a sound.
        level.playSound(user, user, this.projectile.getCastSound(), SoundSource.PLAYERS, 1.0F, 1.0F);
    }
}
