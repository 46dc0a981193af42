/* Stand-in for Minecraft's ArmorStandEntity (intermediary class_1531). */
package net.minecraft;

public class class_1531 extends class_1309 {
	public boolean showArms;

	public class_1531(class_1937 world, double x, double y, double z) {
		super(class_1299.ARMOR_STAND, world);
		setPosition(x, y, z);
	}

	/**
	 * Stored as a plain field, unlike Minecraft's tracked entity data.
	 */
	public void method_6913(boolean showArms) {
		this.showArms = showArms;
	}

	@Override
	public String describe() {
		return super.describe() + (showArms ? " with arms" : "") + (invulnerable ? " invulnerable" : "") + (noGravity ? " no gravity" : "");
	}
}
