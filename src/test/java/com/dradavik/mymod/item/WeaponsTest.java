/*
 * Tests the mod's melee weapons, throwing knives, sunlight spear and life steal enchantment by
 * having Dev use them on Bob, who stands in front of Dev with food at 0 so he cannot regenerate. A
 * melee hit resets Bob to 20 health, selects a slot, waits some ticks of attack charge and
 * attacks, and the damage is the health Bob lost. Dev's attack speed and interaction range
 * attributes show the modifiers of the weapon he holds. Creative mode is turned on to check that a
 * knife is not used up and the spear gets no cooldown. Life steal is made predictable by replacing
 * Dev's random source with one that returns a roll the test sets.
 */
package com.dradavik.mymod.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;

import com.dradavik.mymod.GameTestBase;
import com.dradavik.mymod.entity.custom.SunlightSpearEntity;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.ai.attributes.Attributes;

import org.junit.jupiter.api.Test;

/** I1 melee weapons, I2 throwing knives, I4 sunlight spear, N1 life steal. */
class WeaponsTest extends GameTestBase {
    private ServerPlayer player(String name) {
        return game.server.getPlayerList().getPlayerByName(name);
    }

    /** Bob, standing in front of Dev, full and not hungry enough to regenerate. */
    private ServerPlayer bob(double z) {
        run("login Bob", "/tp Bob 0.5 64 " + z);
        ServerPlayer bob = player("Bob");
        bob.getFoodData().setFoodLevel(0);
        return bob;
    }

    /** The health Bob loses to the held weapon after `ticks` of charging. */
    private float hit(ServerPlayer bob, int slot, int ticks) {
        bob.setHealth(20);
        // Bob's motion is set to zero before the attack, so the knockback checks read only what
        // this hit added.
        bob.setDeltaMovement(net.minecraft.world.phys.Vec3.ZERO);
        // The ticks before the attack let the attack charge build up, and 30 ticks is long enough
        // for every weapon in these tests.
        run("select " + slot, "tick " + ticks, "attack Bob");
        return 20 - bob.getHealth();
    }

    @Test
    void meleeWeaponsByTypeAndTier() {
        ServerPlayer bob = bob(2.5);
        run("/give Dev dradavik:stone_katana", "/give Dev dradavik:diamond_katana",
                "/give Dev dradavik:wooden_war_hammer", "/give Dev dradavik:netherite_war_hammer");
        ServerPlayer dev = player("Dev");
        // Player base 1 + type damage + tier bonus, at full charge.
        assertEquals(1 + 2 + 1, hit(bob, 0, 30), 1e-4);
        assertEquals(0, bob.getDeltaMovement().z, 1e-9, "katanas give no knockback");
        assertEquals(1 + 2 + 3, hit(bob, 1, 30), 1e-4);
        // Holding the diamond katana gives attack speed 4 - 2.0 = 2, and the netherite war hammer
        // below gives 4 - 3.2 = 0.8.
        assertEquals(4 - 2.0, dev.getAttributeValue(Attributes.ATTACK_SPEED), 1e-4);
        assertEquals(1 + 5 + 0, hit(bob, 2, 30), 1e-4);
        assertTrue(bob.getDeltaMovement().z > 0, "the war hammer knocks Bob back");
        assertEquals(1 + 5 + 4, hit(bob, 3, 30), 1e-4);
        assertEquals(4 - 3.2, dev.getAttributeValue(Attributes.ATTACK_SPEED), 1e-4);
        // Speed: a katana is fully charged after 10 ticks, a war hammer is not.
        assertEquals(4, hit(bob, 0, 10), 1e-4);
        assertTrue(hit(bob, 3, 10) < 5);
        // Reach: 4 blocks away is out of a katana's reach (3) and within a war hammer's (3 + 1).
        run("/tp Bob 0.5 64 4.7");
        assertEquals(0, hit(bob, 0, 30));
        assertEquals(10, hit(bob, 3, 30), 1e-4);
        // The war hammer's extra reach shows as an interaction range of 4 while it is held.
        assertEquals(4, dev.getAttributeValue(Attributes.ENTITY_INTERACTION_RANGE), 1e-4);
    }

