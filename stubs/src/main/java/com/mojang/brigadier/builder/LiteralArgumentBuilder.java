/* Stand-in for Mojang's Brigadier (not served here): builds a literal (fixed word) command node. */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.tree.LiteralCommandNode;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
	private final String name;

	protected LiteralArgumentBuilder(String name) {
		this.name = name;
	}

	public static <S> LiteralArgumentBuilder<S> literal(String name) {
		return new LiteralArgumentBuilder<>(name);
	}

	@Override
	protected LiteralArgumentBuilder<S> getThis() {
		return this;
	}

	@Override
	public LiteralCommandNode<S> build() {
		LiteralCommandNode<S> node = new LiteralCommandNode<>(name, getRequirement(), getCommand());
		addChildrenTo(node);
		return node;
	}
}
