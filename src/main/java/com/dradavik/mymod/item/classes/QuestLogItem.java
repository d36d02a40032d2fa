package com.dradavik.mymod.item.classes;

import com.dradavik.mymod.item.ModDataComponents;
import com.dradavik.mymod.quests.InvalidQuestIDException;
import com.dradavik.mymod.quests.QuestData;
import com.dradavik.mymod.quests.QuestTier;
import com.dradavik.mymod.utility.ToolTipBuilder;

import java.util.List;
import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.level.storage.loot.LootTable;
import net.minecraft.world.level.storage.loot.parameters.LootContextParamSets;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;

import org.jetbrains.annotations.Nullable;

/**
 * Quest log for one tier. Each stack carries a quest id. Using it checks the inventory for the
 * required items, then consumes the log and those items and rolls the tier's loot table.
 */
public class QuestLogItem extends Item implements CustomTabPopulator {
    public static final String QUEST_FAIL_NO_ITEM = "quest.examplemod.failed.no_item";
    public static final String QUEST_FAIL_NOT_ENOUGH = "quest.examplemod.failed.not_enough";
    public static final String QUEST_INVALID_ID = "quest.examplemod.invalid_id";
    public static final String QUEST_COMPLETE = "quest.examplemod.complete";
    public static final String QUEST_REWARD_SINGULAR = "quest.examplemod.reward.singular";
    public static final String QUEST_REWARD_PLURAL = "quest.examplemod.reward.plural";
    public static final String QUEST_DESCRIPTION_BASE = "quest.examplemod.description.base";
    public static final String QUEST_DESCRIPTION_SINGULAR = "quest.examplemod.description.singular";
    public static final String QUEST_DESCRIPTION_PLURAL = "quest.examplemod.description.plural";
    public static final String QUEST_DESCRIPTION_INSTRUCTIONS = "quest.examplemod.description.instructions";
    /**
     * Cleanup shrinks by this amount, so completing a quest removes the whole log.
     */
    private static final int STACK_SIZE = 1;

    private final QuestTier questTier;

    public QuestLogItem(Properties properties, QuestTier questTier)
    {
        // One log per stack, so shrinking by STACK_SIZE takes exactly the log that was used.
        super(properties.stacksTo(STACK_SIZE));
        this.questTier = questTier;
    }

    /**
     * Gets the QuestTier if the item stack is of type QuestLogItem,
     * else returns null
     * @param itemStack Item stack to parse
     * @return the QuestTier of the QuestLogItem or null
     */
    @Nullable
    public static QuestTier GetQuestTier(ItemStack itemStack){
        Item item = itemStack.getItem();
        if (item instanceof QuestLogItem){
            return ((QuestLogItem) item).getQuestTier();
        }
        return null;
    }

    /**
     * Gets the quest id on an item stack as a byte.
     * Will return 0 if no quest id was found, else will return the quest id
     * as stored on the item stack.
     * @param itemStack Item stack to parse
     * @return the quest id as a byte
     */
    public static byte GetQuestID(ItemStack itemStack){
        // A missing component returns 0, so a stack with no id and a stack with id 0 look the
        // same.
        @Nullable
        Integer data = itemStack.get(ModDataComponents.QUEST_ID);
        if (data != null){
            // byteValue keeps only the low 8 bits. A stored 300 reads back as 44.
            return data.byteValue();
        }
        return 0;
    }

    public static void SetQuestID (ItemStack itemStack, byte questID){
        // The byte is widened to an int, so the sign is kept: -1 is stored as -1.
        itemStack.set(ModDataComponents.QUEST_ID, (int) questID);
    }

    /**
     * Gets the quest data as required by the id specified.
     * If the id is invalid, then the data will be set to invalid values.
     * @param questID The id of the quest
     * @return The QuestData for the specified id
     */
    public QuestData getQuestData (byte questID){
        try {
            return questTier.getQuestData(questID);
        } catch (InvalidQuestIDException e) {
            // Placeholder for an unknown id. use() checks isInvalid() before acting on it, but the
            // tooltip still renders it.
            return new QuestData("", 0);
        }
    }

    public QuestTier getQuestTier(){
        return questTier;
    }

    /**
     * Gets the quest data as required by the id specified on the item stack.
     * If the id is invalid, then the data will be set to invalid values.
     * @param itemStack Item Stack to parse
     * @return The QuestData for the id on the item Stack
     */
    public QuestData getQuestData (ItemStack itemStack){
        return getQuestData(GetQuestID(itemStack));
    }

