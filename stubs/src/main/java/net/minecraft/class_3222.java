/* Stand-in for Minecraft's ServerPlayerEntity (intermediary class_3222): the player as the server holds it. */
package net.minecraft;

import java.util.UUID;

import net.minecraft.client.main.Main;

public class class_3222 extends class_1657 {
	public class_3244 field_13987;

	public class_3222(class_3218 world, UUID uuid, String name) {
		super(world, uuid, name);
	}

	public class_3218 method_51469() {
		return (class_3218) world;
	}

	@Override
	public void method_7353(class_2561 message, boolean overlay) {
		// Prints the message instead of sending the client a packet, as Minecraft does.
		Integer color = message.style().color();
		Main.show((overlay ? "[Action bar] " : "[Chat] ") + message.getString()
			+ (color == null ? "" : String.format(" (colour #%06X)", color)));
	}

	@Override
	public void method_7355() {
		Main.show("Abilities sent to the client: " + method_31549());
	}
}
