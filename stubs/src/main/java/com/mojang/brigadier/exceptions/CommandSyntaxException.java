// Stand-in for brigadier's CommandSyntaxException: only what this mod calls. A failed command:
// the message the sender sees and, for a parse error, the input and the cursor where it failed.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

import net.minecraft.network.chat.Component;

public class CommandSyntaxException extends Exception {
    private static final CommandExceptionType BUILT_IN = new CommandExceptionType() {
    };
    private final Component message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(CommandExceptionType type, Component message) {
        this(type, message, null, -1);
    }

    public CommandSyntaxException(CommandExceptionType type, Component message, String input, int cursor) {
        // Stack traces are always off here; brigadier enables them by default.
        super(message.getString(), null, false, false);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** A parse or dispatch error at the reader's cursor. */
    public static CommandSyntaxException create(String message, StringReader reader) {
        return new CommandSyntaxException(BUILT_IN, Component.literal(message), reader.getString(), reader.getCursor());
    }

    /** An error with no place in the input, e.g. a player that is not online. */
    public static CommandSyntaxException create(String message) {
        return new CommandSyntaxException(BUILT_IN, Component.literal(message));
    }

    public Component getRawMessage() {
        return message;
    }

    /** Up to ten characters before the cursor, then the rest of the input and <--[HERE]; null without input. */
    public String getContext() {
        if (input == null)
            return null;
        int start = Math.max(0, cursor - 10);
        // Brigadier's context stops at the cursor; this stub also shows the input after it.
        return (start > 0 ? "..." : "") + input.substring(start) + "<--[HERE]";
    }
}
