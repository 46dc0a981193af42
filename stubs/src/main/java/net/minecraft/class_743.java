/* Stand-in for Minecraft's KeyboardInput (intermediary class_743): reads the movement keys held in the options. */
package net.minecraft;

public class class_743 extends class_744 {
	private final class_315 options;

	public class_743(class_315 options) {
		this.options = options;
	}

	@Override
	public void method_3129() {
		field_54155 = new class_10185(options.forwardKey, options.backKey, options.leftKey, options.rightKey, false, false, false);
		field_55868 = new class_241(axis(options.leftKey, options.rightKey), axis(options.forwardKey, options.backKey)).method_35581();
	}

	private static float axis(boolean positive, boolean negative) {
		return positive == negative ? 0.0f : positive ? 1.0f : -1.0f;
	}
}
