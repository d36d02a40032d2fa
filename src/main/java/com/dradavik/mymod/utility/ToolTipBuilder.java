/*
 * Collects optional item stats and translation-key description lines through chained setters, then
 * build appends them as styled text components to a tooltip list the caller supplies. A stat stays
 * hidden until it is set to something other than the -1 sentinel. Build emits the stats in a fixed
 * order: damage, cooldown, durability cost, use time, then a spacer line and the description. Tick
 * counts are turned into seconds, or into minutes for long cooldowns, at build time rather than
 * when they are set. The static helpers can also be called alone to make single lines.
 */
package com.dradavik.mymod.utility;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;

public class ToolTipBuilder {

    // ============================================
    // CONSTANTS
    // ============================================

    private static final int DEFAULT_UNSET = -1;

    // Translation keys
    private static final String CD_BASE_KEY = "item.dradavik.util.cooldown";
    private static final String CD_SECONDS_KEY = "item.dradavik.util.cooldown.seconds";
    private static final String CD_MINUTES_KEY = "item.dradavik.util.cooldown.minutes";
    private static final String DAMAGE_BASE_KEY = "item.dradavik.util.damage";
    private static final String DURABILITY_COST_KEY = "item.dradavik.util.durability_cost";
    private static final String USE_TIME_KEY = "item.dradavik.util.use_time";

    // ============================================
    // INSTANCE FIELDS
    // ============================================

    private String[] description = new String[0];
    private int cooldown = DEFAULT_UNSET;
    private int durabilityCost = DEFAULT_UNSET;
    private int useTime = DEFAULT_UNSET;
    private float damage = DEFAULT_UNSET;

    // ============================================
    // STATIC UTILITY METHODS
    // ============================================

    public static Component getNewLineComponent() {
        // A single space gives a blank-looking line that separates the stats from the description.
        return Component.literal(" ");
    }

    public static Component getDamageComponent(float damage) {
        return Component.translatable(DAMAGE_BASE_KEY,
                Component.literal(String.valueOf(damage)).withStyle(ChatFormatting.RED));
    }

    public static Component getCooldownComponent(int cooldown) {
        return Component.translatable(CD_BASE_KEY, getCooldownUnitsComponent(cooldown));
    }

    public static Component getDurabilityCostComponent(int cost) {
        return Component.translatable(DURABILITY_COST_KEY,
                Component.literal(String.valueOf(cost)).withStyle(ChatFormatting.GREEN));
    }

    private static Component getCooldownUnitsComponent(int ticks) {
        float durationSeconds = convertTicksToSeconds(ticks);

        // Cooldowns of 60 seconds or more switch to minutes. For example, 1200 ticks is 60.0
        // seconds and is shown as 1.0 minutes, while 1199 ticks stays at 59.95 seconds.
        if (durationSeconds >= 60f) {
            float durationMinutes = convertSecondsToMinutes(durationSeconds);
            return Component.translatable(CD_MINUTES_KEY, durationMinutes)
                    .withStyle(ChatFormatting.BLUE);
        }

        return Component.translatable(CD_SECONDS_KEY, durationSeconds)
                .withStyle(ChatFormatting.BLUE);
    }

    private static Component getUseTimeComponent(int ticks) {
        float durationSeconds = convertTicksToSeconds(ticks);
        // Use time is always shown in seconds, with the cooldown seconds key nested inside the
        // use-time key; 30 ticks gives 1.5.
        Component secondsComp = Component.translatable(CD_SECONDS_KEY, durationSeconds)
                .withStyle(ChatFormatting.BLUE);
        return Component.translatable(USE_TIME_KEY, secondsComp);
    }

    private static float convertTicksToSeconds(int ticks) {
        return ticks / 20.0f;
    }

    private static float convertSecondsToMinutes(float seconds) {
        return seconds / 60.0f;
    }

    // ============================================
    // BUILDER METHODS
    // ============================================

    public void build(List<Component> tooltip) {
        // The size before anything is appended lets build tell whether any stat line was added,
        // since the list may already hold lines.
        int startSize = tooltip.size();

        // Add damage if set
        if (damage != DEFAULT_UNSET) {
            tooltip.add(getDamageComponent(damage));
        }

        // Add cooldown if set
        if (cooldown != DEFAULT_UNSET) {
            tooltip.add(getCooldownComponent(cooldown));
        }

        // Add durability cost if set
        if (durabilityCost != DEFAULT_UNSET) {
            tooltip.add(getDurabilityCostComponent(durabilityCost));
        }

        // Add use time if set
        if (useTime != DEFAULT_UNSET) {
            tooltip.add(getUseTimeComponent(useTime));
        }

        // Add description with spacing
        if (description.length != 0) {
            // Only add spacing if we added stats above
            if (startSize != tooltip.size()) {
                tooltip.add(getNewLineComponent());
            }

            for (String line : description) {
                // Each description entry is treated as a translation key, not as literal text.
                tooltip.add(Component.translatable(line));
            }
        }
    }

    // ============================================
    // CHAIN BUILDER METHODS
    // ============================================

    public ToolTipBuilder addCoolDown(int cooldown) {
        // Each setter overwrites any earlier value and returns this, so calls can be chained
        // before build.
        this.cooldown = cooldown;
        return this;
    }

    public ToolTipBuilder addDamage(float damage) {
        this.damage = damage;
        return this;
    }

    public ToolTipBuilder addDescription(String[] description) {
        // Stores the caller's array itself, so later changes to its elements show up in build.
        this.description = description;
        return this;
    }

    public ToolTipBuilder addDurabilityCost(int durabilityCost) {
        this.durabilityCost = durabilityCost;
        return this;
    }

    public ToolTipBuilder addUseTime(int useTime) {
        this.useTime = useTime;
        return this;
    }
}
