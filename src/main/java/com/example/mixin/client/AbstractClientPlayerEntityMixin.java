/*
 * While the skin swap is active, replaces the result of method_52814 with class_1068.method_4648
 * applied to the stored swap UUID. This applies only when the instance's method_5667 value equals
 * that of class_310.method_1551().field_1724. The hook runs at HEAD and is cancellable, so setting
 * the return value skips the original method. Any other instance, or a null field_1724, falls
 * through to the normal result.
 */
package com.example.mixin.client;

import com.example.wheel.client.WheelClientState;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1068;
import net.minecraft.class_310;
import net.minecraft.class_742;
import net.minecraft.class_8685;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(class_742.class)
public class AbstractClientPlayerEntityMixin {
    @Inject(method = "method_52814", at = @At("HEAD"), cancellable = true)
    private void wheels$swapSkin(CallbackInfoReturnable<class_8685> cir) {
        WheelClientState state = WheelClientState.getInstance();
        if (!state.isSkinSwapActive()) {
            return;
        }
        class_742 self = (class_742) (Object) this;
        class_310 client = class_310.method_1551();
        if (client.field_1724 == null) {
            return;
        }
        if (!self.method_5667().equals(client.field_1724.method_5667())) {
            return;
        }
        cir.setReturnValue(class_1068.method_4648(state.getSkinSwapUuid()));
    }
}
