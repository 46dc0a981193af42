/* Stand-in for Minecraft's Item (intermediary class_1792): id, stack size, durability and tags. */
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1792 {
	private static final Map<String, class_1792> BY_ID = new LinkedHashMap<>();

	public final String id;
	public final int maxCount;
	public final int maxDamage;
	public final List<class_6862<class_1792>> tags;

	@SafeVarargs
	public class_1792(String id, int maxCount, int maxDamage, class_6862<class_1792>... tags) {
		this.id = id;
		this.maxCount = maxCount;
		this.maxDamage = maxDamage;
		this.tags = List.of(tags);
		BY_ID.put(id, this);
	}

	public static class_1792 byId(String id) {
		class_1802.field_22022.getClass(); // the item list registers itself on first use
		return BY_ID.get(id);
	}

	public String method_7876() {
		return "item.minecraft." + id;
	}

	@Override
	public String toString() {
		return id;
	}
}
