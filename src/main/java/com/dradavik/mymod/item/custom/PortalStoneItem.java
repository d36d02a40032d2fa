/*
 * Portal stone that is attuned by using it on a portal block, which stores that block's dimension
 * and position in the PORTAL_POSITION data component; using an attuned stone later teleports its
 * holder back there. Attunement alone changes the stack's name, tooltip and enchanted glint. On
 * use, the server checks that the stored position still holds a portal block and that PortalUtils
 * finds a clear exit, then loads the target chunk, applies the cooldown outside creative mode and
 * teleports the player, across dimensions if needed. A failed check ends the use with a chat
 * message or a log line.
 */
package com.dradavik.mymod.item.custom;

import com.mojang.logging.LogUtils;
import com.dradavik.mymod.block.ModBlocks;
import com.dradavik.mymod.item.ModDataComponents;
import com.dradavik.mymod.item.ModItems;
import com.dradavik.mymod.item.classes.CooldownItem;
import com.dradavik.mymod.utility.PortalUtils;
import com.dradavik.mymod.utility.ToolTipBuilder;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.GlobalPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.level.TicketType;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.ChunkPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.Vec3;

import org.slf4j.Logger;

public class PortalStoneItem extends CooldownItem {

    private static final Logger LOGGER = LogUtils.getLogger();

    private static final String DESCRIPTION = "item.dradavik.portal_stone.description";

    private static final String ATTUNED_DESCRIPTION_ID = "item.dradavik.attuned_portal_stone";
    private static final String ATTUNED_DESCRIPTION = "item.dradavik.attuned_portal_stone.description";

    private static final String NO_ATTUNED_MESSAGE = "item.dradavik.portal_stone.not_attuned";
    private static final String NO_PORTAL_MESSAGE = "item.dradavik.attuned_portal_stone.destroyed";
    private static final String NOT_SAFE_MESSAGE = "item.dradavik.attuned_portal_stone.not_safe";

    /**
     * 12000 ticks is ten minutes at 20 ticks per second; it is passed to CooldownItem and also
     * applied directly after a successful teleport.
     */
    private static final int COOLDOWN = 12000;

    public PortalStoneItem(Item.Properties properties) {
        super(properties, COOLDOWN);
    }

    @Override
    public boolean isFoil(ItemStack itemStack) {
        return isAttunedPortalStone(itemStack) || super.isFoil(itemStack);
    }

    /**
     * A stone counts as attuned only by carrying the PORTAL_POSITION component; nothing else marks
     * it.
     */
    public static boolean isAttunedPortalStone(ItemStack itemStack) {
        return itemStack.has(ModDataComponents.PORTAL_POSITION);
    }

    @Override
    public void appendHoverText(ItemStack itemStack, Item.TooltipContext tooltipContext, List<Component> tooltipComponents, TooltipFlag tooltipFlag) {
        // Attuned stones show the inherited toolTipBuilder lines before their own text, while
        // plain stones skip those lines and show only a blank line and the base description.
        if (PortalStoneItem.isAttunedPortalStone(itemStack)) {
            toolTipBuilder.build(tooltipComponents);
            tooltipComponents.add(ToolTipBuilder.getNewLineComponent());
            tooltipComponents.add(Component.translatable(ATTUNED_DESCRIPTION));
        } else {
            tooltipComponents.add(ToolTipBuilder.getNewLineComponent());
            tooltipComponents.add(Component.translatable(DESCRIPTION));
        }
    }

