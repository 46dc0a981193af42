/* Stand-in for Minecraft's Text (intermediary class_2561): a chat text. */
package net.minecraft;

import com.mojang.brigadier.Message;

public interface class_2561 extends Message {
	static class_5250 method_43470(String text) {
		return new class_5250(text);
	}

	class_2583 style();
}
