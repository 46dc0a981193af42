/* Stand-in for Minecraft's Registries (intermediary class_7923): the sound events the game knows. */
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_3414> field_41172 = new class_2378<>();

	static {
		for (String path : new String[] {"entity.player.levelup", "entity.villager.no", "block.note_block.pling",
				"entity.parrot.imitate.creeper", "entity.wither.spawn", "ui.button.click", "block.note_block.hat",
				"block.note_block.chime", "entity.firework_rocket.blast"}) {
			field_41172.register(path, new class_3414(class_2960.method_60655("minecraft", path)));
		}
	}

	private class_7923() {
	}
}
