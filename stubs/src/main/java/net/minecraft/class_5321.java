/* Stand-in for Minecraft's RegistryKey (intermediary class_5321): a registry's id and a value's id. */
package net.minecraft;

public record class_5321<T>(class_2960 registry, class_2960 method_29177) {
	public static <T> class_5321<T> of(class_5321<? extends class_2378<T>> registry, String path) {
		return new class_5321<>(registry.method_29177(), class_2960.method_60655("minecraft", path));
	}
}
