/* Stand-in for Minecraft's BlockUpdateS2CPacket (intermediary class_2626): one block state for the client. */
package net.minecraft;

public record class_2626(class_2338 pos, class_2680 state) implements class_2596<class_2626> {
	@Override
	public String toString() {
		return "block update " + pos + " -> " + state;
	}
}
