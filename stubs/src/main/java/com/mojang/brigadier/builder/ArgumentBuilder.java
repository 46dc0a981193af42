/* Stand-in for Mojang's Brigadier (not served here): common part of the builders that make command tree nodes. */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.function.Predicate;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
	private final RootCommandNode<S> arguments = new RootCommandNode<>();
	private Predicate<S> requirement = source -> true;
	private Command<S> command;

	/** Builds the child now, as Brigadier does: what its builder is given afterwards is not in the tree. */
	public T then(ArgumentBuilder<S, ?> argument) {
		arguments.addChild(argument.build());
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

	/** Adds the children built by then() to the given node. */
	protected void addChildrenTo(CommandNode<S> node) {
		for (CommandNode<S> child : arguments.getChildren()) {
			node.addChild(child);
		}
	}

	protected abstract T getThis();

	public abstract CommandNode<S> build();
}
