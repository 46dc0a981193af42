/* Stand-in for Minecraft's MutableText (intermediary class_5250): a literal text with a style. */
package net.minecraft;

import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
	private final String text;
	private class_2583 style = class_2583.EMPTY;

	class_5250(String text) {
		this.text = text;
	}

	public class_5250 method_27694(UnaryOperator<class_2583> styleUpdater) {
		style = styleUpdater.apply(style);
		return this;
	}

	@Override
	public class_2583 style() {
		return style;
	}

	@Override
	public String getString() {
		return text;
	}

	@Override
	public String toString() {
		return text;
	}
}
