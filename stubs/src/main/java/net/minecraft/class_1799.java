/* Stand-in for Minecraft's ItemStack (intermediary class_1799): item, count, damage, components, enchantments. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(class_1802.AIR, 0);

	private final class_1792 item;
	private int count;
	private int damage;
	private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();
	private final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

	public class_1799(class_1792 item) {
		this(item, 1);
	}

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.damage = damage;
		copy.components.putAll(components);
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	public boolean method_7960() {
		return item == class_1802.AIR || count <= 0;
	}

	public int getCount() {
		return method_7960() ? 0 : count;
	}

	public void setCount(int count) {
		this.count = count;
	}

	/**
	 * Checks only the item's maximum damage, where Minecraft also treats an unbreakable stack as
	 * not damageable.
	 */
	public boolean method_7963() {
		return item.maxDamage > 0;
	}

	public int method_7936() {
		return item.maxDamage;
	}

	public int method_7919() {
		return damage;
	}

	public void method_7974(int damage) {
		this.damage = Math.max(0, Math.min(damage, item.maxDamage));
	}

	public boolean method_31573(class_6862<class_1792> tag) {
		return item.tags.contains(tag);
	}

	public class_1792 method_7909() {
		return method_7960() ? class_1802.AIR : item;
	}

	public void method_7978(class_6880<class_1887> enchantment, int level) {
		enchantments.merge(enchantment, level, Math::max);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58694(class_9331<? extends T> type) {
		return (T) components.get(type);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57379(class_9331<T> type, T value) {
		return (T) components.put(type, value);
	}

	/** Stacks that may share a slot: the same item with the same components and enchantments. */
	public boolean canStackWith(class_1799 other) {
		return item == other.item && damage == other.damage && components.equals(other.components)
			&& enchantments.equals(other.enchantments);
	}

	/**
	 * Reads like diamond_sword x1 damage 3/1561, not Minecraft's count followed by the item.
	 */
	@Override
	public String toString() {
		if (method_7960()) {
			return "empty";
		}
		StringBuilder text = new StringBuilder(item.id).append(" x").append(count);
		if (method_7963()) {
			text.append(" damage ").append(damage).append('/').append(item.maxDamage);
		}
		if (!enchantments.isEmpty()) {
			text.append(" enchanted ").append(enchantments.toString().replace("minecraft:", ""));
		}
		components.forEach((type, value) -> text.append(' ').append(type.name()).append(value));
		return text.toString();
	}
}
