/* Stand-in for Minecraft's ParticleManager (intermediary class_702): tells of each particle added. */
package net.minecraft;

import net.minecraft.client.main.Main;

public class class_702 {
	public int added;

	public void method_3056(class_2394 particle, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
		added++;
		Main.show(String.format("Particle %s at (%.2f, %.2f, %.2f) moving (%.2f, %.2f, %.2f)", particle, x, y, z, velocityX, velocityY, velocityZ));
	}
}
