// Stand-in for brigadier's CommandDispatcher: only what this mod and the host call. Holds the
// command tree, parses a command line against it and runs the command it reaches.
package com.mojang.brigadier;

import java.util.HashMap;
import java.util.Map;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null, s -> true, null);

    public CommandNode<S> register(LiteralArgumentBuilder<S> command) {
        CommandNode<S> node = command.build();
        root.addChild(node);
        return node;
    }

    /** Parses input (no leading slash) and runs the command; returns its result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = parse(root, reader, source, arguments);
        return node.getCommand().run(new CommandContext<>(source, arguments));
    }

    /** Walks from node along the input; literals are tried before arguments, each child in turn. */
    private CommandNode<S> parse(CommandNode<S> node, StringReader reader, S source, Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException argumentError = null;
        // Literals are tried before arguments, and the first child that parses wins. Brigadier
        // instead considers only a literal that matches the next word, and otherwise parses every
        // argument child.
        for (boolean literals : new boolean[]{true, false}) {
            for (CommandNode<S> child : node.getChildren()) {
                if ((child.getType() == null) != literals || !child.canUse(source))
                    continue;
                reader.setCursor(start);
                Object value;
                if (literals) {
                    if (!reader.readUnquotedString().equals(child.getName()))
                        continue;
                    value = null;
                } else {
                    try {
                        value = child.getType().parse(reader);
                    } catch (CommandSyntaxException e) {
                        argumentError = argumentError == null ? e : argumentError;
                        continue;
                    }
                    // Brigadier also requires a space or the end of input after an argument, so
                    // this matches it.
                    if (reader.canRead() && reader.peek() != ' ') {
                        argumentError = CommandSyntaxException.create("Expected whitespace to end one argument, but found trailing data", reader);
                        continue;
                    }
                }
                if (!reader.canRead()) {
                    if (child.getCommand() == null)
                        throw CommandSyntaxException.create("Unknown or incomplete command, see below for error", reader);
                    if (value != null)
                        arguments.put(child.getName(), value);
                    return child;
                }
                reader.skip();
                Map<String, Object> childArguments = new HashMap<>(arguments);
                if (value != null)
                    childArguments.put(child.getName(), value);
                // A failure deeper in the tree is thrown straight up without trying the remaining
                // siblings. Brigadier keeps every candidate parse and chooses the one that got
                // furthest.
                CommandNode<S> end = parse(child, reader, source, childArguments);
                arguments.putAll(childArguments);
                return end;
            }
        }
        reader.setCursor(start);
        if (argumentError != null)
            throw argumentError;
        throw CommandSyntaxException.create(node == root ? "Unknown or incomplete command, see below for error" : "Incorrect argument for command", reader);
    }
}
