/*
 * Network payload carrying one int, the ticks until the next spin; the codec writes and reads only
 * that field, and method_56479 returns the shared ID that receivers register against.
 */
package com.example.wheel;

import net.minecraft.class_2540;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

public record WheelTimerPayload(int nextSpinTicks) implements class_8710 {
    public static final class_9154<WheelTimerPayload> ID = class_8710.method_56483("wheels_timer_sync");
    /**
     * Writer and reader must stay symmetric: the one int written by method_10804 is the one read
     * back by method_10816.
     */
    public static final class_9139<class_2540, WheelTimerPayload> CODEC = class_8710.method_56484(
        (payload, buf) -> buf.method_10804(payload.nextSpinTicks()),
        buf -> new WheelTimerPayload(buf.method_10816())
    );

    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
