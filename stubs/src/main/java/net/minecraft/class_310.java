/*
 * Stand-in for Minecraft's MinecraftClient (intermediary class_310): the client of the single-player
 * game, with its player, world, options, particles, text renderer and window. A tick runs the
 * queued tasks, the keyboard input, the player's move by it and END_CLIENT_TICK; a frame renders the
 * world, the hand and the HUD, which is kept as an image.
 */
package net.minecraft;

import com.mojang.blaze3d.buffers.GpuBufferSlice;

import java.awt.image.BufferedImage;
import java.util.ArrayDeque;
import java.util.Queue;
import java.util.UUID;
import java.util.concurrent.Executor;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;

import org.joml.Matrix4f;
import org.joml.Vector4f;

public class class_310 implements Executor {
	private static class_310 instance;

	public class_746 field_1724;
	public class_638 field_1687;
	public final class_315 field_1690 = new class_315();
	public final class_702 field_1713 = new class_702();
	public final class_327 field_1772 = new class_327();
	private final class_1041 window = new class_1041(640, 360);
	public final class_761 worldRenderer = new class_761();
	public final class_759 heldItemRenderer = new class_759();
	public final class_329 inGameHud = new class_329(this);
	private final Queue<Runnable> tasks = new ArrayDeque<>();
	private final class_9779 tickCounter = new class_9779() {
	};
	public BufferedImage lastFrame;
	public java.util.List<String> lastFrameTexts = java.util.List.of();
	public boolean lastHudFlipped;

	public class_310() {
		instance = this;
	}

	public static class_310 method_1551() {
		return instance;
	}

	public class_1041 method_22683() {
		return window;
	}

	@Override
	public void execute(Runnable task) {
		tasks.add(task);
	}

	/** Joins a world: the local player, and another player standing near by. */
	public void joinWorld(class_638 world, UUID uuid, String name) {
		field_1687 = world;
		field_1724 = new class_746(world, uuid, name, new class_743(field_1690));
		world.addPlayer(field_1724);
		class_745 other = new class_745(world, UUID.randomUUID(), "Alex");
		other.setPosition(3, -60, 3);
		world.addPlayer(other);
	}

	/** A packet from the server's connection, as the network thread hands it over. */
	public void receive(class_2596<?> packet) {
		if (packet instanceof class_2626 update && field_1687 != null) {
			field_1687.method_8501(update.pos(), update.state());
		} else if (packet instanceof class_2658 payload) {
			ClientPlayNetworking.receive(this, payload);
		}
	}

	public void tick() {
		for (Runnable task; (task = tasks.poll()) != null; ) {
			task.run();
		}
		if (field_1724 != null) {
			field_1724.input.method_3129();
			// Walking speed, turned by the yaw: forward at yaw 0 is +z.
			class_241 movement = field_1724.input.getMovementInput();
			double yaw = Math.toRadians(field_1724.method_36454());
			double dx = (movement.field_1343 * Math.cos(yaw) - movement.field_1342 * Math.sin(yaw)) * 0.2;
			double dz = (movement.field_1342 * Math.cos(yaw) + movement.field_1343 * Math.sin(yaw)) * 0.2;
			field_1724.method_18800(dx, 0, dz);
			field_1724.setPosition(field_1724.method_23317() + dx, field_1724.method_23318(), field_1724.method_23321() + dz);
		}
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
	}

	public void render() {
		float yaw = field_1724 == null ? 0 : field_1724.method_36454();
		Matrix4f modelView = new Matrix4f().rotationY((float) Math.toRadians(yaw + 180.0f));
		Matrix4f projection = new Matrix4f().perspective((float) Math.toRadians(70.0), 16.0f / 9.0f, 0.05f, 512.0f);
		worldRenderer.method_22710(new class_9922() {
		}, tickCounter, true, new class_4184(yaw), modelView, projection, new Matrix4f(projection),
			new GpuBufferSlice(0, 0), new Vector4f(), false);
		if (field_1724 != null) {
			heldItemRenderer.method_3228(field_1724, 1.0f, 0.0f, class_1268.MAIN_HAND, 0.0f, class_1799.field_8037, 0.0f,
				new class_4587(), new class_11659() {
				}, 0xF000F0);
		}
		class_332 context = new class_332(window.method_4486(), window.method_4502());
		inGameHud.method_1753(context, tickCounter);
		lastFrame = context.image;
		lastHudFlipped = context.drewFlipped;
		lastFrameTexts = context.texts;
	}
}
