/*
 * Draws the wheel overlay on each HUD render from WheelClientState: a next-spin bar at the top, an
 * effect countdown at the top right, and, only while the wheel is visible, a dimmed screen with a
 * ring of entry dots, up to ten labels, a fixed pointer above the center and the name under the
 * pointer. It only reads the state; every change happens in the tick hook and the payload
 * receivers.
 */
package com.example.wheel.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_9779;

@Environment(EnvType.CLIENT)
public class WheelHud implements HudRenderCallback {
    private final WheelClientState state;

    public WheelHud(WheelClientState state) {
        this.state = state;
    }

    @Override
    public void onHudRender(class_332 context, class_9779 tickCounter) {
        class_310 client = class_310.method_1551();
        int width = client.method_22683().method_4486();
        int height = client.method_22683().method_4502();
        int centerX = width / 2;
        // Dots, labels, pointer and name box all use this center, so moving it moves the whole
        // wheel.
        int centerY = height / 2 + 6;

        // Drawn before the visibility check so both timers stay on screen between spins.
        renderSpinTimer(context, client, width);
        renderEffectTimer(context, client, width);
        if (!state.isWheelVisible()) {
            return;
        }

        context.method_25294(0, 0, width, height, 0x55000000);

        List<String> entries = state.getWheelEntries();
        int tickRadius = 64;
        if (!entries.isEmpty()) {
            float rotation = state.getSpinRotation();
            int count = entries.size();
            float step = (float) (Math.PI * 2.0 / count);
            for (int i = 0; i < count; i++) {
                // Uses the same angle as the state's index lookup, so the entry at -π/2, straight
                // above the center, is the one getCurrentEntryName reports.
                float angle = rotation + i * step;
                int innerX = centerX + class_3532.method_15375(class_3532.method_15362(angle) * tickRadius);
                int innerY = centerY + class_3532.method_15375(class_3532.method_15374(angle) * tickRadius);
                int color = (i % 2 == 0) ? 0xFF56D8C2 : 0xFF6C8CFF;
                context.method_25294(innerX - 1, innerY - 1, innerX + 1, innerY + 1, color);
            }
            // Spreads at most ten labels evenly: with 25 entries each label steps 2.5, so entries
            // 0, 2, 5, 7, 10 and so on are labeled.
            int labelCount = Math.min(10, count);
            int labelRadius = 92;
            for (int i = 0; i < labelCount; i++) {
                int entryIndex = class_3532.method_15375(i * ((float) count / labelCount));
                float angle = rotation + entryIndex * step;
                int labelX = centerX + class_3532.method_15375(class_3532.method_15362(angle) * labelRadius);
                int labelY = centerY + class_3532.method_15375(class_3532.method_15374(angle) * labelRadius);
                String text = entries.get(entryIndex);
                int textWidth = client.field_1772.method_1727(text);
                // Centered horizontally on the label point by subtracting half the measured width.
                context.method_25303(client.field_1772, text, labelX - textWidth / 2, labelY - 5, 0xFFE6E6E6);
            }
        }

        // Simple pointer marker
        context.method_25294(centerX - 5, centerY - 148, centerX + 5, centerY - 118, 0xFFFF4C4C);
        // The pointer tip ends 106 pixels above the center, just outside the 92-pixel label ring,
        // where the entry at -π/2 sits.
        context.method_25294(centerX - 10, centerY - 118, centerX + 10, centerY - 110, 0xFFFF8A8A);
        context.method_25294(centerX - 2, centerY - 110, centerX + 2, centerY - 106, 0xFFFFFFFF);

        // Shows the entry under the pointer, which changes as the wheel turns and ends on the
        // selected one.
        String selected = state.isWheelVisible() ? state.getCurrentEntryName() : state.getSelectedEffectName();
        if (selected != null && !selected.isEmpty()) {
            int selectedY = centerY - 10;
            // The backing box is 18 pixels wider than the text, 9 on each side.
            int labelWidth = client.field_1772.method_1727(selected) + 18;
            context.method_25294(centerX - labelWidth / 2, selectedY - 6, centerX + labelWidth / 2, selectedY + 14, 0xAA0B0F18);
            context.method_25303(client.field_1772, selected, centerX - client.field_1772.method_1727(selected) / 2, selectedY, 0xFFFFE066);
        }
    }

