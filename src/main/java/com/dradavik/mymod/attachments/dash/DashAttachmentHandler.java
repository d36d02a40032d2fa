package com.dradavik.mymod.attachments.dash;

import com.dradavik.mymod.attachments.ModAttachments;
import com.dradavik.mymod.config.Config;
import com.dradavik.mymod.enchantment.ModEnchantments;
import com.dradavik.mymod.network.packets.DashPacket;
import com.dradavik.mymod.tags.ModTags;

import java.util.Optional;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;

/**
 * Server-side dash state. Charges and cooldown are stored in player attachments. Max charges are
 * never stored: they are recomputed from config and the dashing enchantment on every call.
 */
public class DashAttachmentHandler {
    private static final double DASH_Y_VEL = 0.2;

    /**
     * If charges are over the max they are clamped. If under the max the cooldown counts down, and
     * at zero or below one charge is granted and the cooldown restarts from the current armor. At
     * the max nothing changes.
     */
    public static void Tick(ServerPlayer player) {
        int DashCooldown = GetDashCooldown(player);
        int DashTimesLeft = GetDashCharges(player);
        int MaxDashTimes = GetMaxDashCharges(player);

        if (DashTimesLeft > MaxDashTimes) {
            //player changed armor and their dash end up put an extra charge
            //we clamp it back down to the max and send packet
            SetDashCharges(player, MaxDashTimes);
            DashTimesLeft = MaxDashTimes;
            // A packet is sent only when charges change, not on each countdown step.
            player.connection.send(new DashPacket(DashTimesLeft, DashCooldown, MaxDashTimes));
        } else if (DashTimesLeft < MaxDashTimes) {
            //deduct the cooldown timer
            DashCooldown = SetDashCooldown(player, DashCooldown - 1);
            //check if we have finished cooldown
            if (DashCooldown <= 0) {
                //set a new dash charge
                DashTimesLeft = SetDashCharges(player, DashTimesLeft + 1);
                //we have another dash charge,
                //set a new dash cooldown
                DashCooldown = ResetDashCooldown(player);
                //refresh max dash charges
                MaxDashTimes = GetMaxDashCharges(player);

                //send the packet after dash charge has been fully granted
                player.connection.send(new DashPacket(DashTimesLeft, DashCooldown, MaxDashTimes));
            }

        }
    }

    public static int GetDashCooldown(ServerPlayer player) {
        return player.getData(ModAttachments.DASH_COOLDOWN);
    }

    public static int GetDashCharges(ServerPlayer player) {
        return player.getData(ModAttachments.DASH_CHARGES);
    }

    /**
     * Dashing adds exactly one charge whatever its level, e.g. base 2 with dashing III gives 3.
     * The level is read across the player's equipment.
     */
    public static int GetMaxDashCharges(ServerPlayer player) {
        int baseCharges = Config.DASH_CHARGES.get();
        Optional<Holder.Reference<Enchantment>> holder = ModEnchantments.getEnchantmentHolder(player.level(), ModEnchantments.DASHING);

        if (holder.isEmpty()) {
            //something is wrong with the enchantment
            //TODO add log
            return baseCharges;
        }

        int enchantmentLevel = EnchantmentHelper.getEnchantmentLevel(holder.get(), player);

        if (enchantmentLevel == 0) {
            return baseCharges;
        }

        //we have dashing enchantment so add additional charge
        return baseCharges + 1;
    }

    public static int SetDashCooldown(ServerPlayer player, int value) {
        player.setData(ModAttachments.DASH_COOLDOWN, value);
        return value;
    }

    public static int SetDashCharges(ServerPlayer player, int value) {
        player.setData(ModAttachments.DASH_CHARGES, value);
        return value;
    }

    public static int ResetDashCooldown(ServerPlayer player) {
        // An AtomicInteger is used because the lambda can only capture an effectively final
        // holder.
        AtomicInteger dashCooldown = new AtomicInteger(Config.DASH_COOLDOWN.get());

        player.getArmorSlots().forEach(itemStack -> {
            //collect the cooldown data based on armor
            dashCooldown.addAndGet(GetCooldownPenaltyByItem(itemStack, player.level()));
        });

        player.setData(ModAttachments.DASH_COOLDOWN, dashCooldown.get());
        return dashCooldown.get();
    }

    /**
     * The tags are checked in order, so an item in both counts as light armor. An item in neither
     * tag starts at 0, and agility can push it below zero.
     */
    public static int GetCooldownPenaltyByItem(ItemStack itemStack, Level level) {
        if (itemStack.isEmpty()) {
            return 0;
        }

        if (itemStack.getItem() == Items.AIR) {
            return 0;
        } else {
            //not an empty item
            int value = 0;

            if (itemStack.is(ModTags.Items.LIGHT_ARMOR)) {
                value += Config.DASH_LIGHT_ARMOR_PENALTY.get();
            } else if (itemStack.is(ModTags.Items.HEAVY_ARMOR)) {
                value += Config.DASH_HEAVY_ARMOR_PENALTY.get();
            }

            if (!itemStack.isEnchanted()) {
                return value;
            }

            //item is enchanted
            return GetPenaltyEnchanted(itemStack, level, value);
        }
    }

