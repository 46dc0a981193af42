/* Stand-in for Minecraft's Item (intermediary class_1792): id, stack size, durability and tags. */
package net.minecraft;

import java.util.List;

public class class_1792 {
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
	}

	public String method_7876() {
		return "item.minecraft." + id;
	}

	@Override
	public String toString() {
		return id;
	}
}
