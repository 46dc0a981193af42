/* Stand-in for Mojang's Brigadier (not served here): common part of the builders that make command tree nodes. */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final List<ArgumentBuilder<S, ?>> arguments = new ArrayList<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	/** Keeps the child builder; it is built when this builder is built. */
	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.add(argument);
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

	protected Predicate<S> getRequirement() {
		return requirement;
	}

	protected Command<S> getCommand() {
		return command;
	}

	/** Builds each child builder and adds it to the given node. */
	protected void addChildrenTo(CommandNode<S> node) {
		for (ArgumentBuilder<S, ?> argument : arguments) {
			node.addChild(argument.build());
		}
	}

	protected abstract T getThis();

	public abstract CommandNode<S> build();
}
