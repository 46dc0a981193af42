/* Stand-in for Mojang's Brigadier (not served here): holds the command tree and runs typed command lines against it. */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;
import java.util.HashMap;
import java.util.Map;

public class CommandDispatcher<S> {
	private final RootCommandNode<S> root = new RootCommandNode<>();

	public CommandDispatcher() {
	}

	/** Builds the command and adds it under the root, merging with a command of the same name. */
	public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
		LiteralCommandNode<S> node = command.build();
		root.addChild(node);
		return (LiteralCommandNode<S>) root.getChild(node.getName());
	}

	public RootCommandNode<S> getRoot() {
		return root;
	}

	/** Runs one command line (an optional leading "/", words split on single spaces). */
	public int execute(String input, S source) throws CommandSyntaxException {
		String line = input.startsWith("/") ? input.substring(1) : input;
		String unknown = "Unknown or incomplete command: " + line;
		if (line.isEmpty()) {
			throw new CommandSyntaxException(unknown);
		}
		Map<String, Object> arguments = new HashMap<>();
		CommandNode<S> node = root;
		for (String word : line.split(" ", -1)) {
			CommandNode<S> next = null;
			for (CommandNode<S> child : node.getChildren()) {
				if (child instanceof LiteralCommandNode && child.getName().equals(word) && child.canUse(source)) {
					next = child;
					break;
				}
			}
			CommandSyntaxException parseError = null;
			if (next == null) {
				for (CommandNode<S> child : node.getChildren()) {
					if (!(child instanceof ArgumentCommandNode) || !child.canUse(source)) {
						continue;
					}
					try {
						Object value = ((ArgumentCommandNode<S, ?>) child).getType().parse(word);
						arguments.put(child.getName(), value);
						next = child;
						break;
					} catch (CommandSyntaxException e) {
						if (parseError == null) {
							parseError = e;
						}
					}
				}
			}
			if (next == null) {
				throw parseError != null ? parseError : new CommandSyntaxException(unknown);
			}
			node = next;
		}
		if (node.getCommand() == null) {
			throw new CommandSyntaxException(unknown);
		}
		return node.getCommand().run(new CommandContext<>(source, arguments));
	}
}
