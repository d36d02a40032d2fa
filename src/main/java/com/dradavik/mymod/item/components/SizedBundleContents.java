/*
 * Immutable bundle contents stored as an item data component, plus a Mutable builder that edits a
 * copy. Every change follows the same path: new Mutable(contents, maxWeight), then tryInsert,
 * tryTransfer or removeOne, then toImmutable to get contents to store. Weight is cached on both
 * sides. The constructor computes it from the stacks and each Mutable operation keeps it in step,
 * so the codecs never save it. Stacks are kept newest first because every insert goes to index 0
 * and removeOne takes from index 0.
 */
package com.dradavik.mymod.item.components;

import com.dradavik.mymod.item.ModDataComponents;
import com.mojang.serialization.Codec;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

/**
 * The items held by a sized bundle, newest first. Weight is counted so that a full stack of any
 * item weighs 64: one item weighs 64 / its max stack size, e.g. 1 for cobblestone, 4 for ender
 * pearls and 64 for a sword. The weight cap belongs to the bundle item, so it is given to Mutable.
 */
public final class SizedBundleContents {
    /**
     * Shared empty contents with weight 0.
     */
    public static final SizedBundleContents EMPTY = new SizedBundleContents(List.of());
    /**
     * Saved as a plain list of stacks; the constructor rebuilds the weight when the list is read.
     */
    public static final Codec<SizedBundleContents> CODEC = ItemStack.CODEC.listOf()
            .xmap(SizedBundleContents::new, contents -> contents.items);
    /**
     * Network form: the same list of stacks, decoded back through the constructor.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, SizedBundleContents> STREAM_CODEC = StreamCodec.composite(
            ItemStack.STREAM_CODEC.apply(ByteBufCodecs.list(Integer.MAX_VALUE)), contents -> contents.items,
            SizedBundleContents::new);

    private final List<ItemStack> items;
    private final int weight;

    public SizedBundleContents(List<ItemStack> items) {
        // The copied list cannot be changed later, so the weight stays valid for the life of the
        // object.
        this.items = List.copyOf(items);
        this.weight = computeWeight(this.items);
    }

    private static int computeWeight(List<ItemStack> items) {
        int total = 0;
        for (ItemStack stack : items) {
            // For example, 10 cobblestone and 2 ender pearls weigh 10 * 1 + 2 * 4 = 18.
            total += getItemWeight(stack) * stack.getCount();
        }
        return total;
    }

    public static int getItemWeight(ItemStack stack) {
        // Integer division by the stack's own max size, so each item weighs a whole number.
        return 64 / stack.getMaxStackSize();
    }

    public int weight() {
        return weight;
    }

    public boolean isEmpty() {
        return items.isEmpty();
    }

    public int size() {
        return items.size();
    }

    /**
     * The stack at that index, not a copy: only for reading, e.g. by the tooltip.
     */
    public ItemStack getItemUnsafe(int index) {
        return items.get(index);
    }

