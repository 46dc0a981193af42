/*
 * While upside-down is active, wraps each method_3228 call in an extra matrix push plus a
 * 180-degree rotation from class_7833.field_40718, and pops it when the method returns. The HEAD
 * and RETURN hooks share the wheelsPushed flag, so a pop happens only after a push made here.
 */
package com.example.mixin.client;

import com.example.wheel.client.WheelClientState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11659;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_742;
import net.minecraft.class_759;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_759.class)
public class HeldItemRendererMixin {
    /**
     * Per-instance record of whether the HEAD hook pushed. The state can turn off between HEAD and
     * RETURN, and reading the state again at RETURN could then leave a pushed matrix unpopped or
     * pop one never pushed.
     */
    private boolean wheelsPushed = false;

    @Inject(method = "method_3228", at = @At("HEAD"))
    private void wheels$flipHandStart(
        class_742 player,
        float tickDelta,
        float pitch,
        class_1268 hand,
        float swingProgress,
        class_1799 item,
        float equipProgress,
        class_4587 matrices,
        class_11659 commandQueue,
        int light,
        CallbackInfo ci
    ) {
        WheelClientState state = WheelClientState.getInstance();
        if (!state.isUpsideDownActive()) {
            return;
        }
        matrices.method_22903();
        matrices.method_22907(class_7833.field_40718.rotationDegrees(180.0f));
        wheelsPushed = true;
    }

    @Inject(method = "method_3228", at = @At("RETURN"))
    private void wheels$flipHandEnd(
        class_742 player,
        float tickDelta,
        float pitch,
        class_1268 hand,
        float swingProgress,
        class_1799 item,
        float equipProgress,
        class_4587 matrices,
        class_11659 commandQueue,
        int light,
        CallbackInfo ci
    ) {
        if (!wheelsPushed) {
            return;
        }
        matrices.method_22909();
        wheelsPushed = false;
    }
}
