/* Stand-in for Minecraft's SkinTextures (intermediary class_8685): a player's skin texture and model. */
package net.minecraft;

public record class_8685(class_2960 texture, String model) {
	@Override
	public String toString() {
		return texture + " (" + model + ")";
	}
}
