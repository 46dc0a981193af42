/* Stand-in for Minecraft's NbtCompound (intermediary class_2487): named values. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void method_10556(String key, boolean value) {
		values.put(key, value);
	}

	public Optional<Boolean> method_10577(String key) {
		return values.get(key) instanceof Boolean value ? Optional.of(value) : Optional.empty();
	}

	public class_2487 copy() {
		class_2487 copy = new class_2487();
		copy.values.putAll(values);
		return copy;
	}

	@Override
	public String toString() {
		// Gives key=true, not Minecraft's SNBT with booleans as bytes like 1b.
		return values.toString();
	}
}
