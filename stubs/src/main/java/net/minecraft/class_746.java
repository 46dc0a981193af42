/* Stand-in for Minecraft's ClientPlayerEntity (intermediary class_746): the local player and its input. */
package net.minecraft;

import java.util.UUID;

public class class_746 extends class_742 {
	public final class_744 input;

	public class_746(class_638 world, UUID uuid, String name, class_744 input) {
		super(world, uuid, name);
		this.input = input;
	}
}
