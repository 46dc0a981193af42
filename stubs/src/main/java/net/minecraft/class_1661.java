/*
 * Stand-in for Minecraft's PlayerInventory (intermediary class_1661): 36 main slots (0 to 8 the
 * hotbar), then the worn items as slots 36 to 40 (feet, legs, chest, head, offhand), and the
 * selected hotbar slot.
 */
package net.minecraft;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class class_1661 {
	private final class_1657 player;
	private static final class_1304[] EQUIPMENT = {class_1304.field_6166, class_1304.field_6172, class_1304.field_6174,
		class_1304.field_6169, class_1304.field_6171};

	final List<class_1799> main = new ArrayList<>(Collections.nCopies(36, class_1799.field_8037));
	private int field_7545;

	public class_1661(class_1657 player) {
		this.player = player;
	}

	public int getSelectedSlot() {
		return field_7545;
	}

	public void setSelectedSlot(int slot) {
		field_7545 = slot;
	}

	public int method_5439() {
		return main.size() + EQUIPMENT.length;
	}

	public class_1799 method_5438(int slot) {
		return slot < main.size() ? main.get(slot) : player.method_6118(EQUIPMENT[slot - main.size()]);
	}

	public void method_5447(int slot, class_1799 stack) {
		if (slot < main.size()) {
			main.set(slot, stack);
		} else {
			player.method_5673(EQUIPMENT[slot - main.size()], stack);
		}
	}

	/**
	 * Fills stacks of the same kind first, then empty slots; the given stack shrinks by what went
	 * in. Answers whether anything went in.
	 */
	public boolean method_7394(class_1799 stack) {
		int before = stack.getCount();
		for (int pass = 0; pass < 2 && stack.getCount() > 0; pass++) {
			for (int i = 0; i < main.size() && stack.getCount() > 0; i++) {
				class_1799 slot = main.get(i);
				if (pass == 0 && !slot.method_7960() && slot.canStackWith(stack)) {
					int moved = Math.min(stack.getCount(), stack.method_7909().maxCount - slot.getCount());
					if (moved > 0) {
						slot.setCount(slot.getCount() + moved);
						stack.setCount(stack.getCount() - moved);
					}
				} else if (pass == 1 && slot.method_7960()) {
					class_1799 placed = stack.method_7972();
					placed.setCount(Math.min(stack.getCount(), stack.method_7909().maxCount));
					main.set(i, placed);
					stack.setCount(stack.getCount() - placed.getCount());
				}
			}
		}
		return stack.getCount() < before;
	}

	/** Throws every slot, worn items included, on the ground. */
	public void method_7388() {
		for (int i = 0; i < method_5439(); i++) {
			player.method_7329(method_5438(i), true, false);
			method_5447(i, class_1799.field_8037);
		}
	}
}
