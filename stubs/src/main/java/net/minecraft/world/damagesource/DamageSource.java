// Stand-in for Minecraft's DamageSource: what dealt damage (a kind, a direct and a causing entity).
package net.minecraft.world.damagesource;

import net.minecraft.world.entity.Entity;
import org.jetbrains.annotations.Nullable;

public record DamageSource(String msgId, @Nullable Entity directEntity, @Nullable Entity causingEntity, boolean bypassesArmor) {
    @Nullable
    public Entity getEntity() {
        return causingEntity;
    }
}
