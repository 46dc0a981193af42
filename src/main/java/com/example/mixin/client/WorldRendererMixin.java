package com.example.mixin.client;

import com.example.wheel.client.WheelClientState;
import com.mojang.blaze3d.buffers.GpuBufferSlice;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_4184;
import net.minecraft.class_761;
import net.minecraft.class_9779;
import net.minecraft.class_9922;

import org.joml.Matrix4f;
import org.joml.Vector4f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public class WorldRendererMixin {
    /**
     * Mutates the caller's projection in place at HEAD, so the whole world pass renders flipped.
     * Scaling X and Y by -1 there is a 180-degree turn of the screen, and Z is left at 1 so depth
     * order is unchanged. The model-view is left alone: the same scale on it turns the world about
     * its own Z axis, which with the projection's cancels when looking along Z.
     */
    @Inject(
        method = "method_22710",
        at = @At("HEAD")
    )
    private void wheels$flipScreen(
        class_9922 allocator,
        class_9779 tickCounter,
        boolean renderBlockOutline,
        class_4184 camera,
        Matrix4f modelViewMatrix,
        Matrix4f projectionMatrix,
        Matrix4f frustumMatrix,
        GpuBufferSlice environmentUbo,
        Vector4f fogColor,
        boolean blockLayerTranslucent,
        CallbackInfo ci
    ) {
        WheelClientState state = WheelClientState.getInstance();
        if (!state.isUpsideDownActive()) {
            return;
        }
        projectionMatrix.scale(-1.0f, -1.0f, 1.0f);
    }
}
