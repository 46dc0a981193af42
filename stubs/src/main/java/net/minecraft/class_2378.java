/* Stand-in for Minecraft's Registry (intermediary class_2378): entries by identifier, in order. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2378<T> {
	private final Map<class_2960, class_6880.class_6883<T>> entries = new LinkedHashMap<>();

	public class_6880.class_6883<T> register(String path, T value) {
		// Registers under the minecraft namespace only, while Minecraft's register takes any
		// identifier.
		class_6880.class_6883<T> entry = new class_6880.class_6883<>(class_2960.method_60655("minecraft", path), value);
		entries.put(entry.id(), entry);
		return entry;
	}

	public Optional<class_6880.class_6883<T>> method_10223(class_2960 id) {
		return Optional.ofNullable(entries.get(id));
	}

	public T method_63535(class_2960 id) {
		class_6880.class_6883<T> entry = entries.get(id);
		return entry == null ? null : entry.value();
	}
}
