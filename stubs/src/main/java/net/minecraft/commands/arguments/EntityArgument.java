// Stand-in for Minecraft's EntityArgument: only what this mod calls. One online player, named or
// @s (the source); resolved when the command runs.
package net.minecraft.commands.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.server.level.ServerPlayer;

public class EntityArgument implements ArgumentType<String> {
    public static EntityArgument player() {
        return new EntityArgument();
    }

    public static ServerPlayer getPlayer(CommandContext<CommandSourceStack> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        // Only @s is a selector here, while Minecraft's also takes @p, @a, @r, @e and UUIDs.
        if (selector.equals("@s"))
            return context.getSource().getPlayerOrException();
        ServerPlayer player = context.getSource().getServer().getPlayerList().getPlayerByName(selector);
        if (player == null)
            throw CommandSyntaxException.create("No player was found");
        return player;
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String name = reader.readUnquotedString();
        if (!name.matches("@s|[A-Za-z0-9_]{1,16}")) {
            reader.setCursor(start);
            throw CommandSyntaxException.create("Invalid name or UUID", reader);
        }
        return name;
    }
}
