/*
 * Checks that mixins apply, that the test shares the game's class loader, and that /wheel start
 * plus one tick reaches the client.
 */
package com.example;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;
import org.spongepowered.asm.mixin.MixinEnvironment;

class LaunchTest {
	@Test
	void mixinsApplyAndBothEntrypointsRan() {
		// Loads every mixin target and throws if an injector did not apply.
		MixinEnvironment.getCurrentEnvironment().audit();
		assertEquals(Main.class.getClassLoader(), getClass().getClassLoader());
		Main.start();
		Main.run("/wheel start");
		Main.run("tick");
		// The line appears only when a client receiver is registered for the payload, so it also
		// shows the client entrypoint ran.
		assertTrue(Main.shown.contains("Client received WheelTimerPayload[nextSpinTicks=2400]"));
	}
}
