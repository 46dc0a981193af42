/* Stand-in for Minecraft's StatusEffects (intermediary class_1294): registry entries of the effects. */
package net.minecraft;

public final class class_1294 {
	/**
	 * Holds only these twelve effects, far fewer than Minecraft registers; the boolean only marks
	 * beneficial ones.
	 */
	private static final class_2378<class_1291> REGISTRY = new class_2378<>();

	public static final class_6880<class_1291> field_5898 = REGISTRY.register("absorption", new class_1291(true));
	public static final class_6880<class_1291> field_5904 = REGISTRY.register("speed", new class_1291(true));
	public static final class_6880<class_1291> field_5905 = REGISTRY.register("invisibility", new class_1291(true));
	public static final class_6880<class_1291> field_5906 = REGISTRY.register("slow_falling", new class_1291(true));
	public static final class_6880<class_1291> field_5907 = REGISTRY.register("resistance", new class_1291(true));
	public static final class_6880<class_1291> field_5909 = REGISTRY.register("slowness", new class_1291(false));
	public static final class_6880<class_1291> field_5911 = REGISTRY.register("weakness", new class_1291(false));
	public static final class_6880<class_1291> field_5913 = REGISTRY.register("jump_boost", new class_1291(true));
	public static final class_6880<class_1291> field_5917 = REGISTRY.register("haste", new class_1291(true));
	public static final class_6880<class_1291> field_5919 = REGISTRY.register("blindness", new class_1291(false));
	public static final class_6880<class_1291> field_5920 = REGISTRY.register("wither", new class_1291(false));
	public static final class_6880<class_1291> field_5924 = REGISTRY.register("regeneration", new class_1291(true));

	private class_1294() {
	}
}
