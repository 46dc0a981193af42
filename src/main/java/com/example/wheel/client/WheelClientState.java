/*
 * Client-side wheel animation and timer state, kept as one singleton shared by the network
 * receivers, the HUD and the tick hook. startSpin, run when a roll payload arrives, builds a
 * shuffled list of effect names, picks a target angle that stops the selected name under the
 * pointer, and resets the spin, hold, effect and next-spin timers. tick, run once per client tick,
 * eases the rotation toward that target, plays click and tension sounds, counts down the timers,
 * starts the client-only effect once its delay ends, and fires particles on the tick the spin
 * stops. The HUD only reads the getters.
 */
package com.example.wheel.client;

import com.example.wheel.WheelEffect;
import com.example.wheel.WheelEffects;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2398;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3414;
import net.minecraft.class_3532;
import net.minecraft.class_7923;

@Environment(EnvType.CLIENT)
public final class WheelClientState {
    private static final WheelClientState INSTANCE = new WheelClientState();
    /**
     * 120 ticks is six seconds at the game's 20 ticks per second.
     */
    private static final int WHEEL_SPIN_TICKS = 120;
    /**
     * Resets the next-spin countdown in startSpin and serves as the HUD bar's full length; larger
     * values from setNextSpinTicks are clamped to a full bar there.
     */
    private static final int NEXT_SPIN_TICKS = 2400;

    private int spinTicksRemaining = 0;
    private int spinTicksTotal = 0;
    private float spinRotation = 0f;
    private float spinStartRotation = 0f;
    private float spinTargetRotation = 0f;
    private int holdTicksRemaining = 0;
    private String selectedEffectId = "";
    private String selectedEffectName = "";
    private List<String> wheelEntries = new ArrayList<>();
    private int effectTimerTicksRemaining = 0;
    private int effectTimerDelayTicks = 0;
    private int nextSpinTicksRemaining = 0;
    /**
     * -1 means no click has played yet, so the first valid entry under the pointer always clicks.
     */
    private int lastTickIndex = -1;
    private String pendingEffectId = "";
    private int pendingEffectDuration = 0;
    private boolean clientEffectStarted = false;
    private int tensionSoundCooldown = 0;
    private int reverseControlsTicks = 0;
    private int hideHudTicks = 0;
    private int danceTicks = 0;
    private int upsideDownTicks = 0;
    private int skinSwapTicks = 0;
    private UUID skinSwapUuid = UUID.randomUUID();
    /**
     * Null means nothing is saved and the HUD option is not being overridden.
     */
    private Boolean hudHiddenBefore = null;

    private WheelClientState() {
    }

    public static WheelClientState getInstance() {
        return INSTANCE;
    }

    public void startSpin(String effectId, int durationTicks, int delayTicks) {
        this.spinTicksRemaining = WHEEL_SPIN_TICKS;
        this.spinTicksTotal = WHEEL_SPIN_TICKS;
        this.spinStartRotation = 0f;
        this.spinRotation = 0f;
        this.selectedEffectId = effectId;
        // An unknown id falls back to the raw id as the shown name.
        WheelEffect effect = WheelEffects.byId(effectId);
        this.selectedEffectName = effect != null ? effect.displayName() : effectId;
        buildWheelEntries(effectId);
        // Must run after buildWheelEntries and after selectedEffectName is set, since the target
        // is found by matching that name in the new list.
        this.spinTargetRotation = computeTargetRotation();
        // Keeps the stopped wheel on screen for 25 more ticks after the spin ends.
        this.holdTicksRemaining = 25;
        this.effectTimerTicksRemaining = Math.max(0, durationTicks);
        this.effectTimerDelayTicks = Math.max(0, delayTicks);
        this.nextSpinTicksRemaining = NEXT_SPIN_TICKS;
        // Reset so the first entry of the new spin clicks even if it equals the last spin's final
        // index.
        this.lastTickIndex = -1;
        this.pendingEffectId = effectId;
        this.pendingEffectDuration = durationTicks;
        this.clientEffectStarted = false;
        this.tensionSoundCooldown = 0;
        // tick() starts the client effect when a delay counts down to 0; with none it starts now.
        if (this.effectTimerDelayTicks == 0) {
            startClientEffect(effectId, durationTicks);
        }
    }

