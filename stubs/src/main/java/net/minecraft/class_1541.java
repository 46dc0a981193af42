/* Stand-in for Minecraft's TntEntity (intermediary class_1541): primed TNT with its fuse. */
package net.minecraft;

public class class_1541 extends class_1297 {
	public int fuse = 80;
	public final class_1309 igniter;

	public class_1541(class_1937 world, double x, double y, double z, class_1309 igniter) {
		super(class_1299.TNT, world);
		setPosition(x, y, z);
		this.igniter = igniter;
	}

	public void method_6967(int fuse) {
		this.fuse = fuse;
	}

	@Override
	public String describe() {
		return super.describe() + " fuse " + fuse;
	}
}
