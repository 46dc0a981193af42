/*
 * Client-only entry point that hands all client setup to WheelClient.init when the client mod
 * initializes.
 */
package com.example;

import com.example.wheel.client.WheelClient;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public class WheelsClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		WheelClient.init();
	}
}
