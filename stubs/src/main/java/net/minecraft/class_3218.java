/* Stand-in for Minecraft's ServerWorld (intermediary class_3218): the world the server runs, with weather and spawn. */
package net.minecraft;

import java.util.List;

import net.minecraft.client.main.Main;

public class class_3218 extends class_1937 {
	private final class_5455 registries = new class_5455();
	private final class_5217.class_12064 spawn;
	public boolean raining;
	public boolean thundering;
	public int clearTicks;
	public int rainTicks;

	public class_3218(List<class_2248> layers, long seed, class_2338 spawn) {
		super(layers, seed);
		this.spawn = new class_5217.class_12064(spawn);
		registries.put(class_7924.field_41265, class_1893.registry());
	}

	/**
	 * Always true here, even for a duplicate entity; Minecraft answers false for a UUID already
	 * present.
	 */
	@Override
	public boolean method_8649(class_1297 entity) {
		super.method_8649(entity);
		Main.show("Spawned " + entity.describe());
		return true;
	}

	/**
	 * Always true, even when nothing changed; Minecraft answers false then.
	 */
	@Override
	public boolean method_8501(class_2338 pos, class_2680 state) {
		super.method_8501(pos, state);
		Main.show("Block " + pos + " set to " + state);
		return true;
	}

	public void method_27910(int clearTicks, int rainTicks, boolean raining, boolean thundering) {
		this.clearTicks = clearTicks;
		this.rainTicks = rainTicks;
		this.raining = raining;
		this.thundering = thundering;
		Main.show("Weather: " + weather());
	}

	public String weather() {
		return (thundering ? "thunder" : raining ? "rain" : "clear") + (thundering && !raining ? " (no rain)" : "");
	}

	public long method_75260() {
		return time;
	}

	public int method_8615() {
		return BOTTOM_Y + 1;
	}

	public class_5217.class_12064 method_74854() {
		return spawn;
	}

	public class_5455 method_30349() {
		return registries;
	}
}
