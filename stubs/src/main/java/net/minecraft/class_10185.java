/* Stand-in for Minecraft's PlayerInput (intermediary class_10185): forward, backward, left, right, jump, sneak, sprint. */
package net.minecraft;

public record class_10185(boolean comp_3159, boolean comp_3160, boolean comp_3161, boolean comp_3162, boolean comp_3163,
		boolean comp_3164, boolean comp_3165) {
	public static final class_10185 DEFAULT = new class_10185(false, false, false, false, false, false, false);

	/**
	 * Lists the held keys by name, or none, unlike Minecraft's record, which prints each
	 * component.
	 */
	@Override
	public String toString() {
		String[] names = {"forward", "backward", "left", "right", "jump", "sneak", "sprint"};
		boolean[] held = {comp_3159, comp_3160, comp_3161, comp_3162, comp_3163, comp_3164, comp_3165};
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < names.length; i++) {
			if (held[i]) {
				text.append(text.length() == 0 ? "" : " ").append(names[i]);
			}
		}
		return text.length() == 0 ? "none" : text.toString();
	}
}
