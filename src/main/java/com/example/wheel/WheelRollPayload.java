/*
 * Server-to-client message announcing a roll, carrying the effect id, duration and delay. The
 * codec writes the string with method_10814 and two ints with method_10804, then reads them back
 * with the matching methods. The read order must mirror the write order.
 */
package com.example.wheel;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record WheelRollPayload(String effectId, int durationTicks, int delayTicks) implements class_8710 {
	public static final class_8710.class_9154<WheelRollPayload> ID =
		class_8710.method_56483("wheels_wheel_roll");

	public static final class_9139<class_2540, WheelRollPayload> CODEC = class_8710.method_56484(
		(payload, buf) -> {
			buf.method_10814(payload.effectId());
			buf.method_10804(payload.durationTicks());
			buf.method_10804(payload.delayTicks());
		},
		buf -> new WheelRollPayload(buf.method_19772(), buf.method_10816(), buf.method_10816())
	);

	@Override
	public class_8710.class_9154<? extends class_8710> method_56479() {
		return ID;
	}
}
