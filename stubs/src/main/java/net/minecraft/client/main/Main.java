/*
 * Stand-in for the Minecraft game itself (not served here): a single-player game, integrated server
 * and client in one JVM, and its console. It prints what the game shows a player, and reads lines
 * from standard input: /<command>, tick [n], keys [forward] [back] [left] [right], give <item>
 * [count], equip <slot> <item> [damage], drop <item> [count], summon <entity>, break <x> <y> <z>,
 * attack, rejoin, status, screenshot <file.png>, quit.
 */
package net.minecraft.client.main;

import com.example.wheel.client.WheelClientState;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.imageio.ImageIO;

import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3730;
import net.minecraft.class_3966;
import net.minecraft.class_638;
import net.minecraft.server.MinecraftServer;

public final class Main {
	/** Everything shown since the game started, in order. */
	public static final List<String> shown = new ArrayList<>();
	public static MinecraftServer server;
	public static class_310 client;
	public static class_3222 player;
	private static double[] synced;

	private Main() {
	}

	/**
	 * Minecraft's Main parses launch options and opens the game window; this one starts a game and
	 * then runs console lines until end of input or a quit line.
	 */
	public static void main(String[] args) throws IOException {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; (line = in.readLine()) != null && !line.strip().equals("quit"); ) {
			if (!line.isBlank()) {
				run(line.strip());
			}
		}
		show("Game closed.");
	}

	public static void show(String line) {
		System.out.println(line);
		shown.add(line);
	}

	/** A new game: the server with its world, the player on it, and the client joined to it. */
	public static void start() {
		server = new MinecraftServer();
		client = new class_310();
		UUID uuid = UUID.randomUUID();
		player = new class_3222(server.world, uuid, "Player");
		player.setPosition(0.5, -60, 0.5);
		client.joinWorld(new class_638(List.of(class_2246.BEDROCK, class_2246.DIRT, class_2246.DIRT, class_2246.GRASS_BLOCK)), uuid, "Player");
		join();
	}

	private static void join() {
		new class_3244(player, packet -> client.receive(packet));
		server.world.add(player);
		server.method_3760().method_14571().add(player);
		client.field_1724.setPosition(player.method_23317(), player.method_23318(), player.method_23321());
		synced = position(player);
		show("Player joined the game");
	}

	private static void leave() {
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(player.field_13987, server);
		server.method_3760().method_14571().remove(player);
		server.world.remove(player);
		show("Player left the game");
	}

	/** One game tick: the server, the client, then one frame. */
	public static void tick() {
		server.tick();
		// A move the server made (a teleport) reaches the client before the client moves.
		double[] now = position(player);
		if (!Arrays.equals(now, synced)) {
			client.field_1724.setPosition(now[0], now[1], now[2]);
		}
		client.tick();
		// As a movement packet: the server takes the client player's position, motion and yaw.
		class_1297 moved = client.field_1724;
		player.setPosition(moved.method_23317(), moved.method_23318(), moved.method_23321());
		player.method_18800(moved.method_18798().field_1352, moved.method_18798().field_1351, moved.method_18798().field_1350);
		player.method_36456(moved.method_36454());
		synced = position(player);
		client.render();
	}

	private static double[] position(class_1297 entity) {
		return new double[] {entity.method_23317(), entity.method_23318(), entity.method_23321()};
	}

	/** One console line. */
	public static void run(String line) {
		String[] words = line.split("\\s+");
		try {
			switch (words[0]) {
				case "tick" -> {
					int count = words.length > 1 ? Integer.parseInt(words[1]) : 1;
					for (int i = 0; i < count; i++) {
						tick();
					}
				}
				case "keys" -> {
					List<String> keys = List.of(words).subList(1, words.length);
					client.field_1690.forwardKey = keys.contains("forward");
					client.field_1690.backKey = keys.contains("back");
					client.field_1690.leftKey = keys.contains("left");
					client.field_1690.rightKey = keys.contains("right");
					show("Keys held: " + (keys.isEmpty() ? "none" : String.join(" ", keys)));
				}
				case "give" -> {
					class_1799 stack = new class_1799(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
					String given = stack.toString();
					player.method_31548().method_7394(stack);
					show("Gave " + given + (stack.method_7960() ? "" : ", " + stack.getCount() + " did not fit"));
				}
				case "equip" -> {
					class_1799 stack = new class_1799(item(words[2]));
					if (words.length > 3) {
						stack.method_7974(Integer.parseInt(words[3]));
					}
					player.method_5673(slot(words[1]), stack);
					show("Equipped " + stack + " in " + words[1]);
				}
				case "drop" -> server.world.method_8649(new class_1542(server.world, player.method_23317(), player.method_23318(),
					player.method_23321(), new class_1799(item(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1)));
				case "summon" -> summon(words[1]);
				case "break" -> breakBlock(new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3])));
				case "attack" -> attack();
				case "rejoin" -> {
					leave();
					join();
				}
				case "status" -> status();
				case "screenshot" -> {
					if (client.lastFrame == null) {
						client.render();
					}
					ImageIO.write(client.lastFrame, "png", new File(words[1]));
					show("Screenshot saved to " + words[1]);
				}
				default -> {
					if (line.startsWith("/")) {
						server.executeCommand(player, line);
					} else {
						show("Unknown console line: " + line);
					}
				}
			}
		} catch (IllegalArgumentException | IndexOutOfBoundsException | IOException e) {
			show("Could not run '" + line + "': " + e.getMessage());
		}
	}

	private static class_1792 item(String id) {
		class_1792 item = class_1802.byId(id);
		if (item == null) {
			throw new IllegalArgumentException("unknown item " + id);
		}
		return item;
	}

	private static class_1304 slot(String name) {
		for (class_1304 slot : class_1304.values()) {
			if (slot.slotName.equals(name)) {
				return slot;
			}
		}
		throw new IllegalArgumentException("unknown slot " + name);
	}

	private static void summon(String id) {
		class_1299<?> type = class_1299.byId(id);
		class_1297 entity = type == null ? null : type.method_5883(server.world, class_3730.COMMAND);
		if (entity == null) {
			throw new IllegalArgumentException("cannot summon " + id);
		}
		entity.method_5808(player.method_23317() + 3, player.method_23318(), player.method_23321(), 0, 0);
		server.world.method_8649(entity);
	}

	/** The player breaks a block: BEFORE decides; an allowed break sets air and drops the block. */
	private static void breakBlock(class_2338 pos) {
		class_2680 state = server.world.method_8320(pos);
		if (state.method_26215()) {
			show("Nothing to break at " + pos);
			return;
		}
		// The block entity passed is always null here, and neither CANCELED on a refusal nor AFTER
		// on a break is fired, both of which Fabric API fires in the game.
		if (!PlayerBlockBreakEvents.BEFORE.invoker().beforeBlockBreak(server.world, player, pos, state, null)) {
			show("Breaking " + state + " at " + pos + " was cancelled; the block there is now " + server.world.method_8320(pos));
			return;
		}
		server.world.method_8501(pos, class_2246.field_10124.method_9564());
		// A single item whose id matches the block, not the loot-table drops the game would roll.
		class_1792 drop = class_1802.byId(state.block.id);
		if (drop != null) {
			server.world.method_8649(new class_1542(server.world, pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5, new class_1799(drop)));
		}
	}

	/** The player attacks the nearest living entity; AttackEntityCallback decides. */
	private static void attack() {
		class_1309 target = null;
		for (class_1297 entity : server.world.getEntities()) {
			// Picks the nearest living entity other than the player, where the game attacks the
			// entity under the crosshair.
			if (entity instanceof class_1309 living && entity != player && (target == null || distance(entity) < distance(target))) {
				target = living;
			}
		}
		if (target == null) {
			show("Nothing to attack");
			return;
		}
		class_1269 result = AttackEntityCallback.EVENT.invoker().interact(player, server.world, class_1268.MAIN_HAND, target, new class_3966(target));
		// Only FAIL stops the hit here; with Fabric API in the game, any result but PASS cancels
		// the attack.
		if (result == class_1269.field_5814) {
			show("Attack on " + target.describe() + " failed");
			return;
		}
		// A flat 1 health, not the attribute-based damage the game deals.
		target.method_6033(target.getHealth() - 1.0f);
		show("Attacked " + target.describe() + ", health now " + target.getHealth());
	}

	private static double distance(class_1297 entity) {
		double dx = entity.method_23317() - player.method_23317();
		double dy = entity.method_23318() - player.method_23318();
		double dz = entity.method_23321() - player.method_23321();
		return Math.sqrt(dx * dx + dy * dy + dz * dz);
	}

	private static void status() {
		show(String.format("Position %.2f %.2f %.2f, yaw %.1f, pitch %.1f, velocity %s, on ground %s", player.method_23317(),
			player.method_23318(), player.method_23321(), player.method_36454(), player.method_36455(), player.method_18798(), player.method_24828()));
		show("Health " + player.getHealth() + "/" + player.method_6063() + ", food " + player.method_7344().foodLevel
			+ ", saturation " + player.method_7344().saturation + ", fall distance " + player.field_6017 + ", fire ticks " + player.fireTicks);
		show("Abilities: " + player.method_31549());
		show("Status effects: " + (player.effects.isEmpty() ? "none" : player.effects.values()));
		show("Selected slot " + player.method_31548().getSelectedSlot());
		for (int i = 0; i < 36; i++) {
			if (!player.method_31548().method_5438(i).method_7960()) {
				show("  slot " + i + ": " + player.method_31548().method_5438(i));
			}
		}
		for (class_1304 slot : class_1304.values()) {
			show("  " + slot.slotName + ": " + player.method_6118(slot));
		}
		show("Weather " + server.world.weather() + ", time " + server.world.method_75260());
		List<class_1297> near = server.world.getEntities().stream().filter(e -> e != player && distance(e) <= 64).toList();
		Map<String, Integer> byType = new TreeMap<>();
		near.forEach(entity -> byType.merge(entity.type.id, 1, Integer::sum));
		show("Entities near by: " + (byType.isEmpty() ? "none" : byType));
		near.forEach(entity -> show("  " + entity.describe()));
		int hidden = 0;
		for (Map.Entry<class_2338, class_2680> block : client.field_1687.updatedBlocks().entrySet()) {
			if (block.getValue() != server.world.method_8320(block.getKey())) {
				hidden++;
			}
		}
		show("Client: keys " + client.field_1724.input.field_54155 + ", movement " + client.field_1724.input.getMovementInput()
			+ ", hudHidden " + client.field_1690.field_1842 + ", blocks seen otherwise than the server has them " + hidden);
		show("Client skins: local player " + client.field_1724.method_52814() + ", other players "
			+ client.field_1687.getEntities().stream().filter(e -> e != client.field_1724).map(e -> ((net.minecraft.class_742) e).method_52814().toString()).toList());
		show("Last frame flipped: world " + client.worldRenderer.lastFrameFlipped() + ", hand " + client.heldItemRenderer.lastFrameFlipped()
			+ ", HUD " + client.lastHudFlipped + "; HUD texts " + client.lastFrameTexts);
		WheelClientState wheel = WheelClientState.getInstance();
		show("Wheel: next spin in " + wheel.getNextSpinTicksRemaining() + " ticks, "
			+ (wheel.isWheelVisible() ? "spinning on " + wheel.getCurrentEntryName() + " (landing on " + wheel.getSelectedEffectName() + ")" : "not spinning")
			+ ", effect timer " + (wheel.isEffectTimerVisible() ? wheel.getSelectedEffectName() + " " + wheel.getEffectTimerTicksRemaining() + " ticks" : "not shown"));
	}
}
