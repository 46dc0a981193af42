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

	/** The fuse burns down; at 0 the TNT goes off (the stand-in world takes no damage from it). */
	@Override
	public void tick() {
		super.tick();
		if (--fuse <= 0) {
			method_31472();
		}
	}

	@Override
	public String describe() {
		return super.describe() + " fuse " + fuse;
	}
}
