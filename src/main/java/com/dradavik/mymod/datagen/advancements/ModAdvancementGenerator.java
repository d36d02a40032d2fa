/*
 * Builds a tree of five advancements during data generation: a root, hearth and dash as children
 * of the root, and two cooldown-based dash variants as children of dash. Every advancement has one
 * criterion under the shared key and requires it, so earning that criterion grants the
 * advancement. Titles and descriptions are translation keys built from a short name, and ids come
 * from the mod's namespace. The holders returned by saving root and dash are kept and passed to
 * later builders as parents, so each parent must be saved before its children are built.
 */
package com.dradavik.mymod.datagen.advancements;

import com.dradavik.mymod.MyMod;
import com.dradavik.mymod.advancements.criteria.DashTrigger;
import com.dradavik.mymod.advancements.criteria.HearthTrigger;
import com.dradavik.mymod.block.ModBlocks;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.advancements.Advancement;
import net.minecraft.advancements.AdvancementHolder;
import net.minecraft.advancements.AdvancementRequirements;
import net.minecraft.advancements.AdvancementType;
import net.minecraft.advancements.critereon.PlayerTrigger;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.neoforge.common.data.AdvancementProvider;
import net.neoforged.neoforge.common.data.ExistingFileHelper;

public class ModAdvancementGenerator implements AdvancementProvider.AdvancementGenerator
{

    /**
     * The single criterion key used by every advancement here; each requirements list names only
     * this key, so that one criterion must be met.
     */
    private final static String TRIGGER = "trigger";

    /**
     * "hearth" gives the key advancements.dradavik.hearth.title, which the language files must
     * define.
     */
    private static Component GetTitle(String name)
    {
        return Component.translatable(String.format("advancements.dradavik.%s.title", name));
    }

    /**
     * Same key scheme as GetTitle but ending in .description, so "dash" gives
     * advancements.dradavik.dash.description.
     */
    private static Component GetDescription(String name)
    {
        return Component.translatable(String.format("advancements.dradavik.%s.description", name));
    }

    /**
     * A path containing a slash, such as "dash/dwgr", puts the advancement under a dash subfolder
     * of the mod's namespace.
     */
    private static ResourceLocation GetLocation(String path)
    {
        return MyMod.createResourceLocation(path);
    }

    @Override
    public void generate(HolderLookup.Provider provider, Consumer<AdvancementHolder> consumer, ExistingFileHelper existingFileHelper)
    {
        // The tick criterion fires on every player tick, so the root is granted almost at once and
        // opens the tab. Only the root passes a background texture, which the tab draws; children
        // pass null. The three false flags turn off the toast, the chat announcement and hiding.
        var root = Advancement.Builder.advancement()
                .addCriterion(TRIGGER, PlayerTrigger.TriggerInstance.tick())
                .display(
                ModBlocks.CHISELED_SMOOTH_STONE_BLOCK.get(),
                        GetTitle("root"),
                        GetDescription("root"),
                        ResourceLocation.parse("minecraft:textures/gui/advancements/backgrounds/stone.png"),
                        AdvancementType.TASK,
                        false,
                        false,
                        false)
                .requirements(AdvancementRequirements.allOf(List.of(TRIGGER)))
                .save(consumer, GetLocation("root"), existingFileHelper);

        // Children set the toast and chat flags to true and the hidden flag to false, so unlocking
        // them is shown to the player.
        Advancement.Builder.advancement()
                .addCriterion(TRIGGER, HearthTrigger.HearthTriggerInstance.hearthed())
                .parent(root)
                .display(
                        Blocks.RED_BED,
                        GetTitle("hearth"),
                        GetDescription("hearth"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false)
                .requirements(AdvancementRequirements.allOf(List.of(TRIGGER)))
                .save(consumer, GetLocation("hearth"), existingFileHelper);

        var dash = Advancement.Builder.advancement()
                .addCriterion(TRIGGER, DashTrigger.DashTriggerInstance.dashed())
                .parent(root)
                .display(
                        Items.LEATHER_BOOTS,
                        GetTitle("dash"),
                        GetDescription("dash"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false)
                .requirements(AdvancementRequirements.allOf(List.of(TRIGGER)))
                .save(consumer, GetLocation("dash/dash"), existingFileHelper);

        // Granted when the dash trigger's test with the value 30 and cooldownLessThan passes; its
        // GOAL frame gives it a different border from the TASK entries.
        Advancement.Builder.advancement()
                .addCriterion(TRIGGER, DashTrigger.DashTriggerInstance.cooldownLessThan(30))
                .parent(dash)
                .display(
                        Items.GOLDEN_BOOTS,
                        GetTitle("dwgr"),
                        GetDescription("dwgr"),
                        null,
                        AdvancementType.GOAL,
                        true,
                        true,
                        false)
                .requirements(AdvancementRequirements.allOf(List.of(TRIGGER)))
                .save(consumer, GetLocation("dash/dwgr"), existingFileHelper);

        // Sibling of the 30 threshold entry under dash, granted when the cooldownGreaterThan test
        // with 47 passes.
        Advancement.Builder.advancement()
                .addCriterion(TRIGGER, DashTrigger.DashTriggerInstance.cooldownGreaterThan(47))
                .parent(dash)
                .display(
                        Items.IRON_CHESTPLATE,
                        GetTitle("fat_roll"),
                        GetDescription("fat_roll"),
                        null,
                        AdvancementType.TASK,
                        true,
                        true,
                        false)
                .requirements(AdvancementRequirements.allOf(List.of(TRIGGER)))
                .save(consumer, GetLocation("dash/fat_roll"), existingFileHelper);
    }
}
