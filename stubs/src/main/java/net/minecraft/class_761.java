/* Stand-in for Minecraft's WorldRenderer (intermediary class_761): draws nothing, keeps the projection of its last frame. */
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class class_761 {
	public Matrix4f lastProjection;

	public void method_22710(class_9922 allocator, class_9779 tickCounter, boolean renderBlockOutline, class_4184 camera,
			Matrix4f modelView, Matrix4f projection, Matrix4f frustum, GpuBufferSlice fog, Vector4f fogColor,
			boolean renderSky) {
		lastProjection = new Matrix4f(projection);
	}

	/** A perspective projection keeps both screen axes; a flipped frame had both mirrored. */
	public boolean lastFrameFlipped() {
		return lastProjection != null && lastProjection.m00() < 0 && lastProjection.m11() < 0;
	}
}
