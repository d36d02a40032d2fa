/*
 * Reimplements the bundle with a weight limit for each item, keeping its contents in the mod's
 * SIZED_BUNDLE_CONTENTS data component. Each change reads that component and wraps it in a
 * SizedBundleContents.Mutable bounded by getMaxWeight. It then edits the copy and writes an
 * immutable result back, so the stored value is replaced rather than edited. Right-click empties
 * the bundle onto the ground. The fullness bar, hover text and tooltip image all compare the
 * current weight with the same limit.
 */
package com.dradavik.mymod.item.classes;

import com.dradavik.mymod.item.ModDataComponents;
import com.dradavik.mymod.item.components.SizedBundleContents;

import java.util.List;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.SlotAccess;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickAction;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.BundleItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ItemUtils;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;

public class SizedBundleItem extends BundleItem {

    /**
     * The limit getMaxWeight uses for stacks whose item is not a SizedBundleItem.
     */
    private static final int ORIGINAL_BUNDLE_MAX_WEIGHT = 64;

    /**
     * The total weight this bundle holds, as given to the constructor. It is the denominator for
     * both fullness and bar width.
     */
    private final int maxWeight;

    public SizedBundleItem(Item.Properties properties, int bundleSize){
        super(properties);
        maxWeight = bundleSize;
    }

    /**
     * Gives the fraction full: weight 32 in a 128 bundle gives 0.25, and a stack without the
     * component counts as empty and gives 0. Because the method is static it accepts any stack,
     * and non-sized items fall back to a limit of 64.
     */
    public static float getFullnessDisplay(ItemStack bundleStack) {
        SizedBundleContents contents = bundleStack.getOrDefault(ModDataComponents.SIZED_BUNDLE_CONTENTS, SizedBundleContents.EMPTY);
        return (float)contents.weight() / (float)getMaxWeight(bundleStack);
    }

    private static int getMaxWeight(ItemStack bundle) {
        return bundle.getItem() instanceof SizedBundleItem bundleItem ? bundleItem.maxWeight: ORIGINAL_BUNDLE_MAX_WEIGHT;
    }

