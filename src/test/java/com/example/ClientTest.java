/*
 * Drives the simulated game through Main, which starts it, advances it by ticks and runs console
 * lines, and checks what the client shows. The checks cover the wheel HUD's text and pixels, spin
 * sounds and landing particles, the next-spin bar, the effect timer and the client-side effects.
 * Each test starts a fresh game and then ticks until the shared WheelClientState is idle. settle
 * runs again after each test, because that singleton outlives Main.start(). The run helper returns
 * only the lines shown since it began, so each assertion sees just its own output.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.wheel.WheelEffect;
import com.example.wheel.WheelEffects;
import com.example.wheel.WheelRollPayload;
import com.example.wheel.client.WheelClientState;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1068;
import net.minecraft.class_742;
import net.minecraft.class_746;
import net.minecraft.class_8685;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ClientTest {
	/**
	 * One instance for the whole class; tests read its wheel, timers and effect flags directly, so
	 * whatever one test leaves in it must be drained by settle before the next.
	 */
	private static final WheelClientState STATE = WheelClientState.getInstance();
	/**
	 * ARGB ints as getRGB returns them from the last frame; BACKGROUND is what the tests read at
	 * (5, 300) once the wheel is no longer drawn.
	 */
	private static final int BACKGROUND = 0xFF78A7FF, WHITE = 0xFFFFFFFF, TRACK = 0xFF1A1A1A, RED = 0xFFFF4C4C;

	@BeforeEach
	void start() {
		Main.start();
		// Main.start() does not reset the client state, so a wheel or effect left from an earlier
		// test is ticked away before this test looks at anything.
		settle();
	}

	/** Ticks until the wheel, the effect timer and the client effects of earlier spins have run out. */
	@AfterEach
	void settle() {
		// Each pass advances one game tick; the loop ends only when all five conditions are false
		// at the same time.
		while (STATE.isWheelVisible() || STATE.getEffectTimerTicksRemaining() > 0 || STATE.isReverseControlsActive()
			|| STATE.isUpsideDownActive() || STATE.isSkinSwapActive()) {
			Main.tick();
		}
	}

	/** Runs console lines and returns what they showed. */
	private static List<String> run(String... lines) {
		// Size of Main.shown before the lines run; the subList from here holds just their output,
		// and List.copyOf keeps that slice fixed as later lines are appended.
		int from = Main.shown.size();
		for (String line : lines) {
			Main.run(line);
		}
		return List.copyOf(Main.shown.subList(from, Main.shown.size()));
	}

	private static List<String> lines(List<String> shown, String start) {
		// Keeps lines with the given prefix, in the order they were shown.
		return shown.stream().filter(line -> line.startsWith(start)).toList();
	}

	private static List<String> texts() {
		// Texts drawn in the most recent frame, in draw order, which the tests index by position.
		return Main.client.lastFrameTexts;
	}

	private static int pixel(int x, int y) {
		return Main.client.lastFrame.getRGB(x, y);
	}

	private static double z() {
		// Read before and after walking, to tell which way the held keys moved the local player.
		return Main.client.field_1724.method_23321();
	}

	@Test
	void hudShowsTheSpinningWheel() {
		// Sixty ticks is mid-spin; landingFiresTheBurst shows the wheel lands on tick 120.
		run("/wheel effect op_gear", "tick 60");
		// Next Spin, 10 of the 42 entries, then the entry under the pointer.
		assertEquals(12, texts().size());
		assertTrue(STATE.getWheelEntries().containsAll(texts().subList(1, 11)));
		assertEquals(STATE.getCurrentEntryName(), texts().get(11));
		// Whole 640 by 360 frame as packed ARGB ints with a row stride of 640, turned into a set
		// of colours below.
		int[] frame = Main.client.lastFrame.getRGB(0, 0, 640, 360, null, 0, 640);
		// Both dot colours and the pointer.
		assertTrue(Arrays.stream(frame).boxed().collect(Collectors.toSet()).containsAll(List.of(0xFF56D8C2, 0xFF6C8CFF, RED)));
		// (320, 50) lies inside the pointer, which spans x 315..324 and y 38..67.
		assertEquals(RED, pixel(320, 50));
		assertNotEquals(BACKGROUND, pixel(5, 300));
		// 60 + 85 = 145 ticks: 25 ticks past the landing, so 600 - 25 = 575 ticks are left, 28.75
		// s, shown as 0:28.
		run("tick 85");
		assertEquals(List.of("Next Spin", "Get OP Gear (0:28)"), texts());
		assertEquals(BACKGROUND, pixel(5, 300));
	}

	@Test
	void spinTicksAndChimesWithRisingPitch() {
		List<String> spin = run("/wheel effect op_gear", "tick 120");
		assertTrue(lines(spin, "Sound minecraft:block.note_block.hat at Player").size() > 40);
		List<Float> pitches = lines(spin, "Sound minecraft:block.note_block.chime at Player").stream()
			.map(line -> Float.valueOf(line.replaceAll(".*pitch |\\)", ""))).toList();
		assertTrue(pitches.size() > 10);
		// Every chime is strictly higher than the one before it, in the order shown.
		for (int i = 1; i < pitches.size(); i++) {
			assertTrue(pitches.get(i) > pitches.get(i - 1));
		}
		// Once the wheel has landed, no note-block sound of either kind plays.
		assertEquals(List.of(), lines(run("tick 25"), "Sound minecraft:block.note_block"));
	}

	@Test
	void landingFiresTheBurst() {
		// No blast through tick 119; the landing tick, the 120th, plays exactly one blast and
		// shows 18 firework particles.
		assertEquals(List.of(), lines(run("/wheel effect op_gear", "tick 119"), "Sound minecraft:entity.firework_rocket.blast"));
		List<String> landing = run("tick");
		assertEquals(1, lines(landing, "Sound minecraft:entity.firework_rocket.blast at Player").size());
		assertEquals(18, lines(landing, "Particle minecraft:firework at").size());
	}

	@Test
	void nextSpinBarIsClampedTo220PxAndDrains() {
		run("/wheel start", "tick");
		assertTrue(texts().contains("Next Spin"));
		// 2399 of 2400 ticks left: white over x 210..428, the track's last column at 429, its outline beside.
		assertEquals(WHITE, pixel(210, 14));
		assertEquals(WHITE, pixel(428, 14));
		assertEquals(TRACK, pixel(429, 14));
		// The same outline colour sits on both sides of the bar and differs from the fill, the
		// track and the background.
		assertEquals(pixel(209, 14), pixel(430, 14));
		assertFalse(List.of(WHITE, TRACK, BACKGROUND).contains(pixel(209, 14)));
		// 1 + 1200 ticks since the start leave 1199; 220 * 1199 / 2400 = 109.9, so the fill stops
		// at x 210 + 108 = 318.
		run("tick 1200");
		// 1199 left: 109 px.
		assertEquals(WHITE, pixel(318, 14));
		assertEquals(TRACK, pixel(319, 14));
	}

	@Test
	void effectTimerShowsAfterTheDelayUntilItRunsOut() {
		// The timer text appears only on tick 120, when the effect is applied, and is gone 600
		// ticks later.
		run("/wheel effect op_gear", "tick 119");
		assertFalse(texts().contains("Get OP Gear (0:30)"));
		run("tick");
		assertTrue(texts().contains("Get OP Gear (0:30)"));
		run("tick 600");
		assertEquals(List.of("Next Spin"), texts());
	}

	@Test
	void effectTimerShowsTruncatedMinutesAndSeconds() {
		// No delay, so the timer starts at once; 62 s reads as 1:02, because the fraction is
		// dropped rather than rounded.
		STATE.startSpin("op_gear", 1260, 0);
		Main.tick();
		// 1259 ticks: 62.95 s.
		assertTrue(texts().contains("Get OP Gear (1:02)"));
	}

	@Test
	void spinLandsOnTheSelectedEntry() {
		for (WheelEffect effect : WheelEffects.all()) {
			// Only client ticks run here, with zero duration and zero delay; after 120 of them the
			// entry under the pointer must be the rolled effect.
			STATE.startSpin(effect.id(), 0, 0);
			for (int i = 0; i < 120; i++) {
				Main.client.tick();
			}
			assertEquals(effect.displayName(), STATE.getCurrentEntryName(), effect.id());
		}
	}

	@Test
	void timersFreezeWithoutALocalPlayer() {
		run("/wheel effect reverse_controls", "tick 60");
		class_746 player = Main.client.field_1724;
		float rotation = STATE.getSpinRotation();
		int nextSpin = STATE.getNextSpinTicksRemaining();
		// With no local player, 100 client ticks must change neither the spin rotation nor the
		// next-spin countdown.
		Main.client.field_1724 = null;
		for (int i = 0; i < 100; i++) {
			Main.client.tick();
		}
		Main.client.field_1724 = player;
		assertEquals(rotation, STATE.getSpinRotation());
		assertEquals(nextSpin, STATE.getNextSpinTicksRemaining());
		// 60 of the 120 delay ticks had run before the freeze, so 59 more leave the effect
		// unapplied and the next one applies it; the frozen ticks counted for nothing.
		run("tick 59");
		assertFalse(STATE.isReverseControlsActive());
		run("tick");
		assertTrue(STATE.isReverseControlsActive());
	}

	@Test
	void reverseControlsWalkBackwardsUntilTheyExpire() {
		// While controls are reversed, walking forward lowers z(); after 600 more ticks the effect
		// has run out and forward raises z() again.
		run("/wheel effect reverse_controls", "tick 120", "keys forward");
		double z = z();
		run("tick 10");
		assertTrue(z() < z);
		run("tick 600");
		z = z();
		run("tick 10");
		assertTrue(z() > z);
	}

	@Test
	void reverseControlsAreSkippedWhileUpsideDown() {
		// Both effects are active, yet forward still raises z(), so reversal is not applied while
		// the view is upside down.
		run("/wheel effect reverse_controls", "tick 120", "/wheel effect upside_down", "tick 120", "keys forward");
		double z = z();
		run("tick 10");
		assertTrue(STATE.isReverseControlsActive());
		assertTrue(z() > z);
	}

	private static List<Boolean> flips() {
		// Order: world renderer, held item renderer, then HUD.
		return List.of(Main.client.worldRenderer.lastFrameFlipped(), Main.client.heldItemRenderer.lastFrameFlipped(), Main.client.lastHudFlipped);
	}

	@Test
	void upsideDownFlipsWorldHandAndHud() {
		run("/wheel effect upside_down", "tick 119");
		assertEquals(List.of(false, false, false), flips());
		run("tick");
		assertEquals(List.of(true, true, true), flips());
		// The pointer (x 315..324, y 38..67) turned about the window's centre.
		assertEquals(RED, pixel(320, 305));
		// The effect was sent with 400 ticks, so 400 more ticks end it.
		run("tick 400");
		assertEquals(List.of(false, false, false), flips());
		// A roll sent with no delay starts on the next tick.
		ServerPlayNetworking.send(Main.player, new WheelRollPayload("upside_down", 400, 0));
		run("tick");
		assertEquals(List.of(true, true, true), flips());
	}

	@Test
	void blindHidesTheHudThenPutsBackThePlayersSetting() {
		for (boolean before : new boolean[] {false, true}) {
			// Each starting value is tried in turn, so the effect must put back false as well as
			// true.
			Main.client.field_1690.field_1842 = before;
			run("/wheel effect blind", "tick 120");
			assertTrue(Main.client.field_1690.field_1842);
			run("tick 400");
			assertEquals(before, Main.client.field_1690.field_1842);
		}
	}

	@Test
	void danceTurns18DegreesATick() {
		run("/wheel effect dance", "tick 119");
		// Yaw on tick 119, before the dance applies.
		float yaw = Main.client.field_1724.method_36454();
		run("tick");
		assertEquals(yaw + 18, Main.client.field_1724.method_36454());
		// 300 turns in all, tick 120 through tick 419: 300 * 18 = 5400, after which further ticks
		// add nothing.
		run("tick 299");
		assertEquals(yaw + 5400, Main.client.field_1724.method_36454());
		run("tick 5");
		assertEquals(yaw + 5400, Main.client.field_1724.method_36454());
	}

	@Test
	void swapSkinsChangesOnlyTheLocalPlayersSkin() {
		class_742 local = Main.client.field_1724;
		// Any other entity in the client world serves as one whose skin must stay the same.
		class_742 other = (class_742) Main.client.field_1687.getEntities().stream().filter(e -> e != local).findFirst().get();
		class_8685 own = local.method_52814(), others = other.method_52814();
		UUID before = STATE.getSkinSwapUuid();
		run("/wheel effect swap_skins", "tick 120");
		assertNotEquals(before, STATE.getSkinSwapUuid());
		assertEquals(class_1068.method_4648(STATE.getSkinSwapUuid()), local.method_52814());
		assertEquals(others, other.method_52814());
		run("tick 600");
		assertEquals(own, local.method_52814());
	}
}
