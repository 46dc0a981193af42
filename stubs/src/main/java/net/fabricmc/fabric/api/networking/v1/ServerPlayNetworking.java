/* Stand-in for Fabric API's ServerPlayNetworking: encodes a payload with its registered codec and sends the bytes. */
package net.fabricmc.fabric.api.networking.v1;

import net.minecraft.class_2658;
import net.minecraft.class_3222;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ServerPlayNetworking {
	private ServerPlayNetworking() {
	}

	public static void send(class_3222 player, class_8710 payload) {
		class_9129 buf = new class_9129();
		PayloadTypeRegistry.playS2C().<class_8710>codec(payload.method_56479()).encode(buf, payload);
		player.field_13987.method_14364(new class_2658(payload.method_56479(), buf.written()));
	}

	/** Decodes a payload's bytes with the codec registered for its id, as the receiving side does. */
	public static class_8710 decode(class_2658 packet) {
		return PayloadTypeRegistry.playS2C().<class_8710>codec(packet.id()).decode(new class_9129(packet.data()));
	}
}
