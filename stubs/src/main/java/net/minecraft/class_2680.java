/* Stand-in for Minecraft's BlockState (intermediary class_2680). */
package net.minecraft;

public class class_2680 {
	public final class_2248 block;

	class_2680(class_2248 block) {
		this.block = block;
	}

	public boolean method_26215() {
		return block == class_2246.field_10124;
	}

	@Override
	public String toString() {
		return block.id;
	}
}
