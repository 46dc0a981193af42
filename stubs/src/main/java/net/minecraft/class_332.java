/*
 * Stand-in for Minecraft's DrawContext (intermediary class_332): draws fills and text into an image
 * of the window's scaled size, through its JOML matrix stack, so a transformed HUD is drawn so.
 */
package net.minecraft;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix3x2f;
import org.joml.Matrix3x2fStack;

public class class_332 {
	public final BufferedImage image;
	private final Graphics2D graphics;
	private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
	/** Whether anything was drawn with both screen axes mirrored. */
	public boolean drewFlipped;
	/** Every text drawn, in order. */
	public final List<String> texts = new ArrayList<>();

	public class_332(int width, int height) {
		image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
		graphics = image.createGraphics();
		graphics.setColor(new Color(0xFF78A7FF, true));
		graphics.fillRect(0, 0, width, height);
	}

	public Matrix3x2fStack method_51448() {
		return matrices;
	}

	public void method_25294(int x1, int y1, int x2, int y2, int argb) {
		applyMatrices();
		graphics.setColor(new Color(argb, true));
		graphics.fillRect(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1));
	}

	public void method_25303(class_327 textRenderer, String text, int x, int y, int argb) {
		texts.add(text);
		applyMatrices();
		graphics.setFont(textRenderer.font);
		int baseline = y + graphics.getFontMetrics().getAscent() - 2;
		graphics.setColor(new Color((argb & 0xFF000000) | ((argb & 0xFCFCFC) >> 2), true));
		graphics.drawString(text, x + 1, baseline + 1);
		graphics.setColor(new Color(argb, true));
		graphics.drawString(text, x, baseline);
	}

	private void applyMatrices() {
		Matrix3x2f m = matrices;
		drewFlipped |= m.m00() < 0 && m.m11() < 0;
		graphics.setTransform(new AffineTransform(m.m00(), m.m01(), m.m10(), m.m11(), m.m20(), m.m21()));
	}
}
