/* Stand-in for Minecraft's LightningEntity (intermediary class_1538). */
package net.minecraft;

public class class_1538 extends class_1297 {
	private int age;

	public class_1538(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	/** A bolt flashes for a few ticks, then is gone. */
	@Override
	public void tick() {
		super.tick();
		if (++age >= 10) {
			method_31472();
		}
	}
}
