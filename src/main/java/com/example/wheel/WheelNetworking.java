/*
 * Registers both server-to-client payload types with their codecs. WheelManager.init calls this
 * before registering anything that sends them.
 */
package com.example.wheel;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;

public final class WheelNetworking {
	private WheelNetworking() {
	}

	public static void init() {
		PayloadTypeRegistry.playS2C().register(WheelRollPayload.ID, WheelRollPayload.CODEC);
		PayloadTypeRegistry.playS2C().register(WheelTimerPayload.ID, WheelTimerPayload.CODEC);
	}
}
