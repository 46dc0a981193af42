/*
 * Contract for one wheel outcome. Id, display name and duration are required. Description defaults
 * to empty and weight to 1, and the apply, tick and expire hooks do nothing unless overridden.
 */
package com.example.wheel;

import net.minecraft.class_3222;

public interface WheelEffect {
	String id();

	String displayName();

	int durationTicks();

	default String description() {
		return "";
	}

	default int weight() {
		return 1;
	}

	default void apply(class_3222 player, WheelState state) {
	}

	default void tick(class_3222 player, WheelState state) {
	}

	default void expire(class_3222 player, WheelState state) {
	}
}
