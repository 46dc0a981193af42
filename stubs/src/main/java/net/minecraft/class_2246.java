/* Stand-in for Minecraft's Blocks (intermediary class_2246): the blocks the mod and the flat world use. */
package net.minecraft;

public final class class_2246 {
	/**
	 * Each block here is only an id with one default state, while Minecraft's blocks carry
	 * settings and properties, often with many states.
	 */
	public static final class_2248 field_10124 = new class_2248("air");
	public static final class_2248 field_10314 = new class_2248("red_wool");
	public static final class_2248 field_10095 = new class_2248("orange_wool");
	public static final class_2248 field_10490 = new class_2248("yellow_wool");
	public static final class_2248 field_10028 = new class_2248("lime_wool");
	public static final class_2248 field_10294 = new class_2248("light_blue_wool");
	public static final class_2248 field_10514 = new class_2248("blue_wool");
	public static final class_2248 field_10259 = new class_2248("purple_wool");
	public static final class_2248 field_10036 = new class_2248("fire");
	public static final class_2248 field_10375 = new class_2248("tnt");
	public static final class_2248 field_10164 = new class_2248("lava");
	public static final class_2248 field_10540 = new class_2248("obsidian");
	public static final class_2248 BEDROCK = new class_2248("bedrock");
	public static final class_2248 DIRT = new class_2248("dirt");
	public static final class_2248 GRASS_BLOCK = new class_2248("grass_block");
	public static final class_2248 STONE = new class_2248("stone");

	private class_2246() {
	}
}
