/* Stand-in for Mojang's Brigadier (not served here): one node of the command tree, with its children, requirement and command. */
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Predicate;

public abstract class CommandNode<S> {
	private final String name;
	private final Predicate<S> requirement;
	private Command<S> command;
	private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

	protected CommandNode(String name, Predicate<S> requirement, Command<S> command) {
		this.name = name;
		this.requirement = requirement;
		this.command = command;
	}

	public String getName() {
		return name;
	}

	public Command<S> getCommand() {
		return command;
	}

	public Collection<CommandNode<S>> getChildren() {
		return children.values();
	}

	public CommandNode<S> getChild(String name) {
		return children.get(name);
	}

	public boolean canUse(S source) {
		return requirement.test(source);
	}

	/** Adds a child; a child with the same name is merged into the existing one. */
	public void addChild(CommandNode<S> node) {
		CommandNode<S> existing = children.get(node.getName());
		if (existing == null) {
			children.put(node.getName(), node);
			return;
		}
		if (node.getCommand() != null) {
			existing.command = node.getCommand();
		}
		for (CommandNode<S> child : node.getChildren()) {
			existing.addChild(child);
		}
	}
}
