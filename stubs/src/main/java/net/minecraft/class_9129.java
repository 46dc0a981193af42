/* Stand-in for Minecraft's RegistryByteBuf (intermediary class_9129): the buffer play payloads travel in. */
package net.minecraft;

public class class_9129 extends class_2540 {
	public class_9129() {
	}

	public class_9129(byte[] data) {
		super(data);
	}
}
