/*
 * Rolls each wheel effect by id through Main's console and checks its result in the server world,
 * the player's inventory and status effects, and the lines Main.shown records for spawns, block
 * changes and packets. roll waits out the 120-tick delay and asserts that the effect's action-bar
 * line appeared. count matches whole lines against a regex, starting from mark, which is set after
 * a fresh Main.start(). Tests are grouped in nested classes, and after each one noneFailed asserts
 * that no line reports a failed wheel effect.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.wheel.WheelEffect;
import com.example.wheel.WheelEffects;

import java.util.List;
import java.util.function.Supplier;
import java.util.Set;
import java.util.stream.IntStream;
import java.util.stream.Stream;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1542;
import net.minecraft.class_1588;
import net.minecraft.class_1656;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2626;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Nested;
import org.junit.jupiter.api.Test;

/** Each effect rolled with /wheel effect, applied 120 ticks later by the game's tick loop. */
class EffectsTest {
	/**
	 * Regex prefix for a hostile mob spawn line; tests append an escaped position in parentheses.
	 */
	static final String HOSTILE = "Spawned (zombie|skeleton|creeper|spider|husk|enderman|blaze|vindicator|pillager) ";
	int mark;

	@BeforeEach
	void start() {
		Main.start();
		mark = Main.shown.size();
	}

	@AfterEach
	void noneFailed() {
		// JUnit runs this after the nested classes' tests too, so an effect that reports a failure
		// fails even a test that checked nothing else.
		assertTrue(shown().noneMatch(line -> line.contains("Wheel effect failed")));
	}

	Stream<String> shown() {
		return Main.shown.subList(mark, Main.shown.size()).stream();
	}

	/**
	 * String.matches needs the whole line to match, so patterns spell out the full line or end in
	 * .*.
	 */
	long count(String regex) {
		return shown().filter(line -> line.matches(regex)).count();
	}

	void roll(String id) {
		WheelEffect effect = WheelEffects.byId(id);
		Main.run("/wheel effect " + id);
		Main.run("tick 120");
		// On failure the id is the message; the line must read "name - description" exactly.
		assertTrue(shown().anyMatch(("[Action bar] " + effect.displayName() + " - " + effect.description())::equals), id);
	}

	static void has(class_1309 entity, String id, int amplifier, int duration) {
		// Id text, amplifier and duration must all match one effect instance; on failure the
		// message lists every effect the entity has.
		assertTrue(entity.effects.values().stream().anyMatch(e -> e.effect.toString().equals("minecraft:" + id)
			&& e.amplifier == amplifier && e.duration == duration), id + " in " + entity.effects.values());
	}

	static class_1799 slot(int i) {
		return Main.player.method_31548().method_5438(i);
	}

	static List<String> slots() {
		// Slots 0..35; swapHotbar also reads 36..40 through slot().
		return IntStream.range(0, 36).mapToObj(i -> slot(i).toString()).toList();
	}

	/** Every inventory slot and every worn item, as text. */
	static Stream<String> items() {
		// class_1304.values() covers every equipment slot, so worn items are included.
		return Stream.concat(slots().stream(), Stream.of(class_1304.values()).map(s -> Main.player.method_6118(s).toString()));
	}

	static <T> List<T> entities(Class<T> type) {
		return Main.server.world.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
	}

	@Test
	void oneStatusEffectEach() {
		roll("speed_boost");
		// Durations are read on the tick the effect applies, so they are still the full length.
		has(Main.player, "speed", 6, 600);
		roll("instant_mine");
		has(Main.player, "haste", 100, 600);
		roll("blind");
		has(Main.player, "blindness", 0, 400);
		roll("jump_challenge");
		has(Main.player, "jump_boost", 2, 600);
		// jump_challenge applies two effects at once.
		has(Main.player, "slowness", 3, 600);
	}

	@Test
	void clientSideIdsApply() {
		for (String id : List.of("blind", "reverse_controls", "dance", "swap_skins", "upside_down")) {
			roll(id);
		}
		// The client effects are left to run out, since the client state outlives the game.
		Main.run("tick 600");
	}

