/* Stand-in for Mojang's Brigadier (not served here): a tree node matching any word its argument type parses. */
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import java.util.function.Predicate;

public class ArgumentCommandNode<S, T> extends CommandNode<S> {
	private final ArgumentType<T> type;

	public ArgumentCommandNode(String name, ArgumentType<T> type, Predicate<S> requirement, Command<S> command) {
		super(name, requirement, command);
		this.type = type;
	}

	public ArgumentType<T> getType() {
		return type;
	}
}