    /**
     * Shuffles every effect's display name; if the selected name is absent it overwrites slot 0,
     * or becomes the only entry when the list is empty, so the target search can find it.
     */
    private void buildWheelEntries(String selectedId) {
        List<String> names = new ArrayList<>();
        for (WheelEffect effect : WheelEffects.all()) {
            names.add(effect.displayName());
        }
        Collections.shuffle(names);
        List<String> entries = new ArrayList<>(names);
        WheelEffect selected = WheelEffects.byId(selectedId);
        if (selected != null && !entries.contains(selected.displayName())) {
            if (entries.isEmpty()) {
                entries.add(selected.displayName());
            } else {
                entries.set(0, selected.displayName());
            }
        }
        this.wheelEntries = entries;
    }

    public void tick(class_310 client) {
        boolean justLanded = false;
        if (spinTicksRemaining > 0) {
            // Checked before the decrement so the landing burst runs once, on the tick the counter
            // goes from 1 to 0.
            if (spinTicksRemaining == 1) {
                justLanded = true;
            }
            spinTicksRemaining--;
            // Example: with 120 total and 60 left after the decrement, progress is 0.5 and eased
            // is 1 - 0.5^3 = 0.875, so the wheel has covered most of its turn by half time.
            float progress = 1f - (float) spinTicksRemaining / spinTicksTotal;
            float eased = easeOutCubic(progress);
            spinRotation = class_3532.method_16439(eased, spinStartRotation, spinTargetRotation);

            if (client.field_1724 != null) {
                int current = getCurrentEntryIndex();
                // Clicks only when the pointer crosses into a different entry; -1 means the list
                // is empty.
                if (current != -1 && current != lastTickIndex) {
                    client.field_1724.method_5783(sound("block.note_block.hat"), 0.6f, 1.6f);
                    lastTickIndex = current;
                }
                if (tensionSoundCooldown > 0) {
                    tensionSoundCooldown--;
                } else {
                    // Pitch rises from 0.7 to 1.6 with progress, and the wait before the next
                    // chime shrinks from 10 ticks toward 3, never below 2, so the chimes speed up
                    // as the wheel slows.
                    float pitch = class_3532.method_16439(progress, 0.7f, 1.6f);
                    client.field_1724.method_5783(sound("block.note_block.chime"), 0.35f, pitch);
                    int base = class_3532.method_15375(class_3532.method_16439(progress, 10f, 3f));
                    tensionSoundCooldown = Math.max(2, base);
                }
            }
        } else if (holdTicksRemaining > 0) {
            holdTicksRemaining--;
        }

        // While a delay runs the effect timer is frozen; it counts down only once the delay
        // reaches 0.
        if (effectTimerDelayTicks > 0) {
            effectTimerDelayTicks--;
            // The flag stops a second start of an effect that already began.
            if (effectTimerDelayTicks == 0 && !clientEffectStarted) {
                startClientEffect(pendingEffectId, pendingEffectDuration);
            }
        } else if (effectTimerTicksRemaining > 0) {
            effectTimerTicksRemaining--;
        }

        if (nextSpinTicksRemaining > 0) {
            nextSpinTicksRemaining--;
        }

        if (reverseControlsTicks > 0) {
            reverseControlsTicks--;
        }
        if (danceTicks > 0) {
            danceTicks--;
            if (client.field_1724 != null) {
                // Adds 18 to the value from method_36454 and writes it back through method_36456
                // each tick, so 20 ticks add 360.
                client.field_1724.method_36456(client.field_1724.method_36454() + 18f);
            }
        }
        if (upsideDownTicks > 0) {
            upsideDownTicks--;
        }
        if (skinSwapTicks > 0) {
            skinSwapTicks--;
        }
        if (hideHudTicks > 0) {
            hideHudTicks--;
            // Saves the option only on the first hidden tick, so the later restore returns the
            // earlier value instead of the forced true.
            if (hudHiddenBefore == null) {
                hudHiddenBefore = client.field_1690.field_1842;
            }
            client.field_1690.field_1842 = true;
        } else if (hudHiddenBefore != null) {
            client.field_1690.field_1842 = hudHiddenBefore;
            hudHiddenBefore = null;
        }

        if (justLanded && client.field_1687 != null && client.field_1724 != null) {
            double baseX = client.field_1724.method_23317();
            double baseY = client.field_1724.method_23318();
            double baseZ = client.field_1724.method_23321();
            client.field_1724.method_5783(sound("entity.firework_rocket.blast"), 0.9f, 1.2f);
            for (int i = 0; i < 18; i++) {
                // Offsets spread the 18 particles up to 0.6 either side horizontally and from 0.4
                // to 1.2 above the player's position.
                double dx = (client.field_1724.method_59922().method_43058() - 0.5) * 1.2;
                double dy = client.field_1724.method_59922().method_43058() * 0.8 + 0.4;
                double dz = (client.field_1724.method_59922().method_43058() - 0.5) * 1.2;
                client.field_1713.method_3056(class_2398.field_11248, baseX + dx, baseY + dy, baseZ + dz, 0.0, 0.02, 0.0);
            }
        }
    }

