// Stand-in for brigadier's StringArgumentType: only what this mod and the vanilla commands call.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    /** One word, up to the next space. */
    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    /** The whole rest of the input, spaces included. */
    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        String text;
        if (greedy) {
            text = reader.getRemaining();
            reader.setCursor(reader.getString().length());
        } else {
            text = reader.readUnquotedString();
        }
        // Throws on empty text, where brigadier returns the empty string.
        if (text.isEmpty())
            throw CommandSyntaxException.create("Expected string", reader);
        return text;
    }
}
