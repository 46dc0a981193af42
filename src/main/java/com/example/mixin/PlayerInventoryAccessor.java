/*
 * Mixin accessor on class_1661 that exposes a generated setter writing an int into field_7545.
 */
package com.example.mixin;

import net.minecraft.class_1661;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1661.class)
public interface PlayerInventoryAccessor {
	@Accessor("field_7545")
	void wheels$setSelectedSlot(int value);
}