    public boolean isWheelVisible() {
        // True through the spin and the 25-tick hold after it.
        return spinTicksRemaining > 0 || holdTicksRemaining > 0;
    }

    public float getSpinRotation() {
        return spinRotation;
    }

    public String getSelectedEffectName() {
        return selectedEffectName;
    }

    public List<String> getWheelEntries() {
        return wheelEntries;
    }

    public String getCurrentEntryName() {
        int index = getCurrentEntryIndex();
        if (index >= 0 && index < wheelEntries.size()) {
            return wheelEntries.get(index);
        }
        // Reached only when the entry list is empty and the index is -1.
        return selectedEffectName;
    }

    private int getCurrentEntryIndex() {
        int count = wheelEntries.size();
        if (count == 0) {
            return -1;
        }
        // Entry i is drawn at spinRotation + i*step and the pointer sits at -π/2, so i is about
        // (-π/2 - spinRotation)/step; adding 0.5 picks the nearest entry.
        float step = (float) (Math.PI * 2.0 / count);
        float target = -1.5707964f - spinRotation;
        int index = class_3532.method_15375(target / step + 0.5f);
        // Java's % keeps the dividend's sign, so a negative remainder is shifted up by count into
        // 0..count-1.
        int mod = index % count;
        if (mod < 0) {
            mod += count;
        }
        return mod;
    }

    public int getEffectTimerTicksRemaining() {
        return effectTimerTicksRemaining;
    }

    public boolean isEffectTimerVisible() {
        // Hidden during the delay, so the HUD shows the countdown only once the effect is running.
        return effectTimerTicksRemaining > 0 && effectTimerDelayTicks <= 0;
    }

    public void setNextSpinTicks(int ticks) {
        // The server's value replaces the local countdown; negative values become 0.
        this.nextSpinTicksRemaining = Math.max(0, ticks);
    }

    public boolean isReverseControlsActive() {
        return reverseControlsTicks > 0;
    }

    public boolean isUpsideDownActive() {
        return upsideDownTicks > 0;
    }

    private void startClientEffect(String effectId, int durationTicks) {
        clientEffectStarted = true;
        // Sets the matching client-only countdown; other ids only mark the effect started and have
        // no client-side part here.
        switch (effectId) {
            case "reverse_controls" -> reverseControlsTicks = durationTicks;
            case "blind" -> hideHudTicks = durationTicks;
            case "dance" -> danceTicks = durationTicks;
            case "upside_down" -> upsideDownTicks = durationTicks;
            case "swap_skins" -> {
                skinSwapTicks = durationTicks;
                // Each swap draws a fresh random UUID.
                skinSwapUuid = UUID.randomUUID();
            }
            default -> {
            }
        }
    }

    public boolean isSkinSwapActive() {
        return skinSwapTicks > 0;
    }

    public UUID getSkinSwapUuid() {
        return skinSwapUuid;
    }

    public int getNextSpinTicksRemaining() {
        return nextSpinTicksRemaining;
    }

    public int getNextSpinTotalTicks() {
        return NEXT_SPIN_TICKS;
    }

    /**
     * Returns the angle that puts the selected entry at the pointer: -π/2 - index*step makes
     * rotation + index*step equal -π/2, and the added 6π gives three extra turns without moving
     * the stop. Example: 4 entries, index 1, step π/2 gives 5π, and 5π + π/2 is -π/2 plus three
     * full turns.
     */
    private float computeTargetRotation() {
        if (wheelEntries.isEmpty()) {
            return 0f;
        }
        int count = wheelEntries.size();
        int selectedIndex = 0;
        // The first match wins; if nothing matches, as with an unknown id shown as its raw id,
        // index 0 is targeted.
        for (int i = 0; i < count; i++) {
            if (wheelEntries.get(i).equals(selectedEffectName)) {
                selectedIndex = i;
                break;
            }
        }
        float step = (float) (Math.PI * 2.0 / count);
        float base = -1.5707964f - selectedIndex * step;
        return base + (float) (Math.PI * 6.0);
    }

    private float easeOutCubic(float t) {
        // Fast at first and slow at the end: t 0 gives 0, t 0.5 gives 0.875, t 1 gives 1.
        float inv = 1f - t;
        return 1f - inv * inv * inv;
    }

    private class_3414 sound(String path) {
        // Looks the sound up by path in the minecraft namespace.
        return class_7923.field_41172.method_63535(class_2960.method_60655("minecraft", path));
    }
}
