/* Stand-in for Minecraft's StatusEffectInstance (intermediary class_1293): an effect counting down. */
package net.minecraft;

public class class_1293 {
	public final class_6880<class_1291> effect;
	public int duration;
	public final int amplifier;
	public final boolean ambient;
	public final boolean showParticles;

	public class_1293(class_6880<class_1291> effect, int duration, int amplifier) {
		this(effect, duration, amplifier, false, true);
	}

	public class_1293(class_6880<class_1291> effect, int duration, int amplifier, boolean ambient, boolean showParticles) {
		this.effect = effect;
		this.duration = duration;
		this.amplifier = amplifier;
		this.ambient = ambient;
		this.showParticles = showParticles;
	}

	/**
	 * Reads like speed 2 (100 ticks), with a one-based amplifier; this is not Minecraft's text.
	 */
	@Override
	public String toString() {
		return effect.toString().replace("minecraft:", "") + " " + (amplifier + 1) + " (" + duration + " ticks)";
	}
}
