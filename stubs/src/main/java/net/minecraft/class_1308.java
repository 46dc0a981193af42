/* Stand-in for Minecraft's MobEntity (intermediary class_1308): a living entity with a target. */
package net.minecraft;

public class class_1308 extends class_1309 {
	public class_1309 target;

	public class_1308(class_1299<?> type, class_1937 world) {
		super(type, world);
	}

	public void method_5980(class_1309 target) {
		this.target = target;
	}

	@Override
	public String describe() {
		return super.describe() + (target != null ? " targeting " + target.method_5477().getString() : "");
	}
}
