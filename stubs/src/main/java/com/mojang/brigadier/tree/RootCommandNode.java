/* Stand-in for Mojang's Brigadier (not served here): the unnamed root of the command tree. */
package com.mojang.brigadier.tree;

public class RootCommandNode<S> extends CommandNode<S> {
	public RootCommandNode() {
		super("", source -> true, null);
	}
}
