/*
 * Exercises the server-side commands and the wheel timer through Main's console. It covers listing
 * effects, rolling one by id, by alias or by weighted spin, starting the 2400-tick timer, and how
 * a roll's delay and duration play out across server ticks. Each roll is observed as a "Client
 * received WheelRollPayload" line in Main.shown, so rolls(from) counts the rolls made since an
 * index taken before the action. After each test a second Main.start() and 800 ticks drain
 * WheelClientState, which persists across games.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.wheel.WheelEffect;
import com.example.wheel.WheelEffects;
import com.example.wheel.client.WheelClientState;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.class_5819;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class CommandsAndTimerTest {
	/**
	 * The effect id follows this prefix directly, up to the first comma, which is how the tests
	 * cut it out.
	 */
	private static final String ROLL = "Client received WheelRollPayload[effectId=";
	/**
	 * Index into Main.shown taken right after the fresh start; seen searches only from here.
	 */
	private int mark;

	@BeforeEach
	void freshGame() {
		Main.start();
		mark = Main.shown.size();
	}

	@AfterEach
	void tickOutClientEffects() {
		// WheelClientState outlives Main.start(): a fresh player with no timer lets it run out.
		Main.start();
		Main.run("tick 800");
	}

	private static List<String> since(int from) {
		return Main.shown.subList(from, Main.shown.size());
	}

	private static List<String> rolls(int from) {
		return since(from).stream().filter(line -> line.startsWith(ROLL)).toList();
	}

	private boolean seen(String line) {
		return since(mark).contains(line);
	}

	@Test
	void listAndBareEffectPrintGoldHeaderEveryEffectAndUsage() {
		List<WheelEffect> all = WheelEffects.all();
		for (String command : new String[] {"/wheel list", "/wheel effect"}) {
			int from = Main.shown.size();
			Main.run(command);
			List<String> lines = since(from);
			// 44 lines: the header, one line per effect in WheelEffects.all() order (42 of them),
			// and the usage line at index 43.
			assertEquals(44, lines.size(), command);
			assertEquals("[Chat] Effects (colour #FFD88A)", lines.get(0));
			for (int i = 0; i < 42; i++) {
				// Each effect line starts with its id, its display name and " : "; the description
				// follows.
				assertTrue(lines.get(i + 1).startsWith("[Chat] " + all.get(i).id() + " - " + all.get(i).displayName() + " : "));
			}
			assertTrue(lines.contains("[Chat] dance - Dance : Forced spinning."));
			assertEquals("[Chat] Use /wheel effect <id> to trigger one.", lines.get(43));
		}
	}

	@Test
	void effectIdRollReachesClientAndAppliesOnTick120() {
		Main.run("/wheel effect dance");
		// One roll, carrying dance's 300-tick duration and the fixed 120-tick delay.
		assertEquals(List.of(ROLL + "dance, durationTicks=300, delayTicks=120]"), rolls(mark));
		// The delay counts server ticks: 119 are not enough, and the 120th applies the effect with
		// its action bar text and sound.
		Main.run("tick 119");
		assertFalse(seen("[Action bar] Dance - Forced spinning."));
		Main.run("tick");
		assertTrue(seen("[Action bar] Dance - Forced spinning."));
		assertTrue(seen("Sound minecraft:entity.parrot.imitate.creeper at Player (volume 1.0, pitch 1.0)"));
		// The client's effect timer started from the decoded duration once the delay ran out.
		Main.run("tick");
		assertEquals("Dance", WheelClientState.getInstance().getSelectedEffectName());
		// Applied with 300 ticks, the client timer reads 299 one tick later.
		assertEquals(299, WheelClientState.getInstance().getEffectTimerTicksRemaining());

		Main.run("/wheel effect nope");
		assertEquals("[Chat] Unknown effect id: nope", Main.shown.get(Main.shown.size() - 1));
		// The unknown id only prints an error; no second roll is sent.
		assertEquals(1, rolls(mark).size());
	}

	@Test
	void everyAliasRollsItsEffectAndAPrefixAloneIsAnError() {
		// Two aliases with spaces, plus one per effect made by turning underscores into spaces
		// (op_gear becomes "op gear"); the LinkedHashMap keeps a fixed run order.
		Map<String, String> aliases = new LinkedHashMap<>(Map.of("flip screen", "upside_down", "reverse controls", "reverse_controls"));
		for (WheelEffect effect : WheelEffects.all()) {
			aliases.put(effect.id().replace('_', ' '), effect.id());
		}
		aliases.forEach((alias, id) -> {
			int from = Main.shown.size();
			Main.run("/" + alias);
			assertEquals(1, rolls(from).size(), alias);
			assertTrue(rolls(from).get(0).startsWith(ROLL + id + ","), alias);
		});
		int from = Main.shown.size();
		// "flip" alone is only the first word of "flip screen": it is rejected and sends no roll.
		Main.run("/flip");
		assertEquals(List.of("[Chat] Unknown or incomplete command: flip (colour #FF5555)"), since(from));
	}

	@Test
	void spinRollsWeightedEffectsThatApplyAfterTheDelay() {
		Set<String> ids = new HashSet<>();
		WheelEffect effect = null;
		// 40 spins, each line carrying its own effect's duration and the 120-tick delay; more than
		// one distinct id shows the draw is not fixed.
		for (int i = 0; i < 40; i++) {
			int from = Main.shown.size();
			Main.run("/wheel spin");
			String line = rolls(from).get(0);
			effect = WheelEffects.byId(line.substring(ROLL.length(), line.indexOf(',')));
			assertEquals(ROLL + effect.id() + ", durationTicks=" + effect.durationTicks() + ", delayTicks=120]", line);
			ids.add(effect.id());
		}
		assertTrue(ids.size() > 1, "every spin drew " + ids);
		// Only the last spin's effect is checked, since each new roll replaces the one still
		// pending.
		Main.run("tick 120");
		assertTrue(seen("[Action bar] " + effect.displayName() + " - " + effect.description()));
	}

	@Test
	void startCommandsStartTheTimerAndRollAfter2400Ticks() {
		for (String command : new String[] {"/wheel start", "/start"}) {
			Main.start();
			// One tick first, so the client's countdown cannot already read 2400 from a roll.
			Main.run("tick");
			int from = Main.shown.size();
			Main.run(command);
			assertTrue(since(from).contains("[Action bar] Wheel timer started."), command);
			assertTrue(since(from).contains("Client received WheelTimerPayload[nextSpinTicks=2400]"), command);
			Main.run("tick");
			// The timer payload said 2400, so after one tick the client counts 2399.
			assertEquals(2399, WheelClientState.getInstance().getNextSpinTicksRemaining());
			Main.run("tick 2398");
			// 1 + 2398 = 2399 ticks without a roll; the 2400th tick rolls.
			assertEquals(0, rolls(from).size(), command);
			Main.run("tick");
			assertEquals(1, rolls(from).size(), command);
		}
	}

	@Test
	void timerRollsEvery2400TicksAndEachRollApplies() {
		Main.run("/wheel start");
		// 2520 = 2400 ticks to the first roll plus its 120-tick delay, so that effect has applied
		// by now.
		Main.run("tick 2520");
		assertEquals(1, rolls(mark).size());
		String id = rolls(mark).get(0).substring(ROLL.length()).split(",")[0];
		assertTrue(since(mark).stream().anyMatch(l -> l.startsWith("[Action bar] " + WheelEffects.byId(id).displayName())));
		// 120 + 2279 = 2399 ticks since the first roll; the next tick brings the second roll, at
		// 4800.
		Main.run("tick 2279");
		assertEquals(1, rolls(mark).size());
		Main.run("tick");
		assertEquals(2, rolls(mark).size());
	}

	@Test
	void rejoinDropsTimerAndPendingEffect() {
		Main.run("/wheel start");
		Main.run("/wheel effect god_mode");
		Main.run("rejoin");
		Main.run("tick 2400");
		// The one roll line is god_mode's own; after rejoin the timer does not roll at 2400, and
		// god_mode never applies.
		assertEquals(1, rolls(mark).size());
		assertFalse(seen("[Action bar] God Mode - No damage taken."));
		assertFalse(Main.player.method_31549().field_7480);
	}

	@Test
	void effectTicksOncePerServerTickFromApplyToExpiry() {
		// no_fall_damage zeroes the fall distance on each tick call: 600 calls, the first on tick 120.
		Main.run("/wheel effect no_fall_damage");
		List<Integer> ticked = new ArrayList<>();
		for (int t = 1; t <= 800; t++) {
			// Set to 5 before each tick, so a 0 afterwards means the effect ran during that tick.
			Main.player.field_6017 = 5;
			Main.tick();
			if (Main.player.field_6017 == 0) {
				ticked.add(t);
			}
		}
		assertEquals(600, ticked.size());
		assertEquals(120, ticked.get(0));
		// Ticks 120 through 719 inclusive: 719 - 120 + 1 = 600.
		assertEquals(719, ticked.get(599));
	}

	private static WheelEffect pick(int roll, int[] bound) {
		// Stub random source: the int draw records the bound it was asked for and returns the
		// fixed roll, and every other draw returns a constant, so the pick depends only on roll.
		return WheelEffects.randomEffect(new class_5819() {
			public int method_43048(int limit) {
				bound[0] = limit;
				return roll;
			}

			public double method_43058() {
				return 0;
			}

			public long method_43055() {
				return 0;
			}

			public boolean method_43056() {
				return false;
			}
		});
	}

	@Test
	void weightedPickFollowsCumulativeWeightBoundaries() {
		int[] bound = {0};
		// The weights' sum is the bound randomEffect must request.
		int total = WheelEffects.all().stream().mapToInt(WheelEffect::weight).sum();
		assertEquals("op_gear", pick(0, bound).id());
		assertEquals(total, bound[0]);
		// op_gear covers rolls 0..3 (weight 4), double_loot 4..9 (weight 6), and speed_boost
		// starts at 10; at the end meteor_strike takes the last two rolls and mob_tsunami the one
		// before them.
		assertEquals("op_gear", pick(3, bound).id());
		assertEquals("double_loot", pick(4, bound).id());
		assertEquals("double_loot", pick(9, bound).id());
		assertEquals("speed_boost", pick(10, bound).id());
		assertEquals("meteor_strike", pick(total - 2, bound).id());
		assertEquals("meteor_strike", pick(total - 1, bound).id());
		assertEquals("mob_tsunami", pick(total - 3, bound).id());
		// A roll outside 0..total-1 falls back to the first effect.
		assertEquals("op_gear", pick(total, bound).id());
	}

	@Test
	void spinEffectAndStartRestartTheTimerFromAFullInterval() {
		// Each command is run 2000 ticks into a running timer; a full 2399 ticks then bring
		// nothing new, and the 2400th rolls. This holds even for the unknown id "nope", which
		// sends no roll of its own.
		for (String command : new String[] {"/wheel spin", "/wheel effect dance", "/wheel effect nope", "/wheel start"}) {
			Main.start();
			int from = Main.shown.size();
			Main.run("/wheel start");
			Main.run("tick 2000");
			Main.run(command);
			// Counts the command's own roll, if any, so only the timer's roll is tested
			// afterwards.
			int before = rolls(from).size();
			Main.run("tick 2399");
			assertEquals(before, rolls(from).size(), command);
			Main.run("tick");
			assertEquals(before + 1, rolls(from).size(), command);
		}
	}

	@Test
	void newRollReplacesPendingOneAndReRollRestartsDuration() {
		Main.run("/wheel effect god_mode");
		Main.run("tick 60");
		Main.run("/wheel effect dance");
		// god_mode would have applied at tick 120, 60 ticks into this wait; dance replaced it and
		// applies on its own 120th tick.
		Main.run("tick 119");
		assertFalse(seen("[Action bar] God Mode - No damage taken."));
		assertFalse(seen("[Action bar] Dance - Forced spinning."));
		Main.run("tick");
		assertTrue(seen("[Action bar] Dance - Forced spinning."));
		assertFalse(Main.player.method_31549().field_7480);

		// god_mode applies on tick 120 and would expire on tick 319; re-rolled on tick 150 it
		// applies again on tick 270 with a fresh 200 ticks.
		Main.start();
		Main.run("/wheel effect god_mode");
		Main.run("tick 150");
		Main.run("/wheel effect god_mode");
		// 150 + 318 = 468: past the first application's expiry at 319, and one tick short of the
		// re-roll's expiry at 270 + 199 = 469.
		Main.run("tick 318");
		assertTrue(Main.player.method_31549().field_7480);
		Main.run("tick");
		assertFalse(Main.player.method_31549().field_7480);
	}
}
