/* Stand-in for Minecraft's ServerPlayNetworkHandler (intermediary class_3244): a player's connection to its client. */
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import net.minecraft.client.main.Main;

public class class_3244 {
	private final class_3222 player;
	private final Consumer<class_2596<?>> client;
	public final List<class_2596<?>> sent = new ArrayList<>();

	public class_3244(class_3222 player, Consumer<class_2596<?>> client) {
		this.player = player;
		this.client = client;
		player.field_13987 = this;
	}

	public class_3222 method_32311() {
		return player;
	}

	public void method_14364(class_2596<?> packet) {
		sent.add(packet);
		Main.show("Packet to client: " + packet);
		// Hands the packet to the client at once, not over a network connection.
		client.accept(packet);
	}
}
