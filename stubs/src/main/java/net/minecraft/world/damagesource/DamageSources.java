// Stand-in for Minecraft's DamageSources: the kinds of damage this mod and its entities deal.
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import org.jetbrains.annotations.Nullable;

public class DamageSources {
    public DamageSource genericKill() {
        return new DamageSource("genericKill", null, null, true);
    }

    public DamageSource playerAttack(Player player) {
        return new DamageSource("player", player, player, false);
    }

    public DamageSource thrown(Entity projectile, @Nullable Entity owner) {
        return new DamageSource("thrown", projectile, owner, false);
    }

    public DamageSource indirectMagic(Entity projectile, @Nullable Entity owner) {
        return new DamageSource("indirectMagic", projectile, owner, true);
    }
}