	@Nested
	class Positive {
		@Test
		void opGear() {
			Main.run("give stone 5");
			Main.run("equip head iron_helmet 100");
			roll("op_gear");
			for (String gear : List.of("netherite_sword .*\\{sharpness=5.*", "netherite_pickaxe .*\\{efficiency=5.*", "bow .*\\{power=5.*",
					"netherite_helmet .*\\{protection=4.*", "netherite_chestplate .*\\{protection=4.*",
					"netherite_leggings .*\\{protection=4.*", "netherite_boots .*\\{protection=4.*")) {
				// Item name, then its enchantments with the level, then the wheels_temp_item
				// marker in custom_data.
				assertTrue(items().anyMatch(s -> s.matches(gear + "custom_data\\{wheels_temp_item=true}")), gear);
			}
			Main.run("tick 600");
			// After 600 ticks every marked item is gone, and the stone and the damaged helmet held
			// beforehand are back in their places.
			assertTrue(items().noneMatch(s -> s.contains("wheels_temp_item")));
			assertEquals("iron_helmet x1 damage 100/165", Main.player.method_6118(class_1304.field_6169).toString());
			assertEquals("stone x5", Main.player.method_6047().toString());
		}

		@Test
		void doubleLoot() {
			roll("double_loot");
			Main.run("drop stone 2");
			Main.run("tick 3");
			List<class_1542> drops = entities(class_1542.class);
			assertEquals(4, drops.size());
			assertTrue(drops.stream().allMatch(d -> d.method_6983().toString().equals("stone x2") && d.method_5752().contains("wheels_doubled")));
		}

		@Test
		void flyingBoost() {
			class_1656 abilities = Main.player.method_31549();
			// Set beforehand, so the check after expiry can show field_7478 is left true while
			// only field_7479 is cleared.
			abilities.field_7478 = true;
			roll("flying_boost");
			assertTrue(abilities.field_7478 && abilities.field_7479);
			assertTrue(shown().anyMatch(s -> s.startsWith("Abilities sent to the client: allowFlying true, flying true")));
			has(Main.player, "slow_falling", 1, 600);
			Main.run("tick 600");
			assertTrue(abilities.field_7478 && !abilities.field_7479);
		}

		@Test
		void autoCollect() {
			roll("auto_collect");
			Main.run("drop stone 3");
			Main.run("tick");
			assertEquals("stone x3", slot(0).toString());
			assertTrue(entities(class_1542.class).isEmpty());
			// 2300 held: of 10 on the ground 4 fit, and 6 stay there.
			Main.run("give stone 2297");
			Main.run("drop stone 10");
			Main.run("tick");
			// Filling to 2304 reaches the last slot, 35, at a full 64.
			assertEquals("stone x64", slot(35).toString());
			assertEquals(List.of("stone x6"), entities(class_1542.class).stream().map(i -> i.method_6983().toString()).toList());
		}

		@Test
		void armorRepair() {
			Main.run("equip head iron_helmet 100");
			Main.run("equip feet iron_boots 194");
			roll("armor_repair");
			// Both worn pieces go back to 0 damage, whatever each had (100 and 194).
			assertEquals(0, Main.player.method_6118(class_1304.field_6169).method_7919());
			assertEquals(0, Main.player.method_6118(class_1304.field_6166).method_7919());
		}

		@Test
		void fullHeal() {
			// Health 3 and food 2 start low, so the raise to 20 is visible.
			Main.player.method_6033(3);
			Main.player.method_7344().method_7580(2);
			roll("full_heal");
			assertEquals(20, Main.player.getHealth());
			assertEquals(20, Main.player.method_7344().foodLevel);
			assertEquals(20, Main.player.method_7344().saturation);
			has(Main.player, "regeneration", 2, 300);
			has(Main.player, "absorption", 2, 1200);
		}

		@Test
		void totemSave() {
			roll("totem_save");
			assertEquals(2, slots().stream().filter("totem_of_undying x1"::equals).count());
		}

