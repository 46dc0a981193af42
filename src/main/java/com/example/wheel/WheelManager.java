/*
 * Runs the wheel on the server by keeping one WheelState per player UUID. Each server tick it
 * counts down a pending spin and a roll timer, and moves a pending effect into the active map when
 * its delay ends. Commands start the timer, roll a random effect or queue a named one; every
 * queued effect is also sent to that player as a WheelRollPayload. Block-break and attack
 * callbacks read the same map to enforce switch_tools and slippery_hands. init registers the
 * payload types before the hooks that send them.
 */
package com.example.wheel;

import com.example.Wheels;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1269;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2232;
import net.minecraft.class_2246;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3489;
import net.minecraft.server.MinecraftServer;

public final class WheelManager {
	/**
	 * Ticks between automatic rolls; at the game's 20 ticks per second that is two minutes.
	 */
	public static final int ROLL_INTERVAL_TICKS = 2400;
	/**
	 * Delay between announcing a roll and applying it: 6 × 20 = 120 ticks.
	 */
	public static final int SPIN_DELAY_TICKS = 20 * 6;

	/**
	 * Entries are created on demand by computeIfAbsent in the tick and command paths and removed
	 * on disconnect, so a returning player starts from a new WheelState.
	 */
	private static final Map<UUID, WheelState> PLAYER_STATES = new HashMap<>();

	private WheelManager() {
	}

