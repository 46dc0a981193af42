/*
 * Stand-in for Minecraft's World (intermediary class_1937): a flat world (bedrock, two dirt, grass,
 * from y -64 up, as a superflat world) with the blocks set on it, its entities, a random source and
 * a tick counter.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

public abstract class class_1937 {
	public static final int BOTTOM_Y = -64;
	public static final int TOP_Y = 320;

	private final List<class_2248> layers;
	protected final Map<class_2338, class_2680> blocks = new HashMap<>();
	protected final List<class_1297> entities = new ArrayList<>();
	private final class_5819 random;
	public long time;

	/** The layers are the flat terrain from the bottom up; none gives an empty world. */
	protected class_1937(List<class_2248> layers, long seed) {
		this.layers = layers;
		this.random = class_5819.create(seed);
	}

	public class_5819 method_8409() {
		return random;
	}

	public class_2680 method_8320(class_2338 pos) {
		class_2680 state = blocks.get(pos);
		if (state != null) {
			return state;
		}
		int layer = pos.method_10264() - BOTTOM_Y;
		return layer >= 0 && layer < layers.size() ? layers.get(layer).method_9564() : class_2246.field_10124.method_9564();
	}

	public boolean method_8501(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
		return true;
	}

	/** The position above the highest non-air block of the column, or the bottom of an empty one. */
	public class_2338 method_8598(class_2902.class_2903 type, class_2338 pos) {
		for (int y = TOP_Y - 1; y >= BOTTOM_Y; y--) {
			if (!method_8320(new class_2338(pos.method_10263(), y, pos.method_10260())).method_26215()) {
				return new class_2338(pos.method_10263(), y + 1, pos.method_10260());
			}
		}
		return new class_2338(pos.method_10263(), BOTTOM_Y, pos.method_10260());
	}

	public boolean method_8649(class_1297 entity) {
		add(entity);
		return true;
	}

	public void add(class_1297 entity) {
		entity.world = this;
		entity.removed = false;
		entities.add(entity);
	}

	public void remove(class_1297 entity) {
		entity.removed = true;
		entities.remove(entity);
	}

	public List<class_1297> getEntities() {
		return entities;
	}

	public class_1297 method_66347(UUID uuid) {
		for (class_1297 entity : entities) {
			if (entity.method_5667().equals(uuid)) {
				return entity;
			}
		}
		return null;
	}

	public <T extends class_1297> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
		List<T> found = new ArrayList<>();
		for (class_1297 entity : entities) {
			if (type.isInstance(entity) && entity.method_5829().intersects(box) && predicate.test(type.cast(entity))) {
				found.add(type.cast(entity));
			}
		}
		return found;
	}

	/** One tick of the world: its time and every entity. */
	public void tick() {
		time++;
		for (class_1297 entity : new ArrayList<>(entities)) {
			entity.tick();
		}
	}
}
