/* Stand-in for Minecraft's LivingEntity (intermediary class_1309): health, status effects, equipment. */
package net.minecraft;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class class_1309 extends class_1297 {
	private float health = 20.0f;
	public final Map<class_6880<class_1291>, class_1293> effects = new LinkedHashMap<>();
	protected final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

	protected class_1309(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	/**
	 * Replaces any entry for the same effect and always answers true, where Minecraft keeps the
	 * stronger or longer one.
	 */
	public boolean method_6092(class_1293 effect) {
		effects.put(effect.effect, effect);
		return true;
	}

	public class_1799 method_6047() {
		return method_6118(class_1304.field_6173);
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.field_8037);
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
		equipment.put(slot, stack);
	}

	public float getHealth() {
		return health;
	}

	public void method_6033(float health) {
		this.health = Math.max(0.0f, Math.min(health, method_6063()));
	}

	/**
	 * Fixed at 20, with no attributes.
	 */
	public float method_6063() {
		return 20.0f;
	}

	/** Also counts each status effect down and drops it when it runs out. */
	@Override
	public void tick() {
		super.tick();
		for (Iterator<class_1293> it = effects.values().iterator(); it.hasNext(); ) {
			if (--it.next().duration <= 0) {
				it.remove();
			}
		}
	}
}
