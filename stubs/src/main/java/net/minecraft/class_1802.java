/* Stand-in for Minecraft's Items (intermediary class_1802): the items the mod names, and a few to give. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1802 {
	private static final Map<String, class_1792> BY_ID = new LinkedHashMap<>();

	public static final class_1792 AIR = register("air", 64, 0);
	public static final class_1792 field_22022 = register("netherite_sword", 1, 2031);
	public static final class_1792 field_22024 = register("netherite_pickaxe", 1, 2031);
	public static final class_1792 field_22027 = register("netherite_helmet", 1, 407);
	public static final class_1792 field_22028 = register("netherite_chestplate", 1, 592);
	public static final class_1792 field_22029 = register("netherite_leggings", 1, 555);
	public static final class_1792 field_22030 = register("netherite_boots", 1, 481);
	public static final class_1792 field_8102 = register("bow", 1, 384);
	public static final class_1792 field_8288 = register("totem_of_undying", 1, 0);

	static {
		for (String axe : new String[] {"wooden_axe", "stone_axe", "iron_axe", "diamond_axe", "netherite_axe"}) {
			// Every axe gets 250 durability here, unlike Minecraft, where only the iron axe has
			// 250 and the wooden, stone, diamond and netherite axes have 59, 131, 1561 and 2031.
			register(axe, 1, 250, class_3489.field_42612);
		}
		register("iron_sword", 1, 250);
		register("iron_pickaxe", 1, 250);
		register("iron_helmet", 1, 165);
		register("iron_chestplate", 1, 240);
		register("iron_leggings", 1, 225);
		register("iron_boots", 1, 195);
		register("bread", 64, 0);
		register("torch", 64, 0);
		register("diamond", 64, 0);
		for (String block : new String[] {"stone", "dirt", "grass_block", "cobblestone", "oak_log", "oak_planks"}) {
			register(block, 64, 0);
		}
	}

	private class_1802() {
	}

	@SafeVarargs
	private static class_1792 register(String id, int maxCount, int maxDamage, class_6862<class_1792>... tags) {
		class_1792 item = new class_1792(id, maxCount, maxDamage, tags);
		BY_ID.put(id, item);
		return item;
	}

	public static class_1792 byId(String id) {
		return BY_ID.get(id);
	}
}
