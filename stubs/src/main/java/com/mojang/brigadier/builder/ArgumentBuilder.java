// Stand-in for brigadier's ArgumentBuilder: only what this mod calls. Builds a command node with
// its children, requirement and command.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<CommandNode<S>> arguments = new ArrayList<>();
    private Predicate<S> requirement = s -> true;
    private Command<S> command;

    protected abstract T getThis();

    protected abstract CommandNode<S> createNode(Predicate<S> requirement, Command<S> command);

    public T then(ArgumentBuilder<S, ?> argument) {
        arguments.add(argument.build());
        return getThis();
    }

    public T requires(Predicate<S> requirement) {
        this.requirement = requirement;
        return getThis();
    }

    public T executes(Command<S> command) {
        this.command = command;
        return getThis();
    }

    /**
     * No redirect or fork, unlike brigadier, so the node gets only its requirement, command and
     * children.
     */
    public CommandNode<S> build() {
        CommandNode<S> node = createNode(requirement, command);
        arguments.forEach(node::addChild);
        return node;
    }
}