		@Test
		void godMode() {
			roll("god_mode");
			// God mode lasts 200 ticks, as long as the resistance it grants.
			assertTrue(Main.player.method_31549().field_7480);
			has(Main.player, "resistance", 4, 200);
			Main.run("tick 200");
			assertFalse(Main.player.method_31549().field_7480);
		}

		@Test
		void noFallDamage() {
			roll("no_fall_damage");
			// Any fall distance is zeroed on the next tick, and slow_falling is held at 20 ticks.
			Main.player.field_6017 = 9;
			Main.run("tick");
			assertEquals(0, Main.player.field_6017);
			has(Main.player, "slow_falling", 1, 20);
		}
	}

	@Nested
	class Negative {
		@Test
		void loseEverything() {
			Main.run("give stone 5");
			Main.run("equip head iron_helmet");
			roll("lose_everything");
			// Every slot and worn item is emptied, and each stack is spawned once as an item.
			assertTrue(items().allMatch("empty"::equals));
			assertEquals(1, count("Spawned item .* stone x5"));
			assertEquals(1, count("Spawned item .* iron_helmet x1 .*"));
		}

		@Test
		void dropHotbar() {
			Main.run("give stone 5");
			// Slot 9 holds a totem that must stay, so the drop takes slot 0 but leaves 9.
			Main.player.method_31548().method_5447(9, new class_1799(class_1802.field_8288));
			roll("drop_hotbar");
			assertEquals(List.of("empty", "totem_of_undying x1"), List.of(slot(0).toString(), slot(9).toString()));
			class_1542 drop = entities(class_1542.class).get(0);
			assertEquals("stone x5", drop.method_6983().toString());
			assertEquals(0.4, drop.method_18798().field_1351);
		}

		@Test
		void swapHotbar() {
			for (String give : List.of("stone 5", "dirt 3", "bread 2", "torch 4", "diamond 1")) {
				Main.run("give " + give);
			}
			// The shuffle covers every inventory slot, the worn ones (36 to 40) included.
			Supplier<List<String>> all = () -> IntStream.range(0, 41).mapToObj(i -> slot(i).toString()).toList();
			List<String> before = all.get();
			roll("swap_hotbar");
			// Only the order changes: sorted, the contents match, and 600 ticks later the exact
			// original order is back.
			assertNotEquals(before, all.get());
			assertEquals(before.stream().sorted().toList(), all.get().stream().sorted().toList());
			Main.run("tick 600");
			assertEquals(before, all.get());
		}

		@Test
		void tntTrap() {
			roll("tnt_trap");
			// Exactly one TNT, with fuse 100.
			assertEquals(1, count("Spawned tnt \\(0\\.5, -60\\.0, 0\\.5\\) fuse 100"));
		}

		@Test
		void potionChaos() {
			roll("potion_chaos");
			assertEquals(1, Main.player.effects.size());
			class_1293 effect = Main.player.effects.values().iterator().next();
			// Exactly one of three candidate effects, each for 1200 ticks.
			assertTrue(Set.of("minecraft:wither 1", "minecraft:weakness 2", "minecraft:slowness 3").contains(effect.effect + " " + effect.amplifier));
			assertEquals(1200, effect.duration);
		}

		@Test
		void invisibleEnemies() {
			// A zombie present before the roll and a skeleton summoned after it are both made
			// invisible and set to target the player.
			Main.run("summon zombie");
			roll("invisible_enemies");
			Main.run("summon skeleton");
			Main.run("tick");
			List<class_1588> mobs = entities(class_1588.class);
			assertEquals(2, mobs.size());
			for (class_1588 mob : mobs) {
				assertTrue(mob.invisible && mob.target == Main.player);
				has(mob, "invisibility", 0, 40);
			}
			Main.run("tick 600");
			assertTrue(mobs.stream().noneMatch(mob -> mob.invisible));
		}

