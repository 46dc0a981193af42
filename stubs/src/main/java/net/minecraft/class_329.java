/* Stand-in for Minecraft's InGameHud (intermediary class_329): hotbar and crosshair, then the mods' HUD callbacks. */
package net.minecraft;

import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

public class class_329 {
	private final class_310 client;

	public class_329(class_310 client) {
		this.client = client;
	}

	public void method_1753(class_332 context, class_9779 tickCounter) {
		if (client.field_1690.field_1842) {
			return;
		}
		int width = client.method_22683().method_4486();
		int height = client.method_22683().method_4502();
		// Only flat rectangles are drawn for the hotbar, selected slot and crosshair, which
		// Minecraft draws from textures.
		context.method_25294(width / 2 - 91, height - 22, width / 2 + 91, height, 0xC0303030);
		context.method_25294(width / 2 - 91, height - 22, width / 2 - 69, height, 0xFFE0E0E0);
		context.method_25294(width / 2 - 4, height / 2, width / 2 + 5, height / 2 + 1, 0xFFFFFFFF);
		context.method_25294(width / 2, height / 2 - 4, width / 2 + 1, height / 2 + 5, 0xFFFFFFFF);
		HudRenderCallback.EVENT.invoker().onHudRender(context, tickCounter);
	}
}
