/*
 * Backs a two-slot quest board: emeralds go into the first slot, and pressing a button spends
 * costs[id] of them to place a quest log item carrying a random quest ID in the second slot. The
 * screen asks isButtonDisabled for each button when drawing, and clicks reach clickMenuButton on
 * the server. The inner container's setChanged override passes every board slot edit on to
 * slotsChanged. The slot order is fixed, and quickMoveStack relies on it: 0 gem, 1 output, 2–28
 * main inventory, 29–37 hotbar. When the menu closes, the board slots go back to the player.
 */
package com.dradavik.mymod.screen.questBoard;

import com.dradavik.mymod.block.ModBlocks;
import com.dradavik.mymod.item.ModItems;
import com.dradavik.mymod.item.classes.QuestLogItem;
import com.dradavik.mymod.screen.ModMenuTypes;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.Tags;

import org.jetbrains.annotations.NotNull;

public class QuestBoardMenu extends AbstractContainerMenu {

    /**
     * Emerald cost per button ID, for example id 0 costs 4. The array length sets how many buttons
     * the menu accepts and the screen draws.
     */
    public static final int[] costs = {4};

    private static final String QUEST_BUTTON = "quest.dradavik.board.button";
    private static final String QUEST_ERROR = "quest.dradavik.board.error";

    /**
     * Forwarding setChanged to slotsChanged lets the menu react whenever either board slot's
     * contents change.
     */
    private final Container questBoardSlots = new SimpleContainer(2){
        @Override
        public void setChanged(){
            super.setChanged();
            QuestBoardMenu.this.slotsChanged(this);
        }
    };

    private final ContainerLevelAccess access;
    private final RandomSource random = RandomSource.create();

    /**
     * Client-side constructor used when the menu is opened over the network. The buffer is not
     * read, and the NULL access makes access.execute do nothing, so issuing quests and returning
     * items happen only in the server-side menu.
     */
    public QuestBoardMenu(int id, Inventory inventory, FriendlyByteBuf buffer) {
        this(id, inventory, ContainerLevelAccess.NULL);
    }

    public QuestBoardMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(ModMenuTypes.QUEST_BOARD_MENU.get(), id);
        this.access = access;

        addSlot(new Slot(questBoardSlots, 0, 26, 30) { //Gem Slot 0
            public boolean mayPlace(@NotNull ItemStack stack) {
                return stack.is(Tags.Items.GEMS_EMERALD);
            }
        });
        // Players can't insert anything here and it holds at most one item, so only
        // clickMenuButton fills it.
        addSlot(new Slot(questBoardSlots, 1, 134, 30) { //Quest Output Slot 1
            public boolean mayPlace(@NotNull ItemStack stack) {
                return false;
            }

            public int getMaxStackSize() {
                return 1;
            }
        });