	public static void init() {
		WheelNetworking.init();
		ServerTickEvents.END_SERVER_TICK.register(WheelManager::onServerTick);
		// Dropping the entry discards the timer, any pending spin and all active effects; expire
		// is not called for the active ones.
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> PLAYER_STATES.remove(handler.method_32311().method_5667()));
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> {
            // Top-level /start does the same as /wheel start. Every command here requires
            // method_9228 on the source to return a class_3222, and sources where it does not are
            // refused.
            dispatcher.register(class_2170.method_9247("start")
                .requires(source -> source.method_9228() instanceof class_3222)
                .executes(context -> {
                    class_3222 player = (class_3222) context.getSource().method_9228();
                    startWheel(player);
                    return 1;
                }));

			// /wheel has spin, start, list and effect. Effect without an id prints the same
			// listing as list; with an id it queues that effect.
			dispatcher.register(class_2170.method_9247("wheel")
                .then(class_2170.method_9247("spin")
                    .requires(source -> source.method_9228() instanceof class_3222)
                    .executes(context -> {
                        class_3222 player = (class_3222) context.getSource().method_9228();
                        spinNow(player);
                        return 1;
                    }))
                .then(class_2170.method_9247("start")
                    .requires(source -> source.method_9228() instanceof class_3222)
                    .executes(context -> {
                        class_3222 player = (class_3222) context.getSource().method_9228();
                        startWheel(player);
                        return 1;
                    }))
                .then(class_2170.method_9247("list")
                    .requires(source -> source.method_9228() instanceof class_3222)
                    .executes(context -> {
                        class_3222 player = (class_3222) context.getSource().method_9228();
                        player.method_7353(
                            class_2561.method_43470("Effects").method_27694(style -> style.method_36139(0xFFD88A)),
                            false
                        );
                        // The description is appended only when it is non-blank, giving lines like
                        // "id - Name" or "id - Name : text".
                        for (WheelEffect effect : WheelEffects.all()) {
                            String line = effect.id() + " - " + effect.displayName();
                            if (!effect.description().isBlank()) {
                                line += " : " + effect.description();
                            }
                            player.method_7353(class_2561.method_43470(line), false);
                        }
                        player.method_7353(class_2561.method_43470("Use /wheel effect <id> to trigger one."), false);
                        return 1;
                    }))
                .then(class_2170.method_9247("effect")
                    .requires(source -> source.method_9228() instanceof class_3222)
                    .executes(context -> {
                        class_3222 player = (class_3222) context.getSource().method_9228();
                        player.method_7353(
                            class_2561.method_43470("Effects").method_27694(style -> style.method_36139(0xFFD88A)),
                            false
                        );
                        // Same output as /wheel list.
                        for (WheelEffect effect : WheelEffects.all()) {
                            String line = effect.id() + " - " + effect.displayName();
                            if (!effect.description().isBlank()) {
                                line += " : " + effect.description();
                            }
                            player.method_7353(class_2561.method_43470(line), false);
                        }
                        player.method_7353(class_2561.method_43470("Use /wheel effect <id> to trigger one."), false);
                        return 1;
                    })
                    .then(class_2170.method_9244("id", class_2232.method_9441())
                        .requires(source -> source.method_9228() instanceof class_3222)
                        .executes(context -> {
                            class_3222 player = (class_3222) context.getSource().method_9228();
                            String id = class_2232.method_9443(context, "id").method_12832();
                            spinSpecific(player, id);
                            return 1;
                        })))
			);
			// Runs inside the same callback, so the alias literals are registered on each
			// dispatcher that receives the /wheel tree.
			registerEffectAliases(dispatcher);

        });

        // Returning false cancels the break. Switch_tools blocks breaking unless isHoldingAxe is
        // true, and it is checked first. Slippery_hands then sets the block at pos to
        // class_2246.field_10124's default state itself and still returns false, so the normal
        // break path never runs.
        PlayerBlockBreakEvents.BEFORE.register((world, player, pos, state, blockEntity) -> {
            if (!(player instanceof class_3222 serverPlayer)) {
                // Players that are not class_3222 are never blocked.
                return true;
            }
            WheelState wheelState = PLAYER_STATES.get(serverPlayer.method_5667());
            if (wheelState != null && wheelState.activeEffects.containsKey("switch_tools")) {
                if (!isHoldingAxe(serverPlayer)) {
                    return false;
                }
            }
            if (wheelState != null && wheelState.activeEffects.containsKey("slippery_hands")) {
                world.method_8501(pos, class_2246.field_10124.method_9564());
                return false;
            }
            return true;
        });

        // Switch_tools returns field_5814 when isHoldingAxe is false. Every other case, including
        // non-class_3222 players and a missing state, returns field_5811.
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            if (!(player instanceof class_3222 serverPlayer)) {
                return class_1269.field_5811;
            }
            WheelState wheelState = PLAYER_STATES.get(serverPlayer.method_5667());
            if (wheelState != null && wheelState.activeEffects.containsKey("switch_tools")) {
                if (!isHoldingAxe(serverPlayer)) {
                    return class_1269.field_5814;
                }
            }
            return class_1269.field_5811;
        });
	}

    private static void registerEffectAliases(CommandDispatcher<class_2168> dispatcher) {
        for (WheelEffect effect : WheelEffects.all()) {
            // Each id becomes a word chain split on underscores. For example, reverse_controls
            // registers /reverse controls and upside_down registers /upside down; an id without
            // underscores becomes a single literal.
            String[] parts = effect.id().split("_");
            registerAlias(dispatcher, parts, effect.id());
        }
        // Hand-written aliases, kept in insertion order by the LinkedHashMap. The array keys are
        // only iterated, never looked up.
        Map<String[], String> aliases = new LinkedHashMap<>();
        aliases.put(new String[] { "flip", "screen" }, "upside_down");
        aliases.put(new String[] { "reverse", "controls" }, "reverse_controls");
        for (Map.Entry<String[], String> entry : aliases.entrySet()) {
            registerAlias(dispatcher, entry.getKey(), entry.getValue());
        }
    }

    // Registers a chain of literals, e.g. /flip screen, whose last word spins the given effect
    private static void registerAlias(CommandDispatcher<class_2168> dispatcher,
                                      String[] parts,
                                      String effectId) {
        // An empty word list registers nothing.
        if (parts.length == 0) {
            return;
        }
        // Brigadier builds a child node when then() attaches it, so the chain is built from the last
        // word back, each literal complete before it is attached.
        LiteralArgumentBuilder<class_2168> current = class_2170.method_9247(parts[parts.length - 1]);
        current.requires(source -> source.method_9228() instanceof class_3222)
            .executes(context -> {
                class_3222 player = (class_3222) context.getSource().method_9228();
                spinSpecific(player, effectId);
                return 1;
            });
        // Wraps from the second-to-last word back to the first. For ["flip", "screen"], screen is
        // built first, then flip.then(screen), and flip is registered as the root.
        for (int i = parts.length - 2; i >= 0; i--) {
            current = class_2170.method_9247(parts[i]).then(current);
        }
        dispatcher.register(current);
    }
	/**
	 * For each player in method_14571, the pending countdown runs first, then the roll timer, then
	 * the active effects. Because activation comes before tickEffects, a newly activated effect is
	 * ticked in the same server tick, dropping from durationTicks to durationTicks - 1 at once.
	 */
	private static void onServerTick(MinecraftServer server) {
		for (class_3222 player : server.method_3760().method_14571()) {
			// Gives any listed player without a state an entry, so each listed player has one on
			// every tick.
			WheelState state = PLAYER_STATES.computeIfAbsent(player.method_5667(), uuid -> new WheelState());
			if (state.pendingEffect != null) {
				// With a delay of 120, the effect activates on the 120th tick after the roll, when
				// the count reaches 0.
				state.pendingEffect.remainingTicks -= 1;
				if (state.pendingEffect.remainingTicks <= 0) {
					activatePending(player, state);
				}
			}

			// Runs only once startWheel has set enabled. The timer is reset to ROLL_INTERVAL_TICKS
			// before rolling, so automatic rolls come every 2400 ticks.
			if (state.enabled) {
				state.ticksUntilNextRoll -= 1;
				if (state.ticksUntilNextRoll <= 0) {
					state.ticksUntilNextRoll = ROLL_INTERVAL_TICKS;
					rollEffect(player, state);
				}
			}

			tickEffects(player, state);
		}
	}

	private static void rollEffect(class_3222 player, WheelState state) {
		// Overwrites any pending effect, so a new roll during the 120-tick delay discards the
		// earlier one without applying it.
		WheelEffect effect = WheelEffects.randomEffect(player.method_59922());
		state.pendingEffect = new WheelState.PendingEffect(effect, SPIN_DELAY_TICKS);
		// The payload tells the client which effect will start, how long it lasts and how many
		// ticks remain before it starts.
		ServerPlayNetworking.send(player, new WheelRollPayload(effect.id(), effect.durationTicks(), SPIN_DELAY_TICKS));
	}

	/**
	 * Manual roll. It pushes the next automatic roll a full interval away but leaves enabled
	 * unchanged.
	 */
	public static void spinNow(class_3222 player) {
		WheelState state = PLAYER_STATES.computeIfAbsent(player.method_5667(), uuid -> new WheelState());
		state.ticksUntilNextRoll = ROLL_INTERVAL_TICKS;
		rollEffect(player, state);
	}

	/**
	 * The timer is reset before the id check, so an unknown id still delays the next automatic
	 * roll while queuing nothing.
	 */
	public static void spinSpecific(class_3222 player, String effectId) {
		WheelState state = PLAYER_STATES.computeIfAbsent(player.method_5667(), uuid -> new WheelState());
		state.ticksUntilNextRoll = ROLL_INTERVAL_TICKS;
		WheelEffect effect = WheelEffects.byId(effectId);
		if (effect == null) {
			player.method_7353(class_2561.method_43470("Unknown effect id: " + effectId), false);
			return;
		}
		state.pendingEffect = new WheelState.PendingEffect(effect, SPIN_DELAY_TICKS);
		ServerPlayNetworking.send(player, new WheelRollPayload(effect.id(), effect.durationTicks(), SPIN_DELAY_TICKS));
	}

	/**
	 * Turns on automatic rolling and restarts the countdown; calling it again only restarts it.
	 * WheelTimerPayload sends the interval to the client.
	 */
	public static void startWheel(class_3222 player) {
		WheelState state = PLAYER_STATES.computeIfAbsent(player.method_5667(), uuid -> new WheelState());
		state.enabled = true;
		state.ticksUntilNextRoll = ROLL_INTERVAL_TICKS;
		ServerPlayNetworking.send(player, new WheelTimerPayload(ROLL_INTERVAL_TICKS));
		player.method_7353(class_2561.method_43470("Wheel timer started."), true);
	}
	/**
	 * For each active effect: decrement, run tick, and at 0 or below run expire and remove it
	 * through the iterator. An effect with durationTicks 3 is ticked three times and expires on
	 * the third.
	 */
	private static void tickEffects(class_3222 player, WheelState state) {
		var iterator = state.activeEffects.entrySet().iterator();
		while (iterator.hasNext()) {
			Map.Entry<String, WheelState.ActiveEffect> entry = iterator.next();
			WheelState.ActiveEffect active = entry.getValue();
			active.remainingTicks -= 1;
			active.effect.tick(player, state);
			if (active.remainingTicks <= 0) {
				active.effect.expire(player, state);
				iterator.remove();
			}
		}
	}

	private static void activatePending(class_3222 player, WheelState state) {
		WheelState.PendingEffect pending = state.pendingEffect;
		// Cleared before apply runs, so the pending slot is empty even if apply throws or queues a
		// new effect.
		state.pendingEffect = null;
		if (pending == null) {
			return;
		}

		WheelEffect effect = pending.effect;
		// Keyed by id, so reactivating an effect that is already active replaces its entry and
		// restarts its duration without calling expire on the old one.
		state.activeEffects.put(effect.id(), new WheelState.ActiveEffect(effect, effect.durationTicks()));
		// The entry is added before apply, so an effect whose apply throws stays active, is still
		// counted down and expired, and still plays its sound and message. The failure is logged
		// and reported to the player.
		try {
			effect.apply(player, state);
		} catch (Exception e) {
			Wheels.LOGGER.error("Wheel effect failed: {}", effect.id(), e);
			player.method_7353(class_2561.method_43470("Wheel effect failed: " + effect.displayName()), false);
		}
		class_3414 sound = WheelEffects.soundFor(effect.id());
		player.method_5783(sound, 1.0f, 1.0f);
		// The text is "Name - description", or just the name when the description is blank.
		if (!effect.description().isBlank()) {
			player.method_7353(class_2561.method_43470(effect.displayName() + " - " + effect.description()), true);
		} else {
			player.method_7353(class_2561.method_43470(effect.displayName()), true);
		}
	}
    /**
     * Tests the stack from method_6047 against tag class_3489.field_42612.
     */
    private static boolean isHoldingAxe(class_3222 player) {
        return player.method_6047().method_31573(class_3489.field_42612);
    }
}
