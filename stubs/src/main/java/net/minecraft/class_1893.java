/* Stand-in for Minecraft's Enchantments (intermediary class_1893): the keys of the enchantments. */
package net.minecraft;

public final class class_1893 {
	public static final class_5321<class_1887> field_9099 = key("silk_touch");
	public static final class_5321<class_1887> field_9101 = key("mending");
	public static final class_5321<class_1887> field_9103 = key("power");
	public static final class_5321<class_1887> field_9110 = key("looting");
	public static final class_5321<class_1887> field_9111 = key("protection");
	public static final class_5321<class_1887> field_9112 = key("bane_of_arthropods");
	public static final class_5321<class_1887> field_9115 = key("sweeping_edge");
	public static final class_5321<class_1887> field_9116 = key("punch");
	public static final class_5321<class_1887> field_9118 = key("sharpness");
	public static final class_5321<class_1887> field_9119 = key("unbreaking");
	public static final class_5321<class_1887> field_9123 = key("smite");
	public static final class_5321<class_1887> field_9124 = key("fire_aspect");
	public static final class_5321<class_1887> field_9125 = key("infinity");
	public static final class_5321<class_1887> field_9126 = key("flame");
	public static final class_5321<class_1887> field_9130 = key("fortune");
	public static final class_5321<class_1887> field_9131 = key("efficiency");

	private class_1893() {
	}

	private static class_5321<class_1887> key(String path) {
		return class_5321.of(class_7924.field_41265, path);
	}

	/** The enchantment registry a world holds: every key above with its highest level. */
	public static class_2378<class_1887> registry() {
		// This registry holds only these sixteen enchantments, each with nothing but its highest
		// level, while Minecraft loads a world's enchantment registry from data packs with every
		// enchantment's full definition.
		class_2378<class_1887> registry = new class_2378<>();
		int[] maxLevels = {1, 1, 5, 3, 4, 5, 3, 2, 5, 3, 5, 2, 1, 1, 3, 5};
		class_5321<?>[] keys = {field_9099, field_9101, field_9103, field_9110, field_9111, field_9112, field_9115,
			field_9116, field_9118, field_9119, field_9123, field_9124, field_9125, field_9126, field_9130, field_9131};
		for (int i = 0; i < keys.length; i++) {
			registry.register(keys[i].method_29177().path(), new class_1887(maxLevels[i]));
		}
		return registry;
	}
}