    @Override
    public void appendHoverText(ItemStack itemStack, TooltipContext pContext, List<Component> pTooltipComponents, TooltipFlag pTooltipFlag) {
        byte questID = GetQuestID(itemStack);
        pTooltipComponents.add(Component.translatable(QUEST_DESCRIPTION_BASE, questID));
        QuestData questData = getQuestData(questID);
        int itemQuantity = questData.itemQuantity();
        // Only exactly 1 uses the singular form. A quantity of 0 from an unknown id falls into the
        // plural form.
        if (itemQuantity == 1){
            pTooltipComponents.add(Component.translatable(QUEST_DESCRIPTION_SINGULAR, Component.translatable(questData.itemDescriptionID())));
        }
        else{
            pTooltipComponents.add(Component.translatable(QUEST_DESCRIPTION_PLURAL, itemQuantity, Component.translatable(questData.itemDescriptionID())));
        }
        pTooltipComponents.add(ToolTipBuilder.getNewLineComponent());
        pTooltipComponents.add(Component.translatable(QUEST_DESCRIPTION_INSTRUCTIONS));
    }

    /**
     * Creative players keep both the log and the items. Otherwise up to questItemQuantity matching
     * items are removed, including from the crafting grid. Items match by description id, so any
     * stack with that translation key counts.
     */
    protected void playerQuestCleanup (ItemStack itemStack, Player player, String questItemDescriptionID, int questItemQuantity){
        // if the player is not in creative,
        // remove the quest log
        // and remove the expected number of items
        if (!player.getAbilities().instabuild) {
            itemStack.shrink(QuestLogItem.STACK_SIZE);
            player.getInventory().clearOrCountMatchingItems(
                    stack -> Objects.equals(questItemDescriptionID, stack.getDescriptionId()),
                    questItemQuantity,
                    player.inventoryMenu.getCraftSlots()
            );
        }
    }

    protected void playerQuestReward (ServerLevel level, Player player){
        // The loot is rolled with the empty parameter set, so the table gets no player or position
        // context.
        LootParams lootParams = new LootParams.Builder(level).create(LootContextParamSets.EMPTY);
        LootTable table = questTier.getLootTable();
        Inventory inventory = player.getInventory();

        // Each reward is announced using the count read before add. add takes items from the
        // stack, and whatever is left when it fails is dropped at the player.
        for(ItemStack lootItemStack: table.getRandomItems(lootParams)) {
            int rewardSize = lootItemStack.getCount();
            String descriptionId = lootItemStack.getDescriptionId();
            if (rewardSize == 1) {
                player.sendSystemMessage(Component.translatable(QUEST_REWARD_SINGULAR,
                        Component.translatable(descriptionId)));
            } else {
                player.sendSystemMessage(Component.translatable(QUEST_REWARD_PLURAL,
                        lootItemStack.getCount(),
                        Component.translatable(descriptionId)));
            }
            boolean result = inventory.add(lootItemStack);
            if (!result) {
                player.drop(lootItemStack, false);
            }
        }
    }

    @Override
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {

        // All quest logic runs on the server. The client only records the stat and returns
        // success.
        if (!level.isClientSide) {
            ItemStack itemStack = player.getItemInHand(hand);
            QuestData questData = getQuestData(itemStack);
            String questItemDescriptionID = questData.itemDescriptionID();
            int questItemQuantity = questData.itemQuantity();
            if (questData.isInvalid()) {
                player.sendSystemMessage(Component.translatable(QUEST_INVALID_ID, QuestLogItem.GetQuestID(itemStack)));

            } else {
                // a max count of 0 only counts the matching items
                int itemCount = player.getInventory().clearOrCountMatchingItems(
                        stack -> Objects.equals(questItemDescriptionID, stack.getDescriptionId()),
                        0,
                        player.inventoryMenu.getCraftSlots()
                );
                // Counts the same slots that cleanup clears from. Any items above the required
                // amount stay in the inventory.
                if (itemCount >= questItemQuantity) {
                    player.sendSystemMessage(Component.translatable(QUEST_COMPLETE));
                    level.playSound(null,
                            player,
                            SoundEvents.UI_TOAST_CHALLENGE_COMPLETE,
                            SoundSource.PLAYERS,
                            0.8f,
                            1.0f);

                    // Cleanup runs before the reward so the reward can use the slots the log and
                    // the quest items leave free.
                    playerQuestCleanup(itemStack, player, questItemDescriptionID, questItemQuantity);
                    playerQuestReward((ServerLevel) level, player);
                } else {
                    // Tells a partial amount apart from having none of the item.
                    if (itemCount > 0) {
                        player.sendSystemMessage(Component.translatable(QUEST_FAIL_NOT_ENOUGH,
                                Component.translatable(questItemDescriptionID),
                                itemCount,
                                questItemQuantity));
                    } else {
                        player.sendSystemMessage(Component.translatable(QUEST_FAIL_NO_ITEM));
                    }
                }
            }
        }
        // The stat is recorded on every use, on both sides, whatever the outcome.
        player.awardStat(Stats.ITEM_USED.get(this));
        return InteractionResultHolder.sidedSuccess(player.getItemInHand(hand), level.isClientSide);
    }

    @Override
    public void populateItemCategory(BuildCreativeModeTabContentsEvent event) {
        // One creative-tab stack for each quest id in the tier.
        for (Byte ID : this.questTier.getQuestIDs()){
            ItemStack tabStack = new ItemStack(this, STACK_SIZE);
            SetQuestID(tabStack, ID);
            event.accept(tabStack);
        }
    }
}
