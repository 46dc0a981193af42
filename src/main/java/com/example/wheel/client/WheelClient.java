/*
 * Client setup that wires the two server payloads, the HUD and the end-of-tick hook to the single
 * WheelClientState. Each receiver passes its work to context.client().execute, so the state is
 * changed on the client thread rather than on the thread that delivered the packet. The HUD reads
 * that same state on each render, and the tick hook advances its timers.
 */
package com.example.wheel.client;

import com.example.wheel.WheelRollPayload;
import com.example.wheel.WheelTimerPayload;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

@Environment(EnvType.CLIENT)
public final class WheelClient {
    private WheelClient() {
    }

    public static void init() {
        WheelClientState state = WheelClientState.getInstance();

        ClientPlayNetworking.registerGlobalReceiver(WheelRollPayload.ID, (payload, context) ->
            context.client().execute(() -> state.startSpin(payload.effectId(), payload.durationTicks(), payload.delayTicks()))
        );

        ClientPlayNetworking.registerGlobalReceiver(WheelTimerPayload.ID, (payload, context) ->
            context.client().execute(() -> state.setNextSpinTicks(payload.nextSpinTicks()))
        );

        HudRenderCallback.EVENT.register(new WheelHud(state));

        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            // While field_1724 is null the state is not ticked, so every wheel timer and effect
            // countdown pauses until it is set.
            if (client.field_1724 == null) {
                return;
            }
            state.tick(client);
        });
    }
}
