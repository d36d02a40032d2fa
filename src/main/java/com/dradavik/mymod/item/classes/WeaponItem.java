/*
 * Builds sword-based weapons whose main-hand attributes set damage, attack speed, knockback and
 * entity reach. The WeaponType constructor reads these four values from the type and turns them
 * into modifiers through createAttributes. It then hands those modifiers to the second
 * constructor, which attaches them to the properties given to SwordItem. Damage adds the tier's
 * damage bonus, while the other three values are used exactly as given.
 */
package com.dradavik.mymod.item.classes;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.utility.WeaponType;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlotGroup;
import net.minecraft.world.entity.ai.attributes.AttributeModifier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.component.ItemAttributeModifiers;

public class WeaponItem extends SwordItem{

    /**
     * Fixed ids for the knockback and reach modifiers. Every WeaponItem shares them, alongside the
     * inherited base damage and speed ids.
     */
    protected static final ResourceLocation KNOCK_BACK_ID = MyMod.createResourceLocation("knock_back");
    protected static final ResourceLocation ENTITY_REACH_ID = MyMod.createResourceLocation("entity_reach");

    public WeaponItem(Tier tier, Properties properties, WeaponType weaponType) {
        this(tier, properties, createAttributes(tier, weaponType));
    }

    public WeaponItem(Tier pTier, Properties pProperties, ItemAttributeModifiers modifiers) {
        // The modifiers are set on the properties passed to SwordItem, so they become the item's
        // default attribute modifiers.
        super(pTier, pProperties.attributes(modifiers));
    }

    public static ItemAttributeModifiers createAttributes(Tier pTier,
                                                           int pAttackDamage,
                                                           float pAttackSpeed,
                                                           float pAttackKnockback,
                                                           float AttackRange) {
        // Each modifier uses ADD_VALUE and applies to the main hand only, so each value is an
        // offset on the holder's own attribute. For example, pAttackDamage 3 with a tier bonus of
        // 2 adds 5 damage, and a negative pAttackSpeed lowers attack speed.
        return ItemAttributeModifiers.builder()
                .add(
                        Attributes.ATTACK_DAMAGE,
                        new AttributeModifier(
                                BASE_ATTACK_DAMAGE_ID,
                                pAttackDamage + pTier.getAttackDamageBonus(),
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        EquipmentSlotGroup.MAINHAND
                )
                .add(
                        Attributes.ATTACK_SPEED,
                        new AttributeModifier(
                                BASE_ATTACK_SPEED_ID,
                                pAttackSpeed,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        EquipmentSlotGroup.MAINHAND
                )
                .add(
                        Attributes.ATTACK_KNOCKBACK,
                        new AttributeModifier(
                                KNOCK_BACK_ID,
                                pAttackKnockback,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        EquipmentSlotGroup.MAINHAND
                )
                .add(
                        Attributes.ENTITY_INTERACTION_RANGE,
                        new AttributeModifier(
                                ENTITY_REACH_ID,
                                AttackRange,
                                AttributeModifier.Operation.ADD_VALUE
                        ),
                        EquipmentSlotGroup.MAINHAND
                )
                .build();
    }

    /**
     * Unpacks a WeaponType into the four values, taking damage as an int from getBaseDamageAsInt.
     */
    public static ItemAttributeModifiers createAttributes(Tier pTier, WeaponType weaponType) {
        return createAttributes(pTier,
                weaponType.getBaseDamageAsInt(),
                weaponType.getAttackSpeed(),
                weaponType.getAttackKnockback(),
                weaponType.getAttackRange());
    }
}
