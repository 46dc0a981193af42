/* Stand-in for Minecraft's Camera (intermediary class_4184): only the yaw a frame is rendered from. */
package net.minecraft;

public class class_4184 {
	public final float yaw;

	public class_4184(float yaw) {
		this.yaw = yaw;
	}
}
