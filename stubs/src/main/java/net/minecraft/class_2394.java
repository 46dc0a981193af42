/* Stand-in for Minecraft's ParticleEffect (intermediary class_2394): a kind of particle. */
package net.minecraft;

public record class_2394(class_2960 id) {
	@Override
	public String toString() {
		return id.toString();
	}
}
