/* Stand-in for Minecraft's CustomPayloadS2CPacket (intermediary class_2658): a mod payload, encoded to bytes. */
package net.minecraft;

public record class_2658(class_8710.class_9154<?> id, byte[] data) implements class_2596<class_2658> {
	@Override
	public String toString() {
		return "payload " + id.id() + " (" + data.length + " bytes)";
	}
}
