/*
 * While upside-down is active, mirrors everything drawn during method_1753 on both axes about the
 * window centre, which turns the HUD by half a turn. The matrix is restored when the method
 * returns. HEAD and RETURN share wheelsPushed, so popMatrix only runs after a push made here.
 */
package com.example.mixin.client;

import com.example.wheel.client.WheelClientState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_310;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class InGameHudMixin {
    private boolean wheelsPushed = false;

    @Inject(method = "method_1753", at = @At("HEAD"))
    private void wheels$flipHudStart(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        WheelClientState state = WheelClientState.getInstance();
        if (!state.isUpsideDownActive()) {
            return;
        }
        class_1041 window = class_310.method_1551().method_22683();
        float width = window.method_4486();
        float height = window.method_4502();
        context.method_51448().pushMatrix();
        // Move to the centre, scale by -1, then move back. With width 400 and height 200, point
        // (0,0) maps to (400,200), while the centre (200,100) stays fixed.
        context.method_51448().translate(width * 0.5f, height * 0.5f);
        context.method_51448().scale(-1.0f, -1.0f);
        context.method_51448().translate(-width * 0.5f, -height * 0.5f);
        wheelsPushed = true;
    }

    @Inject(method = "method_1753", at = @At("RETURN"))
    private void wheels$flipHudEnd(class_332 context, class_9779 tickCounter, CallbackInfo ci) {
        if (!wheelsPushed) {
            return;
        }
        context.method_51448().popMatrix();
        wheelsPushed = false;
    }
}
