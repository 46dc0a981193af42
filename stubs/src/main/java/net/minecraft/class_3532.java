/* Stand-in for Minecraft's MathHelper (intermediary class_3532). */
package net.minecraft;

public final class class_3532 {
	private class_3532() {
	}

	public static int method_15375(float value) {
		return (int) Math.floor(value);
	}

	/**
	 * Exact here, unlike Minecraft's table-based MathHelper sine and cosine.
	 */
	public static float method_15362(float radians) {
		return (float) Math.cos(radians);
	}

	public static float method_15374(float radians) {
		return (float) Math.sin(radians);
	}

	public static float method_15363(float value, float min, float max) {
		return value < min ? min : Math.min(value, max);
	}

	public static float method_16439(float delta, float start, float end) {
		return start + delta * (end - start);
	}
}
