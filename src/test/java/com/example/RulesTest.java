package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.wheel.WheelEffects;
import com.example.wheel.WheelState;

import java.util.EnumSet;
import java.util.List;

import net.minecraft.class_1304;
import net.minecraft.class_1531;
import net.minecraft.class_1542;
import net.minecraft.class_1656;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_2709;
import net.minecraft.class_3218;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The block-break and attack rules through the console, then branches reached by calling the effects. */
class RulesTest {
	@BeforeEach
	void start() {
		Main.start();
	}

	/**
	 * Forces the effect by id and runs 120 ticks, so every check after it sees the game past those
	 * ticks.
	 */
	static void roll(String id) {
		Main.run("/wheel effect " + id);
		Main.run("tick 120");
	}

	/**
	 * Newest console line; on an empty Main.shown the index is -1 and get throws.
	 */
	static String last() {
		return Main.shown.get(Main.shown.size() - 1);
	}

	/**
	 * The block the break commands target; its toString is the block id, such as grass_block or
	 * air.
	 */
	static String groundBlockAtOrigin() {
		return Main.server.world.method_8320(new class_2338(0, -61, 0)).toString();
	}

	@Test
	void switchToolsWithoutAxeKeepsTheBlockAndFailsTheAttack() {
		Main.run("give stone");
		Main.run("summon zombie");
		roll("switch_tools");
		// slippery_hands as well: switch_tools is checked first, so the block still stays.
		roll("slippery_hands");
		Main.run("break 0 -61 0");
		assertEquals("grass_block", groundBlockAtOrigin());
		assertTrue(last().startsWith("Breaking grass_block at 0 -61 0 was cancelled"));
		Main.run("attack");
		assertEquals("Attack on zombie (3.5, -60.0, 0.5) failed", last());
		assertEquals(0, Main.player.method_31548().getSelectedSlot());
		// An axe past the full hotbar (slot 9) cannot be selected, so the selection stays.
		Main.run("give stone 575");
		Main.run("give iron_axe");
		Main.run("tick");
		assertEquals(0, Main.player.method_31548().getSelectedSlot());
	}

	@Test
	void switchToolsSelectsTheAxeAndThenBreakAndAttackPass() {
		Main.run("give stone");
		Main.run("give dirt");
		Main.run("give iron_axe");
		Main.run("summon zombie");
		roll("switch_tools");
		// Stone sits in slot 0, dirt in 1 and the axe in 2, so switch_tools has moved the
		// selection to the axe.
		assertEquals(2, Main.player.method_31548().getSelectedSlot());
		Main.run("break 0 -61 0");
		assertEquals("air", groundBlockAtOrigin());
		assertTrue(last().startsWith("Spawned item (0.5, -60.5, 0.5) grass_block x1"));
		Main.run("attack");
		assertEquals("Attacked zombie (3.5, -60.0, 0.5), health now 19.0", last());
	}

	@Test
	void slipperyHandsTurnsTheBlockToAirWithoutADrop() {
		roll("slippery_hands");
		int mark = Main.shown.size();
		Main.run("break 0 -61 0");
		assertEquals("air", groundBlockAtOrigin());
		assertTrue(Main.shown.subList(mark, Main.shown.size()).stream().noneMatch(s -> s.startsWith("Spawned item")));
		assertTrue(Main.server.world.getEntities().stream().noneMatch(e -> e instanceof class_1542));
	}

	@Test
	void flyingBoostExpireWithoutSnapshotTurnsFlyingOff() {
		class_1656 abilities = Main.player.method_31549();
		abilities.field_7478 = true;
		abilities.field_7479 = true;
		// A fresh WheelState carries no saved abilities, so expire cannot restore the true flags
		// and both must end false.
		WheelEffects.byId("flying_boost").expire(Main.player, new WheelState());
		assertFalse(abilities.field_7478 || abilities.field_7479);
		assertTrue(last().startsWith("Abilities sent to the client: allowFlying false, flying false"));
	}

	@Test
	void opGearExpireWithoutSnapshotOnlyStripsTemporaryItems() {
		WheelEffects.byId("op_gear").apply(Main.player, new WheelState());
		class_1799 bow = Main.player.method_31548().method_5438(1);
		// A copy of the temporary bow from slot 1 lies in the world, so expire must clear
		// temporary items on the ground as well.
		Main.server.world.method_8649(new class_1542(Main.server.world, 2, -60, 2, bow.method_7972()));
		Main.run("give stone");
		Main.run("equip head iron_helmet");
		WheelEffects.byId("op_gear").expire(Main.player, new WheelState());
		// The stone and helmet added after apply are not temporary and stay where they were.
		assertEquals("stone x1", Main.player.method_31548().method_5438(2).toString());
		assertEquals("iron_helmet x1 damage 0/165", Main.player.method_6118(class_1304.field_6169).toString());
		assertTrue(Main.server.world.getEntities().stream().noneMatch(e -> e instanceof class_1542));
		for (int i = 0; i < 36; i++) {
			assertFalse(Main.player.method_31548().method_5438(i).toString().contains("wheels_temp_item"), "slot " + i);
		}
		// Worn temporary gear is in the inventory's slots too (36-40 in the game), so it goes as well.
		for (class_1304 slot : class_1304.values()) {
			assertFalse(Main.player.method_6118(slot).toString().contains("wheels_temp_item"), slot.slotName);
		}
	}

	@Test
	void doubleLootTagsAnEmptyStackWithoutCopies() {
		// An AIR stack of count 0: the tick still tags it but must add no copy, so it stays the
		// only item entity.
		class_1542 empty = new class_1542(Main.server.world, 0.5, -60, 0.5, new class_1799(class_1802.AIR, 0));
		Main.server.world.method_8649(empty);
		WheelEffects.byId("double_loot").tick(Main.player, new WheelState());
		assertTrue(empty.method_5752().contains("wheels_doubled"));
		assertEquals(List.of(empty), Main.server.world.getEntities().stream().filter(e -> e instanceof class_1542).toList());
	}

	@Test
	void miniCloneLeavesAMissingStandAlone() {
		WheelState state = new WheelState();
		WheelEffects.byId("mini_clone").apply(Main.player, state);
		Main.server.world.getEntities().stream().filter(e -> e instanceof class_1531).findFirst().get().method_31472();
		// After the change above to the first class_1531 entity, tick and expire must print
		// nothing and still leave effectData empty.
		int mark = Main.shown.size();
		WheelEffects.byId("mini_clone").tick(Main.player, state);
		WheelEffects.byId("mini_clone").expire(Main.player, state);
		assertEquals(mark, Main.shown.size());
		assertTrue(state.effectData.isEmpty());
	}

	@Test
	void biomeTeleportFallsBackToWorldSpawn() {
		// A world made from an empty list with spawn at 5, 70, 5; the expected landing point is
		// that block's centre, 5.5, 70.0, 5.5.
		class_3218 voidWorld = new class_3218(List.of(), 1L, new class_2338(5, 70, 5));
		Main.player.method_48105(voidWorld, 0, 70, 0, EnumSet.noneOf(class_2709.class), 0, 0, false);
		WheelEffects.byId("random_biome_teleport").apply(Main.player, new WheelState());
		assertEquals(List.of(5.5, 70.0, 5.5), List.of(Main.player.method_23317(), Main.player.method_23318(), Main.player.method_23321()));
	}
}
