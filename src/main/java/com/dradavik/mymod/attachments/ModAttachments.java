/*
 * Registers the per-player data this mod keeps as NeoForge attachments: dash charges, their
 * recharge timer and the party teleport cooldown. The deferred register only creates the types
 * once register(eventBus) has hooked it onto the mod event bus, so no supplier here may be read
 * before that has run. The types with a codec are saved with the player, and copyOnDeath carries
 * them over to the respawned player.
 */
package com.dradavik.mymod.attachments;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.config.Config;
import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.attachment.AttachmentType;
import net.neoforged.neoforge.registries.DeferredRegister;
import net.neoforged.neoforge.registries.NeoForgeRegistries;

public class ModAttachments {
    private static final DeferredRegister<AttachmentType<?>> ATTACHMENT_TYPES =
            DeferredRegister.create(NeoForgeRegistries.ATTACHMENT_TYPES, MyMod.MOD_ID);

    /**
     * HEARTH and DASH are left from the earlier hearth and dash handling. ModEvents removes both
     * on every server tick, so they hold nothing.
     */
    public static final Supplier<AttachmentType<Integer>> HEARTH = ATTACHMENT_TYPES.register("hearth",
            () -> AttachmentType.builder(() -> 0).build());
    public static final Supplier<AttachmentType<Integer>> DASH = ATTACHMENT_TYPES.register("dash",
            () -> AttachmentType.builder(() -> 0).build());

    /**
     * Ticks left before the next dash charge comes back. A new player starts with every charge
     * and the full cooldown, which starts counting down at the first dash.
     */
    public static final Supplier<AttachmentType<Integer>> DASH_COOLDOWN = ATTACHMENT_TYPES.register("dash_cooldown",
            () -> AttachmentType.builder(() -> Config.DASH_COOLDOWN.get()).serialize(Codec.INT).copyOnDeath().build());
    /**
     * Defaults to the configured number of charges, read when a player first gets the value, so a
     * later config change does not alter charges a player already has stored.
     */
    public static final Supplier<AttachmentType<Integer>> DASH_CHARGES = ATTACHMENT_TYPES.register("dash_charges",
            () -> AttachmentType.builder(() -> Config.DASH_CHARGES.get()).serialize(Codec.INT).copyOnDeath().build());

    /**
     * Ticks left before party teleport can be used again. Kept through death, so dying does not
     * clear it.
     */
    public static final Supplier<AttachmentType<Integer>> PARTY_TELEPORT = ATTACHMENT_TYPES.register("party_teleport",
            () -> AttachmentType.builder(() -> 0).serialize(Codec.INT).copyOnDeath().build());

    /**
     * Must be given the mod event bus during mod construction; the attachment types exist only
     * after that.
     */
    public static void register(IEventBus eventBus) {
        ATTACHMENT_TYPES.register(eventBus);
    }
}
