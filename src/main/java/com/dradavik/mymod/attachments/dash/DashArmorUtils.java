/*
 * Computes two dash values from a player's armor: a per-item cooldown penalty from the armor
 * material's name, lowered by Agility on leggings, and the dash's upward velocity, raised by the
 * Leap level the player has.
 */
package com.dradavik.mymod.attachments.dash;

import com.dradavik.mymod.enchantment.ModEnchantments;
import com.dradavik.mymod.enchantment.custom.AgilityEnchantment;
import com.dradavik.mymod.enchantment.custom.LeapEnchantment;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;

public class DashArmorUtils {
    public static final int LIGHT_ARMOR_PENALTY = 3;
    public static final int HEAVY_ARMOR_PENALTY = 7;

    //--------------------------------------------Constants----------------------------------------------------------//
    private static final double DASH_Y_VEL = 0.2;

    //--------------------------------------------Armor IDs----------------------------------------------------------//
    private static final String LEATHER = "leather";
    private static final String IRON = "iron";
    private static final String CHAINMAIL = "chainmail";
    private static final String NETHERITE_CHAINMAIL = "netherite_chainmail";
    private static final String GOLD = "gold";
    private static final String DIAMOND = "diamond";
    private static final String NETHERITE = "netherite";
    private static final String TURTLE = "turtle";

    public static int GetCooldownPenaltyByItem(ItemStack pItem){
        int penalty = 0;

        // Empty stacks, like an empty slot, add no penalty.
        if (pItem.isEmpty()){
            return penalty;
        }

        // Items that are not ArmorItem, such as an elytra in the chest slot, fall through and
        // return 0.
        if (pItem.getItem() instanceof ArmorItem armor) {
            String armorName = armor.getMaterial().getName();

            penalty += switch (armorName) {
                case LEATHER, CHAINMAIL, TURTLE, NETHERITE_CHAINMAIL -> LIGHT_ARMOR_PENALTY;
                case IRON, GOLD, DIAMOND, NETHERITE -> HEAVY_ARMOR_PENALTY;
                // Any other material name, including ones from other mods, costs nothing; e.g. an
                // iron chestplate gives 7 and a leather helmet gives 3.
                default -> 0;
            };

            final boolean isLegArmor = LivingEntity.getEquipmentSlotForItem(pItem) == EquipmentSlot.LEGS;
            // Agility only counts on leggings: iron leggings with Agility give 7 minus
            // AgilityEnchantment's reduction for that level, while other slots keep the full
            // penalty.
            if (isLegArmor && pItem.isEnchanted()) {
                final int agilityLevel = pItem.getEnchantmentLevel(ModEnchantments.AGILITY.get());
                if (agilityLevel != 0) {
                    penalty -= AgilityEnchantment.getDashReduction(agilityLevel);
                }
            }
        }
        return penalty;
    }

    public static double GetDashHeight(ServerPlayer pPlayer){
        final int leapLevel = EnchantmentHelper.getEnchantmentLevel(ModEnchantments.LEAP.get(), pPlayer);
        // Without Leap the vertical velocity is the fixed 0.2; with it, the level's bonus from
        // LeapEnchantment is added on top.
        return leapLevel == 0 ? DASH_Y_VEL : DASH_Y_VEL + LeapEnchantment.getDashHeightBonus(leapLevel);
    }
}
