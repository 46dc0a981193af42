/* Stand-in for Minecraft's Entity (intermediary class_1297): position, rotation, velocity, tags, fire, flags. */
package net.minecraft;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.client.main.Main;

public abstract class class_1297 {
	public final class_1299<?> type;
	protected class_1937 world;
	protected UUID uuid = UUID.randomUUID();
	private double x;
	private double y;
	private double z;
	private float yaw;
	private float pitch;
	private class_243 velocity = class_243.ZERO;
	public boolean onGround = true;
	public double field_6017;
	public int fireTicks;
	private final Set<String> commandTags = new LinkedHashSet<>();
	private class_2561 customName;
	public boolean invulnerable;
	public boolean noGravity;
	public boolean invisible;
	public boolean removed;

	protected class_1297(class_1299<?> type, class_1937 world) {
		this.type = type;
		this.world = world;
	}

	public UUID method_5667() {
		return uuid;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	/**
	 * Always 0.6 wide and 1.8 tall whatever the kind, where Minecraft sizes the box from the
	 * entity type.
	 */
	public class_238 method_5829() {
		return new class_238(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
	}

	public class_2338 method_24515() {
		return class_2338.method_49637(x, y, z);
	}

	public class_5819 method_59922() {
		return world.method_8409();
	}

	/**
	 * Prints a line through Main.show instead of playing any sound.
	 */
	public void method_5783(class_3414 sound, float volume, float pitch) {
		Main.show("Sound " + sound + " at " + method_5477().getString() + " (volume " + volume + ", pitch " + pitch + ")");
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18800(double x, double y, double z) {
		velocity = new class_243(x, y, z);
	}

	public boolean method_24828() {
		return onGround;
	}

	public void method_5639(float seconds) {
		fireTicks = Math.max(fireTicks, (int) (seconds * 20));
	}

	public Set<String> method_5752() {
		return commandTags;
	}

	public boolean method_5780(String tag) {
		return commandTags.add(tag);
	}

	public void method_5808(double x, double y, double z, float yaw, float pitch) {
		setPosition(x, y, z);
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public void setPosition(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public void method_5665(class_2561 name) {
		customName = name;
	}

	public void method_5684(boolean invulnerable) {
		this.invulnerable = invulnerable;
	}

	public void method_5875(boolean noGravity) {
		this.noGravity = noGravity;
	}

	public void method_5648(boolean invisible) {
		this.invisible = invisible;
	}

	public void method_24203(double x, double y, double z) {
		setPosition(x, y, z);
	}

	/**
	 * The flags and resetCamera are ignored, so every coordinate counts as absolute, where
	 * Minecraft treats flagged values as relative.
	 */
	public boolean method_48105(class_3218 world, double x, double y, double z, Set<class_2709> flags, float yaw,
			float pitch, boolean resetCamera) {
		if (this.world != world) {
			this.world.remove(this);
			world.add(this);
		}
		method_5808(x, y, z, yaw, pitch);
		return true;
	}

	public float method_36454() {
		return yaw;
	}

	public float method_36455() {
		return pitch;
	}

	public void method_36456(float yaw) {
		this.yaw = yaw;
	}

	public void method_31472() {
		world.remove(this);
		if (world instanceof class_3218) {
			Main.show("Removed " + describe());
		}
	}

	public class_2561 method_5477() {
		return customName != null ? customName : class_2561.method_43470(type.name);
	}

	/** One world tick: fire burns down. */
	public void tick() {
		if (fireTicks > 0) {
			fireTicks--;
		}
	}

	public String describe() {
		String text = type.id + " " + String.format("(%.1f, %.1f, %.1f)", x, y, z);
		if (customName != null) {
			text += " named \"" + customName.getString() + "\"";
		}
		return text + (invisible ? " invisible" : "");
	}
}