    public Iterable<ItemStack> itemsCopy() {
        // Each stack is copied, so callers can change the results without touching these contents.
        return items.stream().map(ItemStack::copy).toList();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The sizes must match before stacks are compared index by index, so the same stacks in
        // another order are not equal.
        if (!(other instanceof SizedBundleContents contents) || contents.items.size() != items.size()) {
            return false;
        }
        for (int i = 0; i < items.size(); i++) {
            if (!ItemStack.matches(items.get(i), contents.items.get(i))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 1;
        for (ItemStack stack : items) {
            // Only item and count go into the hash, and ItemStack.matches also checks both, so
            // equal contents always hash alike. Contents that differ only in components share a
            // hash.
            hash = 31 * hash + stack.getItem().hashCode() * 31 + stack.getCount();
        }
        return hash;
    }

    @Override
    public String toString() {
        return "SizedBundleContents" + items;
    }

    /**
     * A working copy with a weight cap: build one for each change and call toImmutable to keep the
     * result.
     */
    public static class Mutable {
        private final List<ItemStack> items;
        private final int maxWeight;
        /**
         * Running weight, kept equal to the sum of item weight times count after every change.
         */
        private int weight;

        public Mutable(SizedBundleContents contents, int maxWeight) {
            // The stacks are copied in, so changes here never reach the contents that were passed
            // in.
            this.items = new ArrayList<>(contents.items.stream().map(ItemStack::copy).toList());
            this.maxWeight = maxWeight;
            this.weight = contents.weight;
        }

        private int findStackIndex(ItemStack stack) {
            // Unstackable items never merge and always go in as a new stack.
            if (!stack.isStackable()) {
                return -1;
            }
            for (int i = 0; i < items.size(); i++) {
                // The first matching stack with room wins, which is the newest such stack.
                if (ItemStack.isSameItemSameComponents(items.get(i), stack) && items.get(i).getCount() < items.get(i).getMaxStackSize()) {
                    return i;
                }
            }
            return -1;
        }

        private int getMaxAmountToAdd(ItemStack stack) {
            // How many of this item still fit by weight. With maxWeight 64, weight 60 and ender
            // pearls at 4 each, (64 - 60) / 4 = 1. Math.max keeps the result at 0 if the weight is
            // already over the cap.
            return Math.max(0, (maxWeight - weight) / getItemWeight(stack));
        }

        /**
         * Moves as much of the stack in as the weight left allows, onto a matching stack with room if
         * there is one. Items that may not go in containers, and sized bundles (so a bundle never ends
         * up inside itself), are refused. Returns how many items went in.
         */
        public int tryInsert(ItemStack stack) {
            if (stack.isEmpty() || !stack.getItem().canFitInsideContainerItems() || stack.has(ModDataComponents.SIZED_BUNDLE_CONTENTS)) {
                return 0;
            }
            // Limited both by the stack's count and by the weight left.
            int amount = Math.min(stack.getCount(), getMaxAmountToAdd(stack));
            if (amount == 0) {
                return 0;
            }
            // Weight is added for the whole amount first; the merge below only decides how that
            // amount is split across stacks.
            weight += getItemWeight(stack) * amount;
            int index = findStackIndex(stack);
            int left = amount;
            if (index != -1) {
                // A stack is filled up to its max size only; the rest starts a new stack.
                ItemStack merged = items.remove(index);
                int added = Math.min(amount, merged.getMaxStackSize() - merged.getCount());
                // The merged stack moves to the front as the newest. For example, with a cap of
                // 128 and 60 cobblestone inside, inserting 10 fills that stack to 64 and puts the
                // other 6 in a new stack ahead of it.
                items.add(0, merged.copyWithCount(merged.getCount() + added));
                left -= added;
            }
            if (left > 0) {
                // copyWithCount leaves the caller's stack unchanged; that stack is shrunk only
                // afterwards.
                items.add(0, stack.copyWithCount(left));
            }
            // The caller's stack loses exactly what went in and keeps any remainder.
            stack.shrink(amount);
            return amount;
        }

        /**
         * Takes from the slot only what fits, when the player may take it.
         */
        public int tryTransfer(Slot slot, Player player) {
            ItemStack stack = slot.getItem();
            // A sized bundle is refused before it leaves the slot, so it is not lost.
            int amount = stack.has(ModDataComponents.SIZED_BUNDLE_CONTENTS) ? 0 : getMaxAmountToAdd(stack);
            // tryRemove takes up to amount items, and only if the player may take them. What it
            // removes is inserted, and when nothing is removed the result is 0.
            return slot.tryRemove(stack.getCount(), amount, player).map(this::tryInsert).orElse(0);
        }

        /**
         * Takes out the newest stack, or null when empty.
         */
        @Nullable
        public ItemStack removeOne() {
            if (items.isEmpty()) {
                return null;
            }
            ItemStack removed = items.remove(0);
            // Weight drops by exactly what this stack added, so it stays equal to the sum.
            weight -= getItemWeight(removed) * removed.getCount();
            return removed;
        }

        public SizedBundleContents toImmutable() {
            // The new contents recompute their weight from the stacks, which gives the same figure
            // as this builder's running total.
            return new SizedBundleContents(items);
        }
    }
}
