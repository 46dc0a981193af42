/*
 * Mod entry point: on initialization it hands all server-side setup to WheelManager.init, then
 * logs one line once that returns.
 */
package com.example;

import com.example.wheel.WheelManager;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Wheels implements ModInitializer {
	public static final String MOD_ID = "wheels";

	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		WheelManager.init();
		LOGGER.info("Wheels mod initialized.");
	}
}