		@Test
		void hotFeet() {
			roll("hot_feet");
			// Fire is set to 40 ticks; walking for 10 ticks lets it burn down, and 2 ticks
			// standing still bring it back to 40.
			assertEquals(40, Main.player.fireTicks);
			Main.run("keys forward");
			Main.run("tick 10");
			assertTrue(Main.player.fireTicks < 40);
			Main.run("keys");
			Main.run("tick 2");
			assertEquals(40, Main.player.fireTicks);
		}

		@Test
		void nightmareMode() {
			roll("nightmare_mode");
			Main.run("tick 600");
			// 600 effect ticks hold 40 multiples of 15 whatever the shared counter started at.
			assertEquals(160, count(HOSTILE + "\\(6\\.5, -60\\.0, 6\\.5\\)"));
		}
	}

	@Nested
	class Random {
		@Test
		void fightAMob() {
			roll("fight_a_mob");
			assertEquals(1, count(HOSTILE + "\\(2\\.5, -60\\.0, 2\\.5\\)"));
			assertEquals(1, count(HOSTILE + "\\(-1\\.5, -60\\.0, -1\\.5\\)"));
		}

		@Test
		void mobRoulette() {
			roll("mob_roulette");
			Main.run("tick 600");
			for (String at : List.of("3\\.5, -60\\.0, 3\\.5", "-2\\.5, -60\\.0, -2\\.5", "4\\.5, -60\\.0, -3\\.5")) {
				// 30 spawns at each of the three spots over 600 ticks.
				assertEquals(30, count(HOSTILE + "\\(" + at + "\\)"), at);
			}
		}

		@Test
		void randomWeather() {
			roll("random_weather");
			Main.run("tick 600");
			// 20 weather changes in 600 ticks, with rainTicks left at 100.
			assertEquals(20, count("Weather: .*"));
			assertEquals(100, Main.server.world.rainTicks);
		}

		@Test
		void invisibleBlocks() {
			roll("invisible_blocks");
			// The block updates sent to the player's connection name the hidden positions, at most
			// 140 distinct ones.
			List<class_2338> hidden = Main.player.field_13987.sent.stream().filter(p -> p instanceof class_2626)
				.map(p -> ((class_2626) p).pos()).distinct().toList();
			assertTrue(!hidden.isEmpty() && hidden.size() <= 140, hidden.size() + " hidden");
			for (class_2338 pos : hidden) {
				// The server keeps the real block; only the client world shows air.
				assertFalse(Main.server.world.method_8320(pos).method_26215());
				assertTrue(Main.client.field_1687.method_8320(pos).method_26215());
			}
			Main.run("tick 600");
			assertTrue(count("Packet to client: block update .* -> air") > hidden.size());
			for (class_2338 pos : hidden) {
				// After expiry the client world again matches the server at every hidden position.
				assertEquals(Main.server.world.method_8320(pos), Main.client.field_1687.method_8320(pos));
			}
		}
	}

	@Nested
	class Funny {
		@Test
		void chickenRain() {
			roll("chicken_rain");
			Main.run("tick 400");
			long chickens = count("Spawned chicken \\(0\\.5, -48\\.0, 0\\.5\\)");
			// 66 or 67 chickens in 400 ticks, all 12 blocks above y -60.
			assertTrue(chickens == 66 || chickens == 67, chickens + " chickens");
		}

		@Test
		void rainbowTrail() {
			roll("rainbow_trail");
			Main.run("tick 5");
			assertEquals(6, count("Block 0 -61 0 set to (red|orange|yellow|lime|light_blue|blue|purple)_wool"));
			// Six wool placements in 5 ticks on the block below y -60, which still ends as wool.
			assertTrue(Main.server.world.method_8320(new class_2338(0, -61, 0)).toString().endsWith("_wool"));
		}

