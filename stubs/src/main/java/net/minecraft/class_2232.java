/* Stand-in for Minecraft's IdentifierArgumentType (intermediary class_2232): reads `path` or `namespace:path`. */
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2232 implements ArgumentType<class_2960> {
	public static class_2232 method_9441() {
		return new class_2232();
	}

	public static class_2960 method_9443(CommandContext<class_2168> context, String name) {
		return context.getArgument(name, class_2960.class);
	}

	@Override
	public class_2960 parse(String word) throws CommandSyntaxException {
		int colon = word.indexOf(':');
		String namespace = colon < 0 ? "minecraft" : word.substring(0, colon);
		String path = word.substring(colon + 1);
		// `:path` fails here, though Minecraft's Identifier reads a leading colon as the minecraft
		// namespace.
		if (namespace.isEmpty() || path.isEmpty() || !namespace.matches("[a-z0-9_.-]+") || !path.matches("[a-z0-9_./-]+")) {
			throw new CommandSyntaxException("Invalid identifier: " + word);
		}
		return class_2960.method_60655(namespace, path);
	}
}
