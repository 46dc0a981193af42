/*
 * After method_3129 finishes, rewrites the class_10185 read through InputAccessor. The first two
 * boolean components are swapped with each other, the next two likewise, and the last three are
 * kept. The class_241 vector is then rebuilt from the swapped flags.
 */
package com.example.mixin.client;

import com.example.wheel.client.WheelClientState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_743;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_743.class)
public class KeyboardInputMixin {
    @Inject(method = "method_3129", at = @At("TAIL"))
    private void wheels$reverseControls(CallbackInfo ci) {
        WheelClientState state = WheelClientState.getInstance();
        // When upside-down is also active, the input is left exactly as computed, even if reverse
        // controls are on.
        if (!state.isReverseControlsActive() || state.isUpsideDownActive()) {
            return;
        }
        InputAccessor accessor = (InputAccessor) this;
        class_10185 input = accessor.wheels$getPlayerInput();
        // Swap forward/backward and left/right, keep the rest of the input
        class_10185 swapped = new class_10185(
            input.comp_3160(),
            input.comp_3159(),
            input.comp_3162(),
            input.comp_3161(),
            input.comp_3163(),
            input.comp_3164(),
            input.comp_3165()
        );
        accessor.wheels$setPlayerInput(swapped);
        // Reads the swapped record. If only the first flag was pressed originally,
        // swapped.comp_3159 is false and comp_3160 true, so forward becomes -1.
        float forward = movementMultiplier(swapped.comp_3159(), swapped.comp_3160());
        float sideways = movementMultiplier(swapped.comp_3161(), swapped.comp_3162());
        // The vector is built as (sideways, forward) and passed through method_35581 before being
        // stored.
        accessor.wheels$setMovementVector(new class_241(sideways, forward).method_35581());
    }

    private float movementMultiplier(boolean positive, boolean negative) {
        // Both flags pressed, or neither pressed, cancel to 0. Otherwise the result is +1 for the
        // first flag and -1 for the second.
        if (positive == negative) {
            return 0.0f;
        }
        return positive ? 1.0f : -1.0f;
    }
}