    private static int GetPenaltyEnchanted(ItemStack itemStack, Level level, int currentValue) {
        Optional<Holder.Reference<Enchantment>> holder = ModEnchantments.getEnchantmentHolder(level, ModEnchantments.AGILITY);

        if (holder.isEmpty()) {
            //something is wrong with the enchantment
            //TODO add log
            return currentValue;
        }


        // This reads agility on this single piece only, unlike dashing and leap, which are read
        // across the player.
        int EnchantmentLevel = itemStack.getEnchantmentLevel(holder.get());


        if (EnchantmentLevel == 0) {
            //its still possible to have no enchantment even with enchanted item
            return currentValue;
        }


        return currentValue - GetAgilityDashReduction(EnchantmentLevel);
    }

    /**
     * Level 1 cancels a light penalty, 2 a heavy one and 3 both, e.g. light 10 and heavy 20 give
     * 30 at III. Levels above 3 cancel nothing.
     */
    private static int GetAgilityDashReduction(int level) {
        return switch (level) {
            case 1 -> Config.DASH_LIGHT_ARMOR_PENALTY.get();
            case 2 -> Config.DASH_HEAVY_ARMOR_PENALTY.get();
            case 3 -> Config.DASH_HEAVY_ARMOR_PENALTY.get() + Config.DASH_LIGHT_ARMOR_PENALTY.get();
            default -> 0;
        };
    }


    /**
     * The from stack is the one removed and the to stack the one put on. armorFromValue holds the
     * removed piece's penalty and armorToValue the new piece's.
     */
    public static void handleEquipmentChange(ServerPlayer player, ItemStack from, ItemStack to) {
        int DashTimesLeft = GetDashCharges(player);
        int DashCooldown = GetDashCooldown(player);
        int MaxDashTimes = GetMaxDashCharges(player);

        int armorFromValue = GetCooldownPenaltyByItem(from, player.level());
        int armorToValue = GetCooldownPenaltyByItem(to, player.level());

        // Same penalty, so the current state is resent unchanged.
        if (armorFromValue == armorToValue) {
            //same penalty as before, no change
            player.connection.send(new DashPacket(DashTimesLeft, DashCooldown, MaxDashTimes));
            return;
        } else if (armorFromValue < armorToValue) {
            //player move to heavier armor, cooldown should go up
            DashCooldown = DashCooldown + (armorToValue - armorFromValue);
        }

        // Only increases touch the running cooldown, e.g. 30 becomes 50 when a piece with penalty
        // 0 is swapped for one with 20. A lighter piece only lowers the next ResetDashCooldown.
        player.setData(ModAttachments.DASH_COOLDOWN, DashCooldown);

        // Taking off dashing gear can drop the max below the stored charges.
        if (DashTimesLeft > MaxDashTimes) {
            //player changed armor and their dash end up put an extra charge
            //we clamp it back down to the max and send packet
            SetDashCharges(player, MaxDashTimes);
            DashTimesLeft = MaxDashTimes;
        }

        player.connection.send(new DashPacket(DashTimesLeft, DashCooldown, MaxDashTimes));
    }

    public static DashPacket CreateDashPacket(ServerPlayer player) {
        int DashTimesLeft = GetDashCharges(player);
        int DashCooldown = GetDashCooldown(player);
        int MaxDashTimes = GetMaxDashCharges(player);
        return new DashPacket(DashTimesLeft, DashCooldown, MaxDashTimes);
    }

    /**
     * This is the upward velocity for a dash: 0.2 plus the leap bonus, e.g. 0.6 at leap III.
     */
    public static double GetDashHeight(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        Optional<Holder.Reference<Enchantment>> holder = ModEnchantments.getEnchantmentHolder(level, ModEnchantments.LEAP);

        if (holder.isEmpty()) {
            //something is wrong with the enchantment
            //TODO add log
            return DASH_Y_VEL;
        }

        int enchantmentLevel = EnchantmentHelper.getEnchantmentLevel(holder.get(), player);

        if (enchantmentLevel == 0) {
            return DASH_Y_VEL;
        }

        return DASH_Y_VEL + GetLeapDashHeightBonus(enchantmentLevel);
    }

    /**
     * Levels above 3 get no bonus, not the level 3 bonus.
     */
    private static double GetLeapDashHeightBonus(int level) {
        return switch (level) {
            case 1 -> 0.1d;
            case 2 -> 0.2d;
            case 3 -> 0.4d;
            default -> 0d;
        };
    }
}