    @Override
    protected void onUseServer(Level level, Player user, InteractionHand usedHand, ItemStack usedItem) {
        // A plain stone reports that it is not attuned and stops; this path applies no cooldown.
        if (!isAttunedPortalStone(usedItem)) {
            user.sendSystemMessage(Component.translatable(NO_ATTUNED_MESSAGE));
            return;
        }

        // Get global position
        GlobalPos portalPosition = usedItem.get(ModDataComponents.PORTAL_POSITION);
        if (portalPosition == null) {
            LOGGER.error("Unable to find Global Position");
            return;
        }

        // Get Server
        MinecraftServer server = user.getServer();
        if (server == null) {
            LOGGER.error("Server somehow null.");
            return;
        }

        // Prepare variables
        ServerLevel serverLevel = server.getLevel(portalPosition.dimension());
        if (serverLevel == null) {
            LOGGER.error("ServerLevel is somehow null.");
            return;
        }
        BlockState blockState = serverLevel.getBlockState(portalPosition.pos());

        // If block no longer exists
        if (blockState.getBlock() != ModBlocks.PORTAL_BLOCK.get()) {
            user.sendSystemMessage(Component.translatable(NO_PORTAL_MESSAGE));
            return;
        }

        // Logic for making sure the exit pos isn't in a block
        Vec3 finalRespawnPosition = PortalUtils.FindPortalExitPosition(EntityType.PLAYER, serverLevel, portalPosition.pos());
        if (finalRespawnPosition == null) {
            user.sendSystemMessage(Component.translatable(NOT_SAFE_MESSAGE));
            return;
        }

        // Load the destination chunk and teleport the player to the exit position
        double x = finalRespawnPosition.x,
               y = finalRespawnPosition.y,
               z = finalRespawnPosition.z;

        ChunkPos chunkPos = new ChunkPos(new BlockPos((int) x, (int) y, (int) z));
        // Puts a post-teleport ticket of radius 1 on the destination chunk so it is loaded for the
        // teleport below; it goes a few ticks later.
        serverLevel.getChunkSource().addRegionTicket(TicketType.POST_TELEPORT, chunkPos, 1, user.getId());

        // Creative players teleport with no cooldown.
        if (!user.isCreative()) {
            user.getCooldowns().addCooldown(this, COOLDOWN);
        }

        // Within the same level the plain teleport keeps the player's rotation. Across dimensions
        // the ServerPlayer overload is needed, given the same rotation.
        if (serverLevel == user.level()) {
            user.teleportTo(x, y, z);
        } else {
            ((ServerPlayer) user).teleportTo(serverLevel, x, y, z, user.getYRot(), user.getXRot());
        }

        // The sound plays in the destination level at the exit point; passing a null player means
        // it is not withheld from anyone, the user included.
        serverLevel.playSound(null, x, y, z, SoundEvents.CHORUS_FRUIT_TELEPORT, SoundSource.PLAYERS, 1.0F, 1.0F);
    }

    @Override
    protected void onUseClient(Level level, Player user, InteractionHand usedHand, ItemStack usedItem) {

    }

    /**
     * Attunes the stone when it is used on a portal block; any other block falls through to the
     * default behaviour. The component is written on whichever side runs this, and sidedSuccess
     * returns SUCCESS on the client and CONSUME on the server.
     */
    @Override
    public InteractionResult useOn(UseOnContext context) {
        BlockPos blockpos = context.getClickedPos();
        Level level = context.getLevel();
        if (!level.getBlockState(blockpos).is(ModBlocks.PORTAL_BLOCK)) {
            return super.useOn(context);
        } else {
            level.playSound(null, blockpos, SoundEvents.AMETHYST_BLOCK_STEP, SoundSource.PLAYERS, 1.0F, 1.0F);
            Player player = context.getPlayer();
            // Without a player nothing is attuned, although the sound has already been played.
            if (player == null) return InteractionResult.PASS;

            ItemStack itemstack = context.getItemInHand();

            // A single stone in survival is attuned in place. A larger stack, or any stone in
            // creative, yields a new attuned stone instead: holding 3 stones in survival leaves 2
            // plain ones in hand plus 1 attuned stone, while creative keeps the original stack
            // unchanged.
            boolean shouldAdjustItem = !player.getAbilities().instabuild && itemstack.getCount() == 1;
            if (shouldAdjustItem) {
                itemstack.set(ModDataComponents.PORTAL_POSITION, GlobalPos.of(level.dimension(), blockpos));
            } else {
                ItemStack newItemStack = new ItemStack(ModItems.PORTAL_STONE, 1);
                newItemStack.set(ModDataComponents.PORTAL_POSITION, GlobalPos.of(level.dimension(), blockpos));

                if (!player.getAbilities().instabuild) {
                    itemstack.shrink(1);
                }

                // When the inventory has no room, the attuned stone is dropped at the player
                // instead of being lost.
                if (!player.getInventory().add(newItemStack)) {
                    player.drop(newItemStack, false);
                }
            }

            return InteractionResult.sidedSuccess(level.isClientSide);
        }
    }

    @Override
    public String getDescriptionId(ItemStack itemStack) {
        // Attuned stones use a separate translation key, so they get their own name.
        return isAttunedPortalStone(itemStack) ? ATTUNED_DESCRIPTION_ID : super.getDescriptionId(itemStack);
    }
}
