/* Stand-in for Minecraft's PlayerAbilities (intermediary class_1656). */
package net.minecraft;

/**
 * Only three flags here; Minecraft's also keeps speeds.
 */
public class class_1656 {
	public boolean field_7480;
	public boolean field_7479;
	public boolean field_7478;

	@Override
	public String toString() {
		return "allowFlying " + field_7478 + ", flying " + field_7479 + ", invulnerable " + field_7480;
	}
}
