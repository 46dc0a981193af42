/* Stand-in for Minecraft's EntityType (intermediary class_1299): an entity kind that creates its entity. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.BiFunction;

public class class_1299<T extends class_1297> {
	private static final Map<String, class_1299<?>> BY_ID = new LinkedHashMap<>();

	public static final class_1299<class_1308> field_6132 = new class_1299<>("chicken", "Chicken", class_1308::new);
	public static final class_1299<class_7260> field_38095 = new class_1299<>("warden", "Warden", class_7260::new);
	public static final class_1299<class_1538> field_6112 = new class_1299<>("lightning_bolt", "Lightning Bolt", class_1538::new);
	public static final class_1299<class_1548> field_6046 = new class_1299<>("creeper", "Creeper", class_1548::new);
	/**
	 * Each of these kinds creates a plain class_1588, not the entity class Minecraft uses for it.
	 */
	public static final class_1299<class_1588> field_6051 = hostile("zombie", "Zombie");
	public static final class_1299<class_1588> field_6137 = hostile("skeleton", "Skeleton");
	public static final class_1299<class_1588> field_6079 = hostile("spider", "Spider");
	public static final class_1299<class_1588> field_6071 = hostile("husk", "Husk");
	public static final class_1299<class_1588> field_6091 = hostile("enderman", "Enderman");
	public static final class_1299<class_1588> field_6099 = hostile("blaze", "Blaze");
	public static final class_1299<class_1588> field_6117 = hostile("vindicator", "Vindicator");
	public static final class_1299<class_1588> field_6105 = hostile("pillager", "Pillager");
	/**
	 * Item, tnt, armor stand and fireball get no factory here, so method_5883 gives null for them,
	 * where Minecraft creates them.
	 */
	public static final class_1299<class_1297> PLAYER = new class_1299<>("player", "Player", null);
	public static final class_1299<class_1297> ITEM = new class_1299<>("item", "Item", null);
	public static final class_1299<class_1297> TNT = new class_1299<>("tnt", "Primed TNT", null);
	public static final class_1299<class_1297> ARMOR_STAND = new class_1299<>("armor_stand", "Armor Stand", null);
	public static final class_1299<class_1297> FIREBALL = new class_1299<>("fireball", "Fireball", null);

	public final String id;
	public final String name;
	private final BiFunction<class_1299<T>, class_1937, T> factory;

	private class_1299(String id, String name, BiFunction<class_1299<T>, class_1937, T> factory) {
		this.id = id;
		this.name = name;
		this.factory = factory;
		BY_ID.put(id, this);
	}

	private static class_1299<class_1588> hostile(String id, String name) {
		return new class_1299<>(id, name, class_1588::new);
	}

	public static class_1299<?> byId(String id) {
		return BY_ID.get(id);
	}

	/** Creates the entity, not yet in the world; null for a kind that is made only by its own constructor. */
	public T method_5883(class_1937 world, class_3730 reason) {
		return factory == null ? null : factory.apply(this, world);
	}
}
