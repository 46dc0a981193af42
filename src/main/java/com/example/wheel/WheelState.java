/*
 * Plain mutable holders for wheel data: a roll countdown, an enabled flag, at most one pending
 * effect, active effects keyed by string, and a string-keyed map of untyped extra data. Nested
 * holder classes keep saved class_1799 values, flight flags, entity UUIDs and class_2680 values by
 * position. No method here enforces any rule; every field is public and callers update it
 * directly.
 */
package com.example.wheel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;

public class WheelState {
    /**
     * Starts at the shared roll interval, so the first countdown is a full interval rather than
     * zero.
     */
    public int ticksUntilNextRoll = WheelManager.ROLL_INTERVAL_TICKS;
    public boolean enabled = false;
    /**
     * Null when nothing is pending; only one pending effect is held, so assigning a new one
     * replaces the old.
     */
    public PendingEffect pendingEffect;
    public final Map<String, ActiveEffect> activeEffects = new HashMap<>();
    /**
     * Values are untyped Object, so each reader must cast to whatever type was stored under its
     * key.
     */
    public final Map<String, Object> effectData = new HashMap<>();

    public static class PendingEffect {
        public final WheelEffect effect;
        public int remainingTicks;

        public PendingEffect(WheelEffect effect, int remainingTicks) {
            this.effect = effect;
            this.remainingTicks = remainingTicks;
        }
    }

    public static class ActiveEffect {
        public final WheelEffect effect;
        public int remainingTicks;

        public ActiveEffect(WheelEffect effect, int remainingTicks) {
            this.effect = effect;
            this.remainingTicks = remainingTicks;
        }
    }

    public static class StoredHotbar {
        /**
         * The capacity 9 only sizes the backing array; the list starts empty and is not capped at
         * nine entries.
         */
        public final List<class_1799> stacks = new ArrayList<>(9);
    }

    public static class StoredEquipment {
        public class_1799 mainHand;
        public class_1799 offHand;
        public class_1799 head;
        public class_1799 chest;
        public class_1799 legs;
        public class_1799 feet;
    }

    public static class StoredAbilities {
        public boolean allowFlying;
        public boolean flying;
    }

    public static class TrackedEntities {
        public final List<UUID> entityIds = new ArrayList<>();
    }

    public static class TrackedEntity {
        public UUID entityId;
    }

    public static class StoredBlocks {
        /**
         * Keyed by class_2338, so storing a second state under an equal key overwrites the first.
         */
        public final Map<class_2338, class_2680> blocks = new HashMap<>();
    }
}