    /**
     * Both sides clear the component and return true, so client and server agree the use
     * succeeded. Items are spawned only for a ServerPlayer, taken from a copy of the old contents.
     * The method returns false when there is nothing to drop.
     */
    private static boolean dropContents(ItemStack bundle, Player player) {
        SizedBundleContents contents = bundle.get(ModDataComponents.SIZED_BUNDLE_CONTENTS);
        if (contents != null && !contents.isEmpty()) {
            bundle.set(ModDataComponents.SIZED_BUNDLE_CONTENTS, SizedBundleContents.EMPTY);
            if (player instanceof ServerPlayer) {
                contents.itemsCopy().forEach(itemStack -> player.drop(itemStack, true));
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * Handles right-clicking a slot while holding the bundle. An empty slot receives one stack
     * taken out of the bundle. A non-empty slot whose item may go into containers is pulled in up
     * to the weight limit. Stacked bundles, left-clicks and stacks without the component return
     * false, so the click is not overridden.
     */
    public boolean overrideStackedOnOther(ItemStack bundle, Slot itemSlot, ClickAction clickAction, Player player) {
        if (bundle.getCount() != 1 || clickAction != ClickAction.SECONDARY) {
            return false;
        } else {
            SizedBundleContents contents = bundle.get(ModDataComponents.SIZED_BUNDLE_CONTENTS);
            if (contents == null) {
                return false;
            } else {
                ItemStack itemstack = itemSlot.getItem();
                SizedBundleContents.Mutable mutableContents = new SizedBundleContents.Mutable(contents, SizedBundleItem.getMaxWeight(bundle));
                if (itemstack.isEmpty()) {
                    this.playRemoveOneSound(player);
                    ItemStack removedItem = mutableContents.removeOne();
                    // Whatever the slot refuses goes back into the bundle, so a partial insert
                    // loses no items.
                    if (removedItem != null) {
                        ItemStack safeInsertRemainder = itemSlot.safeInsert(removedItem);
                        mutableContents.tryInsert(safeInsertRemainder);
                    }
                } else if (itemstack.getItem().canFitInsideContainerItems()) {
                    int inserted = mutableContents.tryTransfer(itemSlot, player);
                    if (inserted > 0) {
                        this.playInsertSound(player);
                    }
                }

                // The contents are written back even when nothing changed, and returning true
                // consumes the click.
                bundle.set(ModDataComponents.SIZED_BUNDLE_CONTENTS, mutableContents.toImmutable());
                return true;
            }
        }
    }

    /**
     * Handles right-clicking the bundle in its slot with a cursor stack. An empty cursor receives
     * one removed stack. Otherwise the cursor stack is inserted as far as the weight allows. This
     * requires a single bundle and a slot the player may modify.
     */
    public boolean overrideOtherStackedOnMe(ItemStack bundle, ItemStack itemStack, Slot slot, ClickAction clickAction, Player player, SlotAccess slotAccess) {
        if (bundle.getCount() != 1) {
            return false;
        } else if (clickAction == ClickAction.SECONDARY && slot.allowModification(player)) {
            SizedBundleContents contents = bundle.get(ModDataComponents.SIZED_BUNDLE_CONTENTS);
            if (contents == null) {
                return false;
            } else {
                SizedBundleContents.Mutable mutableContents = new SizedBundleContents.Mutable(contents, SizedBundleItem.getMaxWeight(bundle));
                if (itemStack.isEmpty()) {
                    ItemStack removed = mutableContents.removeOne();
                    if (removed != null) {
                        this.playRemoveOneSound(player);
                        slotAccess.set(removed);
                    }
                } else {
                    // tryInsert returns the inserted count, and the sound plays only if it is
                    // above zero.
                    int inserted = mutableContents.tryInsert(itemStack);
                    if (inserted > 0) {
                        this.playInsertSound(player);
                    }
                }

                bundle.set(ModDataComponents.SIZED_BUNDLE_CONTENTS, mutableContents.toImmutable());
                return true;
            }
        } else {
            return false;
        }
    }

    private void playRemoveOneSound(Entity entity) {
        // Volume is 0.8 and pitch falls randomly between 0.8 and 1.2. The other two sounds use the
        // same formula.
        entity.playSound(SoundEvents.BUNDLE_REMOVE_ONE, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    private void playInsertSound(Entity entity) {
        entity.playSound(SoundEvents.BUNDLE_INSERT, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    private void playDropContentsSound(Entity entity) {
        entity.playSound(SoundEvents.BUNDLE_DROP_CONTENTS, 0.8F, 0.8F + entity.level().getRandom().nextFloat() * 0.4F);
    }

    /**
     * No image is shown when either hide flag is set or the component is missing. Otherwise the
     * image receives the contents plus this stack's limit.
     */
    public Optional<TooltipComponent> getTooltipImage(ItemStack bundle) {
        return bundle.has(DataComponents.HIDE_TOOLTIP) || bundle.has(DataComponents.HIDE_ADDITIONAL_TOOLTIP)
                ? Optional.empty() :
                Optional.ofNullable(bundle.get(ModDataComponents.SIZED_BUNDLE_CONTENTS))
                        .map(contents -> new SizedBundleTooltip(contents, SizedBundleItem.getMaxWeight(bundle)));
    }

    @Override
    public void appendHoverText(ItemStack bundle, TooltipContext context, List<Component> components, TooltipFlag tooltipFlag) {
        SizedBundleContents contents = bundle.get(ModDataComponents.SIZED_BUNDLE_CONTENTS);
        if (contents != null) {
            // Reuses the bundle fullness translation key, passing this stack's weight and limit as
            // its arguments.
            components.add(
                    Component.translatable("item.minecraft.bundle.fullness", contents.weight(), getMaxWeight(bundle))
                            .withStyle(ChatFormatting.GRAY)
            );
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);
        // Fails when the bundle was already empty or had no component, so no sound plays and no
        // stat is awarded.
        if (dropContents(itemstack, player)) {
            this.playDropContentsSound(player);
            player.awardStat(Stats.ITEM_USED.get(this));
            return InteractionResultHolder.sidedSuccess(itemstack, level.isClientSide());
        } else {
            return InteractionResultHolder.fail(itemstack);
        }
    }

    @Override
    public boolean isBarVisible(ItemStack bundle) {
        SizedBundleContents contents = bundle.getOrDefault(ModDataComponents.SIZED_BUNDLE_CONTENTS, SizedBundleContents.EMPTY);
        return contents.weight() > 0;
    }

    @Override
    public int getBarWidth(ItemStack bundle) {
        SizedBundleContents contents = bundle.getOrDefault(ModDataComponents.SIZED_BUNDLE_CONTENTS, SizedBundleContents.EMPTY);
        // Maps the weight onto the 13-pixel item bar, and any non-empty bundle shows at least 1.
        // For example, weight 64 of 128 gives 1 + 768/128 = 7. Integer division rounds down, and
        // min caps the result at 13.
        return Math.min(1 + 12 * contents.weight() / this.maxWeight, 13);
    }

    @Override
    public void onDestroyed(ItemEntity itemEntity) {
        // The contents are cleared from the destroyed entity's stack and handed to
        // onContainerDestroyed, which spawns them as separate items.
        SizedBundleContents contents = itemEntity.getItem().get(ModDataComponents.SIZED_BUNDLE_CONTENTS);
        if (contents != null) {
            itemEntity.getItem().set(ModDataComponents.SIZED_BUNDLE_CONTENTS, SizedBundleContents.EMPTY);
            ItemUtils.onContainerDestroyed(itemEntity, contents.itemsCopy());
        }
    }
}