    @Test
    void throwingKnivesHitForTheirDamageAndAreUsedUp() {
        ServerPlayer bob = bob(5.5);
        run("/give Dev dradavik:flint_throwing_knife 3", "/give Dev dradavik:obsidian_throwing_knife");
        run("use", "tick 5");
        // Bob is not reset between throws, so his health counts down: 20 - 3 (flint) = 17, then 17
        // - 10 (obsidian) = 7, then 7 - 3 = 4.
        assertEquals(17, bob.getHealth(), 1e-4);
        // Outside creative each throw uses up one of the three flint knives.
        assertEquals(2, player("Dev").getInventory().getItem(0).getCount());
        run("select 1", "use", "tick 5");
        assertEquals(7, bob.getHealth(), 1e-4);
        assertTrue(player("Dev").getInventory().getItem(1).isEmpty());
        player("Dev").getAbilities().instabuild = true;
        run("select 0", "use", "tick 5");
        assertEquals(4, bob.getHealth(), 1e-4);
        assertEquals(2, player("Dev").getInventory().getItem(0).getCount(), "creative keeps the knife");
    }

    /**
     * Counts the live spear entities in the overworld, which shows whether a throw happened and
     * whether the spear has since been removed.
     */
    private long spears() {
        return game.server.overworld().getAllEntities().stream().filter(e -> e instanceof SunlightSpearEntity).count();
    }

    @Test
    void sunlightSpearIsHeldThrownAndCoolsDown() {
        ServerPlayer bob = bob(8.5);
        // With 30 max health the spear's 20 damage leaves Bob at 10 instead of killing him.
        bob.getAttribute(Attributes.MAX_HEALTH).setBaseValue(30);
        bob.setHealth(30);
        run("/give Dev dradavik:sunlight_spear");
        ServerPlayer dev = player("Dev");
        // 19 ticks of charge are one short, so nothing is thrown and no cooldown starts.
        run("use", "tick 19", "release", "tick 5");
        assertEquals(0, spears(), "released too early");
        assertFalse(dev.getCooldowns().isOnCooldown(ModItems.SUNLIGHT_SPEAR.get()));
        run("use", "tick 20", "release");
        assertEquals(1, spears());
        assertTrue(dev.getCooldowns().isOnCooldown(ModItems.SUNLIGHT_SPEAR.get()));
        // Three ticks after the throw the spear has hit Bob and has been removed.
        run("tick 3");
        assertEquals(10, bob.getHealth(), 1e-4, "20 damage");
        assertEquals(0, spears());
        run("use", "tick 20", "release");
        assertEquals(0, spears(), "on cooldown");
        // 3 + 20 + 580 = 603 ticks after the throw, the cooldown has run out.
        run("tick 580");
        assertFalse(dev.getCooldowns().isOnCooldown(ModItems.SUNLIGHT_SPEAR.get()));
        dev.getAbilities().instabuild = true;
        run("use", "tick 20", "release");
        assertEquals(1, spears());
        assertFalse(dev.getCooldowns().isOnCooldown(ModItems.SUNLIGHT_SPEAR.get()), "no cooldown in creative");
    }

    @Test
    void lifeStealHealsByChanceAndLevel() throws ReflectiveOperationException {
        ServerPlayer bob = bob(2.5);
        run("/give Dev dradavik:iron_katana", "/enchant Dev dradavik:life_steal 1");
        ServerPlayer dev = player("Dev");
        dev.getFoodData().setFoodLevel(0);
        float[] roll = {0};
        // The private random field on Entity is replaced by reflection, so Dev's rolls return
        // roll[0], which each case sets, and nextInt always returns 0.
        Field random = Entity.class.getDeclaredField("random");
        random.setAccessible(true);
        random.set(dev, new RandomSource() {
            public int nextInt(int bound) { return 0; }
            public float nextFloat() { return roll[0]; }
            public double nextDouble() { return roll[0]; }
        });
        // 2% a level: a roll of 0.03 misses at level 1 and heals 2 at level 2.
        float[][] cases = {{0.03f, 10}, {0.01f, 12}};
        for (float[] c : cases) {
            dev.setHealth(10);
            roll[0] = c[0];
            hit(bob, 0, 30);
            // Dev's own food is also at 0, so only life steal can raise his health above 10.
            assertEquals(c[1], dev.getHealth(), 1e-4);
        }
        // This raises life steal to level 2, which the asserts below expect to heal on a roll of
        // 0.03.
        run("/enchant Dev dradavik:life_steal 2");
        dev.setHealth(10);
        roll[0] = 0.03f;
        hit(bob, 0, 30);
        assertEquals(12, dev.getHealth(), 1e-4);
        // Dev is not reset here, and at level 2 a roll of 0.05 heals nothing, so he stays at 12.
        roll[0] = 0.05f;
        hit(bob, 0, 30);
        assertEquals(12, dev.getHealth(), 1e-4);
    }
}
