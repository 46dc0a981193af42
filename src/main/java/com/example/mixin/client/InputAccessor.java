/*
 * Mixin accessor on class_744 exposing a getter and setter for field_54155 and a setter for
 * field_55868. KeyboardInputMixin uses them to overwrite the class_10185 and class_241 values
 * after they have been computed.
 */
package com.example.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10185;
import net.minecraft.class_241;
import net.minecraft.class_744;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Environment(EnvType.CLIENT)
@Mixin(class_744.class)
public interface InputAccessor {
    @Accessor("field_54155")
    class_10185 wheels$getPlayerInput();

    @Accessor("field_54155")
    void wheels$setPlayerInput(class_10185 input);

    @Accessor("field_55868")
    void wheels$setMovementVector(class_241 vector);
}
