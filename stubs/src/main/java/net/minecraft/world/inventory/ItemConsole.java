// Stand-in for the player's mouse on items, blocks and slots (the host's own code, not a class the
// mod calls): the console lines select, use, release, useon, attack, slot and inv.
package net.minecraft.world.inventory;

import java.io.PrintStream;
import java.util.Map;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Game;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.item.ItemProperties;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;

public class ItemConsole {
    /**
     * select N: hotbar slot N (0-8). use / release: right button pressed / let go, on the client's
     * player (for the local one) and then on the server's, as the game does. useon X Y Z [FACE]:
     * right-click that block (top face by default). attack NAME|ID|TYPE: left-click a player, an entity or the nearest of a type (it is
     * then what the crosshair is on).
     * slot N left|right|shift: click slot N of the open menu. inv: list the inventory, with each item's model properties.
     * tab ID: the creative tab's entries.
     */
    public static void exec(Game game, String head, String[] words) {
        ServerPlayer player = game.actor();
        LocalPlayer local = Minecraft.getInstance().player;
        boolean hasClient = local != null && local.getUUID().equals(player.getUUID());
        switch (head) {
            case "select" -> {
                int slot = Integer.parseInt(words[1]);
                if (slot < 0 || slot > 8) {
                    game.out.println("No hotbar slot " + slot);
                    return;
                }
                player.getInventory().selected = slot;
            }
            case "use" -> {
                if (hasClient)
                    use(local);
                use(player);
            }
            case "release" -> {
                if (hasClient)
                    local.releaseUsingItem();
                player.releaseUsingItem();
            }
            case "useon" -> useOn(player, new BlockPos(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])),
                    words.length > 4 ? Direction.valueOf(words[4].toUpperCase(java.util.Locale.ROOT)) : Direction.UP, game.out);
            case "attack" -> {
                Entity target = target(player, words[1]);
                if (target == null)
                    game.out.println("No entity " + words[1]);
                else {
                    player.attack(target);
                    if (hasClient)
                        Minecraft.getInstance().crosshairPickEntity = target;
                }
            }
            case "slot" -> {
                String how = words.length > 2 ? words[2] : "left";
                int index = Integer.parseInt(words[1]);
                if (index != AbstractContainerMenu.SLOT_CLICKED_OUTSIDE && (index < 0 || index >= player.containerMenu.slots.size())) {
                    game.out.println("No slot " + index);
                    return;
                }
                player.containerMenu.clicked(index, how.equals("right") ? 1 : 0,
                        how.equals("shift") ? ClickType.QUICK_MOVE : ClickType.PICKUP, player);
            }
            case "inv" -> printInventory(player, game.out);
            case "tab" -> {
                var tab = net.minecraft.core.registries.BuiltInRegistries.CREATIVE_MODE_TAB.get(net.minecraft.resources.ResourceLocation.parse(words[1]));
                if (tab == null) {
                    game.out.println("No tab " + words[1]);
                    return;
                }
                game.out.println("tab \"" + tab.getDisplayName().getString() + "\" icon " + describe(tab.getIconItem()) + ":");
                tab.getDisplayItems().forEach(stack -> game.out.println("  " + describe(stack)));
            }
            default -> throw new IllegalArgumentException(head);
        }
    }

    /** Uses the held item, main hand first; a changed stack goes back into the hand. */
    private static void use(Player player) {
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (stack.isEmpty() || player.getCooldowns().isOnCooldown(stack.getItem()))
                continue;
            int count = stack.getCount();
            var result = stack.use(player.level(), player, hand);
            ItemStack after = result.getObject();
            // In creative mode the game's server restores the stack's count and damage after a
            // use; this does not.
            if (after != stack || after.getCount() != count)
                player.setItemInHand(hand, after.isEmpty() ? ItemStack.EMPTY : after);
            // Any result but PASS stops here, FAIL too; the game's client tries the offhand unless
            // the main hand's use consumed the action.
            if (result.getResult() != InteractionResult.PASS)
                return;
        }
    }

    /** The block's own use first; when it passes, the held item's use on the block. */
    private static void useOn(ServerPlayer player, BlockPos pos, Direction face, PrintStream out) {
        BlockState state = player.level().getBlockState(pos);
        BlockHitResult hit = new BlockHitResult(new Vec3(pos.getX() + 0.5 + face.getStepX() * 0.5, pos.getY() + 0.5 + face.getStepY() * 0.5,
                pos.getZ() + 0.5 + face.getStepZ() * 0.5), face, pos, false);
        // Only the block's item-free use is tried here; the game first offers the block the held
        // item and falls back to this use when the block passes, and it skips the block while a
        // sneaking player holds something.
        if (state.useWithoutItem(player.level(), player, hit).consumesAction())
            return;
        for (InteractionHand hand : InteractionHand.values()) {
            ItemStack stack = player.getItemInHand(hand);
            if (!stack.isEmpty() && !player.getCooldowns().isOnCooldown(stack.getItem())
                    && stack.useOn(new UseOnContext(player, hand, hit)) != InteractionResult.PASS)
                return;
        }
        out.println("Nothing happens");
    }

    private static Entity target(ServerPlayer player, String name) {
        Entity byName = player.server.getPlayerList().getPlayerByName(name);
        if (byName != null)
            return byName;
        // By id, or the nearest entity of a type, e.g. minecraft:item
        return player.level().getAllEntities().stream().filter(e -> !e.isRemoved() && (String.valueOf(e.getId()).equals(name)
                        || net.minecraft.core.registries.BuiltInRegistries.ENTITY_TYPE.getKey(e.getType()).toString().equals(name)))
                .min(java.util.Comparator.comparingDouble(e -> e.distanceToSqr(player.getX(), player.getY(), player.getZ()))).orElse(null);
    }

    private static void printInventory(Player player, PrintStream out) {
        Inventory inventory = player.getInventory();
        out.println(player.getName().getString() + "'s inventory (selected " + inventory.selected + "):");
        for (int i = 0; i < inventory.getContainerSize(); i++)
            if (!inventory.getItem(i).isEmpty())
                out.println("  " + (i < 36 ? String.valueOf(i) : i == 40 ? "offhand" : new String[]{"feet", "legs", "chest", "head"}[i - 36])
                        + ": " + withProperties(inventory.getItem(i)));
        AbstractContainerMenu menu = player.containerMenu;
        if (!menu.getCarried().isEmpty())
            out.println("  cursor: " + withProperties(menu.getCarried()));
        if (player.hasContainerOpen()) {
            out.println("open menu " + menu.getType() + ":");
            for (Slot slot : menu.slots)
                if (slot.hasItem() && slot.container != inventory)
                    out.println("  slot " + slot.index + ": " + withProperties(slot.getItem()));
        } else {
            for (int i = 0; i < 5; i++)
                if (menu.getSlot(i).hasItem())
                    out.println("  " + (i == 0 ? "crafting result" : "crafting " + i) + ": " + withProperties(menu.getSlot(i).getItem()));
        }
    }

    /** describe(stack), then each model property its item has, as the client's renderer reads it, e.g. dradavik:filled=0.75. */
    private static String withProperties(ItemStack stack) {
        Minecraft minecraft = Minecraft.getInstance();
        return describe(stack) + ItemProperties.getProperties(stack.getItem()).entrySet().stream().map(e -> {
            float value = e.getValue().call(stack, minecraft.level, minecraft.player, 0);
            return " " + e.getKey() + "=" + (value == (int) value ? String.valueOf((int) value) : String.valueOf(value));
        }).collect(Collectors.joining());
    }

    /** E.g. "3 minecraft:emerald", with damage and the data that differs from the item's defaults. */
    public static String describe(ItemStack stack) {
        StringBuilder text = new StringBuilder(stack.toString());
        if (stack.isDamageableItem())
            text.append(" (damage ").append(stack.getDamageValue()).append('/').append(stack.getMaxDamage()).append(')');
        Map<?, Object> patch = stack.getComponentsPatch();
        patch.remove(net.minecraft.core.component.DataComponents.DAMAGE);
        if (!patch.isEmpty())
            text.append(' ').append(patch.entrySet().stream().map(e -> e.getKey() + "=" + describeValue(e.getValue())).collect(Collectors.joining(", ", "{", "}")));
        return text.toString();
    }

    private static String describeValue(Object value) {
        if (value instanceof net.minecraft.world.item.enchantment.ItemEnchantments enchantments)
            return enchantments.entrySet().stream().map(e -> e.getKey().getRegisteredName() + " " + e.getValue()).collect(Collectors.joining(", ", "[", "]"));
        return String.valueOf(value);
    }
}
