/* Stand-in for Minecraft's AbstractClientPlayerEntity (intermediary class_742): a player as the client sees it. */
package net.minecraft;

import java.util.UUID;

public abstract class class_742 extends class_1657 {
	private final class_8685 skin;

	protected class_742(class_638 world, UUID uuid, String name) {
		super(world, uuid, name);
		this.skin = new class_8685(class_2960.method_60655("minecraft", "skins/" + name.toLowerCase()), "wide");
	}

	/** The player's own skin. */
	public class_8685 method_52814() {
		return skin;
	}

	@Override
	public void method_7353(class_2561 message, boolean overlay) {
	}
}