    private void renderSpinTimer(class_332 context, class_310 client, int width) {
        // Follows the screen width minus 80 but stays within 140 to 220: a 300-wide screen gets
        // 220, a 200-wide screen gets 140.
        int barWidth = Math.max(140, Math.min(220, width - 80));
        int barHeight = 6;
        int barLeft = width / 2 - barWidth / 2;
        int barTop = 12;

        // Fraction of the countdown left, clamped so a server value above the full length still
        // draws a full bar; 1200 of 2400 fills half.
        float progress = (float) state.getNextSpinTicksRemaining() / state.getNextSpinTotalTicks();
        progress = class_3532.method_15363(progress, 0f, 1f);
        int fillWidth = class_3532.method_15375(barWidth * progress);

        // Border first, then the dark track, then the white fill on top.
        drawRoundedBar(context, barLeft - 1, barTop - 1, barWidth + 2, barHeight + 2, 3, 0x66000000);
        drawRoundedBar(context, barLeft, barTop, barWidth, barHeight, 3, 0xFF1A1A1A);
        if (fillWidth > 0) {
            drawRoundedBar(context, barLeft, barTop, fillWidth, barHeight, 3, 0xFFFFFFFF);
        }

        String label = "Next Spin";
        int labelY = barTop + barHeight + 2;
        context.method_25303(client.field_1772, label, barLeft + barWidth / 2 - client.field_1772.method_1727(label) / 2, labelY, 0xFFE6E6E6);
    }

    /**
     * Fills a rectangle with rounded ends: a middle block between the caps, then one column per
     * radius pixel on each side, each column shortened at top and bottom to follow a circle.
     */
    private void drawRoundedBar(class_332 context, int x, int y, int width, int height, int radius, int color) {
        if (width <= 0 || height <= 0) {
            return;
        }
        int right = x + width;
        int bottom = y + height;
        // Radius is capped at half the smaller side: a fill 4 wide gets radius 2, and one 1 wide
        // gets 0 and is drawn square.
        int r = Math.min(radius, Math.min(width / 2, height / 2));
        if (r <= 0) {
            context.method_25294(x, y, right, bottom, color);
            return;
        }
        context.method_25294(x + r, y, right - r, bottom, color);
        float radiusSq = (float) r * r;
        for (int dx = 0; dx < r; dx++) {
            float inner = r - 1 - dx;
            // With r 3, dx 0 and 1 give cap 2 and inset 1, and dx 2 gives cap 3 and inset 0, so
            // the two outer columns lose a pixel at top and bottom.
            int cap = (int) Math.floor(Math.sqrt(Math.max(0f, radiusSq - inner * inner)));
            int inset = r - cap;
            context.method_25294(x + dx, y + inset, x + dx + 1, bottom - inset, color);
            context.method_25294(right - dx - 1, y + inset, right - dx, bottom - inset, color);
        }
    }

    private void renderEffectTimer(class_332 context, class_310 client, int width) {
        String selected = state.getSelectedEffectName();
        int remaining = state.getEffectTimerTicksRemaining();
        // Shown only after the effect's delay and while time remains.
        if (selected == null || selected.isEmpty() || !state.isEffectTimerVisible()) {
            return;
        }
        String time = formatTime(remaining);
        String text = selected + " (" + time + ")";
        // Right-aligned with an 8-pixel margin.
        int x = width - client.field_1772.method_1727(text) - 8;
        context.method_25303(client.field_1772, text, x, 6, 0xFFFFE066);
    }

    private String formatTime(int ticks) {
        // Whole seconds at 20 ticks each, truncated: 1250 ticks is 62 seconds, shown as 1:02;
        // negative ticks show 0:00.
        int seconds = Math.max(0, ticks / 20);
        int minutes = seconds / 60;
        int secs = seconds % 60;
        return String.format("%d:%02d", minutes, secs);
    }
}
