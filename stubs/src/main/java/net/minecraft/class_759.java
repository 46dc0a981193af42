/* Stand-in for Minecraft's HeldItemRenderer (intermediary class_759): draws nothing, keeps the hand's last matrix. */
package net.minecraft;

import org.joml.Matrix4f;

public class class_759 {
	public Matrix4f lastHandMatrix;

	public void method_3228(class_742 player, float tickProgress, float pitch, class_1268 hand, float swingProgress,
			class_1799 item, float equipProgress, class_4587 matrices, class_11659 queue, int light) {
		lastHandMatrix = new Matrix4f(matrices.peek());
	}

	/** The hand is drawn upright unless its matrix mirrors both screen axes. */
	public boolean lastFrameFlipped() {
		return lastHandMatrix != null && lastHandMatrix.m00() < 0 && lastHandMatrix.m11() < 0;
	}
}