        addPlayerInventory(inventory);
        addPlayerHotBar(inventory);
    }

    /**
     * Only id 0 maps to a quest item; every other id yields an empty stack.
     */
    private static ItemStack GetQuestItemStackByID(int id){
        if(id == 0)
            return new ItemStack(ModItems.QUEST_EASY.get());
        return ItemStack.EMPTY;
    }

    /**
     * Builds a button label from the item name and cost, for example id 0 gives the easy quest's
     * name with "4". An id outside costs gets the error key.
     */
    public static Component GetNameAndCostComponentByID(int id){
        if(id >= 0 && id < costs.length){
            var itemTranslationKey = GetQuestItemStackByID(id).getDescriptionId();
            return Component.translatable(QUEST_BUTTON,
                    Component.translatable(itemTranslationKey),
                    Component.literal(costs[id] + ""));
        }else{
            return Component.translatable(QUEST_ERROR);
        }
    }

    public int getEmeralds(){
        var emerald = questBoardSlots.getItem(0);
        return emerald.isEmpty() ? 0 : emerald.getCount();
    }

    @Override
    public boolean clickMenuButton(Player player, int id) {
        // Rejects the click if the output slot is occupied or the emeralds don't cover the cost.
        if(isButtonDisabled(id))return false;

        if(id >= 0 && id < costs.length){
            var gems = questBoardSlots.getItem(0);
            if(gems.isEmpty())return false;

            var emeraldToSpend = costs[id];

            // For example, a cost of 4 with 3 emeralds returns false before anything is spent.
            if(emeraldToSpend > gems.getCount())return false;

            access.execute((level,blockPos)->{
                ItemStack result = GetQuestItemStackByID(id);
                var dradavikQuest = QuestLogItem.GetQuestTier(result);
                // Stops before charging if the item has no quest tier, so no emeralds are lost.
                if(dradavikQuest == null)return;

                var questKey = dradavikQuest.getRandomQuestID(random);
                QuestLogItem.SetQuestID(result, questKey);

                // Shrinks the stack held in slot 0 in place. With 4 emeralds and a cost of 4, the
                // count drops to 0 and the slot is reset to EMPTY.
                gems.shrink(emeraldToSpend);
                if(gems.isEmpty()){
                    questBoardSlots.setItem(0,ItemStack.EMPTY);
                }

                questBoardSlots.setItem(1,result);
                this.slotsChanged(questBoardSlots);
                level.playSound(null,blockPos, SoundEvents.UI_CARTOGRAPHY_TABLE_TAKE_RESULT, SoundSource.BLOCKS,1.0f,1.0f);
            });
            return true;
        }
        return false;
    }

    /**
     * Shift-click handling: board slots move into player slots 2–37, searching from the end.
     * Player slots move only emeralds into slot 0; anything else stays put.
     */
    @Override
    public ItemStack quickMoveStack(Player player, int itemSlot) {
        var itemStack = ItemStack.EMPTY;

        var menuSlot = this.slots.get(itemSlot);
        if (menuSlot.hasItem()) {
            var itemStackLeft = menuSlot.getItem();

            itemStack = itemStackLeft.copy();

            if(itemSlot == 0 || itemSlot == 1){
                if(!this.moveItemStackTo(itemStackLeft,2,38,true))
                    return ItemStack.EMPTY;
            }else{
                //Gem Input Slot
                if(itemStackLeft.is(Items.EMERALD) &&
                        !this.moveItemStackTo(itemStackLeft,0,1,true)) {
                    return ItemStack.EMPTY;
                }
            }
            if (itemStackLeft.isEmpty()) {
                menuSlot.set(ItemStack.EMPTY);
            } else {
                menuSlot.setChanged();
            }

            // An unchanged count means nothing moved. Returning EMPTY signals that no transfer
            // happened.
            if (itemStack.getCount() == itemStackLeft.getCount()) {
                return ItemStack.EMPTY;
            }

            menuSlot.onTake(player, itemStackLeft);
        }

        return itemStack;
    }

    /**
     * Called every frame by the screen to pick the gray texture. Any id outside costs also counts
     * as disabled.
     */
    public boolean isButtonDisabled(int id){
        //Disabled if a quest log is already in the output slot or the emeralds don't cover the cost

        if(!questBoardSlots.getItem(1).isEmpty())
            return true;

        if(id >= 0 && id < costs.length){
            return costs[id] > getEmeralds();
        }
        return true;
    }

    @Override
    public void removed(Player player) {
        super.removed(player);
        // Hands the board items back to the player, through clearContainer, when closed. This runs
        // only where access has a real level.
        this.access.execute((level, blockPos) -> {
            this.clearContainer(player,questBoardSlots);
        });
    }

    @Override
    public boolean stillValid(Player player) {
        // The menu stays open only while the player is still near a quest board block at the
        // access position.
        return stillValid(this.access, player, ModBlocks.QUEST_BOARD.get());
    }

    private void addPlayerInventory(Inventory playerInventory) {
        for (int i = 0; i < 3; i++) {
            for (int l = 0; l < 9; l++) {
                // Maps the 3×9 grid to Inventory indices 9–35 in rows 18 px apart. For example,
                // i=2, l=8 gives index 35 at (152,120).
                this.addSlot(new Slot(playerInventory, l + i * 9 + 9,8 + l * 18, 84 + i * 18));
            }
        }
    }

    private void addPlayerHotBar(Inventory playerInventory) {
        for (int i = 0; i < 9; i++) {
            // Hotbar indices 0–8 sit in one row at y 142.
            this.addSlot(new Slot(playerInventory, i, 8 + i * 18, 142));
        }
    }
}
