/* Stand-in for Minecraft's PacketDecoder (intermediary class_9141). */
package net.minecraft;

public interface class_9141<B, T> {
	T decode(B buf);
}
