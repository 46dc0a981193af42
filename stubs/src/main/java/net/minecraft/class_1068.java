/* Stand-in for Minecraft's DefaultSkinHelper (intermediary class_1068): one of the default skins, picked by UUID. */
package net.minecraft;

import java.util.UUID;

public class class_1068 {
	private static final String[] NAMES = {"alex", "ari", "efe", "kai", "makena", "noor", "steve", "sunny", "zuri"};

	public static class_8685 method_4648(UUID uuid) {
		int index = Math.floorMod(uuid.hashCode(), NAMES.length * 2);
		String model = index < NAMES.length ? "slim" : "wide";
		return new class_8685(class_2960.method_60655("minecraft",
			"textures/entity/player/" + model + "/" + NAMES[index % NAMES.length] + ".png"), model);
	}
}
