/* Stand-in for Minecraft's WorldRenderer (intermediary class_761): draws nothing, keeps how its last frame put the world on screen. */
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class class_761 {
	private Matrix4f lastViewProjection;
	private float lastYaw;

	public void method_22710(class_9922 allocator, class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera,
			Matrix4f modelView, Matrix4f projection, Matrix4f frustum, GpuBufferSlice fog, Vector4f fogColor,
			boolean renderSky) {
		lastViewProjection = new Matrix4f(projection).mul(modelView);
		lastYaw = camera.yaw;
	}

	/**
	 * The camera's view turned 180 degrees on screen: a point ahead of it stays in front, and one a
	 * block above it shows below the centre, one a block to its right left of it.
	 */
	public boolean lastFrameFlipped() {
		if (lastViewProjection == null) {
			return false;
		}
		// As the client moves the player: ahead at yaw 0 is +z, and the right is then -x.
		float sin = (float) Math.sin(Math.toRadians(lastYaw)), cos = (float) Math.cos(Math.toRadians(lastYaw));
		Vector4f above = lastViewProjection.transform(new Vector4f(-4 * sin, 1, 4 * cos, 1));
		Vector4f right = lastViewProjection.transform(new Vector4f(-4 * sin - cos, 0, 4 * cos - sin, 1));
		return above.w > 0 && right.w > 0 && above.y < 0 && right.x < 0;
	}
}
