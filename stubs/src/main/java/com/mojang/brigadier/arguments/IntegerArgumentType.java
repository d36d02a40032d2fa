// Stand-in for brigadier's IntegerArgumentType: only what this mod calls. An int within bounds.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class IntegerArgumentType implements ArgumentType<Integer> {
    private final int minimum;
    private final int maximum;

    private IntegerArgumentType(int minimum, int maximum) {
        this.minimum = minimum;
        this.maximum = maximum;
    }

    public static IntegerArgumentType integer() {
        return integer(Integer.MIN_VALUE);
    }

    public static IntegerArgumentType integer(int min) {
        return integer(min, Integer.MAX_VALUE);
    }

    public static IntegerArgumentType integer(int min, int max) {
        return new IntegerArgumentType(min, max);
    }

    public static int getInteger(CommandContext<?> context, String name) {
        return context.getArgument(name, Integer.class);
    }

    @Override
    public Integer parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        String text = reader.readUnquotedString();
        if (text.isEmpty())
            throw CommandSyntaxException.create("Expected integer", reader);
        int value;
        try {
            // Integer.parseInt also takes a leading '+', which brigadier's reader, limited to
            // digits, '.' and '-', does not.
            value = Integer.parseInt(text);
        } catch (NumberFormatException e) {
            reader.setCursor(start);
            throw CommandSyntaxException.create("Invalid integer '" + text + "'", reader);
        }
        if (value < minimum || value > maximum) {
            reader.setCursor(start);
            throw CommandSyntaxException.create(value < minimum
                    ? "Integer must not be less than " + minimum + ", found " + value
                    : "Integer must not be more than " + maximum + ", found " + value, reader);
        }
        return value;
    }
}
