/* Stand-in for Minecraft's ItemTags (intermediary class_3489). */
package net.minecraft;

public final class class_3489 {
	public static final class_6862<class_1792> field_42612 = new class_6862<>(class_2960.method_60655("minecraft", "axes"));

	private class_3489() {
	}
}
