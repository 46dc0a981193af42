/* Stand-in for Minecraft's HungerManager (intermediary class_1702). */
package net.minecraft;

public class class_1702 {
	public int foodLevel = 20;
	public float saturation = 5.0f;

	public void method_7580(int foodLevel) {
		this.foodLevel = foodLevel;
	}

	public void method_7581(float saturation) {
		this.saturation = saturation;
	}
}
