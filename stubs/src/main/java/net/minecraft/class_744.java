/* Stand-in for Minecraft's Input (intermediary class_744; Mojang's ClientInput): the keys held and the movement they give. */
package net.minecraft;

public class class_744 {
	public class_10185 field_54155 = class_10185.DEFAULT;
	protected class_241 field_55868 = class_241.ZERO;

	public class_241 getMovementInput() {
		return field_55868;
	}

	public void method_3129() {
	}
}
