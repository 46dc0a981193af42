/* Stand-in for Minecraft's Items (intermediary class_1802): the items the mod names, and a few to give. */
package net.minecraft;

public final class class_1802 {
	public static final class_1792 AIR = new class_1792("air", 64, 0);
	public static final class_1792 field_22022 = new class_1792("netherite_sword", 1, 2031);
	public static final class_1792 field_22024 = new class_1792("netherite_pickaxe", 1, 2031);
	public static final class_1792 field_22027 = new class_1792("netherite_helmet", 1, 407);
	public static final class_1792 field_22028 = new class_1792("netherite_chestplate", 1, 592);
	public static final class_1792 field_22029 = new class_1792("netherite_leggings", 1, 555);
	public static final class_1792 field_22030 = new class_1792("netherite_boots", 1, 481);
	public static final class_1792 field_8102 = new class_1792("bow", 1, 384);
	public static final class_1792 field_8288 = new class_1792("totem_of_undying", 1, 0);

	static {
		for (String axe : new String[] {"wooden_axe", "stone_axe", "iron_axe", "diamond_axe", "netherite_axe"}) {
			new class_1792(axe, 1, 250, class_3489.field_42612);
		}
		new class_1792("iron_sword", 1, 250);
		new class_1792("iron_pickaxe", 1, 250);
		new class_1792("iron_helmet", 1, 165);
		new class_1792("iron_chestplate", 1, 240);
		new class_1792("iron_leggings", 1, 225);
		new class_1792("iron_boots", 1, 195);
		new class_1792("bread", 64, 0);
		new class_1792("torch", 64, 0);
		new class_1792("diamond", 64, 0);
		for (String block : new String[] {"stone", "dirt", "grass_block", "cobblestone", "oak_log", "oak_planks"}) {
			new class_1792(block, 64, 0);
		}
	}

	private class_1802() {
	}
}