		@Test
		void miniClone() {
			roll("mini_clone");
			assertEquals(1, count("Spawned armor_stand \\(1\\.5, -60\\.0, 1\\.5\\) named \"Player\" with arms invulnerable no gravity"));
			Main.run("keys forward");
			Main.run("tick 5");
			Main.run("keys");
			Main.run("tick");
			class_1297 stand = Main.server.world.getEntities().stream().filter(e -> e.type.id.equals("armor_stand")).findFirst().get();
			assertNotEquals(0.5, Main.player.method_23321());
			// The clone keeps an offset of +1 on x and on z after the player walks, and it is
			// removed exactly once when the effect ends.
			assertEquals(Main.player.method_23317() + 1, stand.method_23317(), 1e-9);
			assertEquals(Main.player.method_23321() + 1, stand.method_23321(), 1e-9);
			Main.run("tick 600");
			assertTrue(stand.removed);
			assertEquals(1, count("Removed armor_stand .*"));
		}
	}

	@Nested
	class Extreme {
		@Test
		void spawnWarden() {
			roll("spawn_warden");
			assertEquals(1, count("Spawned warden \\(6\\.5, -60\\.0, 6\\.5\\)"));
			assertEquals(1, count("Spawned warden \\(9\\.5, -60\\.0, 4\\.5\\)"));
		}

		@Test
		void randomBiomeTeleport() {
			roll("random_biome_teleport");
			class_2338 feet = Main.player.method_24515();
			assertTrue(Main.player.method_23317() != 0.5 || Main.player.method_23321() != 0.5);
			// The landing spot has a solid block below the feet and air at the feet and the block
			// above.
			assertFalse(Main.server.world.method_8320(feet.method_10074()).method_26215());
			assertTrue(Main.server.world.method_8320(feet).method_26215() && Main.server.world.method_8320(feet.method_10084()).method_26215());
		}

		@Test
		void setFire() {
			roll("set_fire");
			assertEquals(24, count("Spawned lightning_bolt \\(-?\\d\\.5, -60\\.0, -?\\d\\.5\\)"));
			// Every fire recorded at y -59 must still be fire in the server world.
			List<String> fires = shown().filter(s -> s.matches("Block -?\\d -59 -?\\d set to fire")).toList();
			assertFalse(fires.isEmpty());
			for (String fire : fires) {
				String[] words = fire.split(" ");
				class_2338 pos = new class_2338(Integer.parseInt(words[1]), -59, Integer.parseInt(words[3]));
				assertEquals("fire", Main.server.world.method_8320(pos).toString());
			}
		}

		@Test
		void creeperExplosion() {
			roll("creeper_explosion");
			List<class_1297> creepers = Main.server.world.getEntities().stream().filter(e -> e.type.id.equals("creeper")).toList();
			assertTrue(creepers.size() >= 8 && creepers.size() <= 15, creepers.size() + " creepers");
			// 8 to 15 creepers, all less than 3 blocks from 0 on x and z.
			assertTrue(creepers.stream().allMatch(c -> Math.abs(c.method_23317()) < 3 && Math.abs(c.method_23321()) < 3));
		}

		@Test
		void randomBlockReplace() {
			roll("random_block_replace");
			long replaced = count("Block -?\\d+ -6[123] -?\\d+ set to (tnt|lava|obsidian)");
			// Every Block line must be such a replacement, at y -61 to -63.
			assertTrue(replaced > 0 && replaced == count("Block .*"), replaced + " blocks");
		}

		@Test
		void tntRain() {
			roll("tnt_rain");
			// 32 TNT between y -37 and -42, each with fuse 30.
			assertEquals(32, count("Spawned tnt \\(-?\\d\\.5, -(4[0-2]|3[7-9])\\.0, -?\\d\\.5\\) fuse 30"));
		}

		@Test
		void mobTsunami() {
			roll("mob_tsunami");
			// 33 hostile mobs in rows at z -7.5, -9.5 and -11.5.
			assertEquals(33, count(HOSTILE + "\\(-?\\d\\.5, -60\\.0, -(7|9|11)\\.5\\)"));
		}

		@Test
		void meteorStrike() {
			roll("meteor_strike");
			// 22 fireballs, spawned between y -30 and -35.
			assertEquals(22, count("Spawned fireball \\(-?\\d\\.5, -3[0-5]\\.0, -?\\d\\.5\\)"));
		}
	}
}
