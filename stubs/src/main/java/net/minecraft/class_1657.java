/* Stand-in for Minecraft's PlayerEntity (intermediary class_1657): inventory, abilities, hunger, messages. */
package net.minecraft;

import java.util.UUID;

public abstract class class_1657 extends class_1309 {
	private final String name;
	private final class_1661 inventory = new class_1661(this);
	private final class_1656 abilities = new class_1656();
	private final class_1702 hunger = new class_1702();

	protected class_1657(class_1937 world, UUID uuid, String name) {
		super(class_1299.PLAYER, world);
		this.uuid = uuid;
		this.name = name;
	}

	public abstract void method_7353(class_2561 message, boolean overlay);

	public class_1661 method_31548() {
		return inventory;
	}

	public class_1656 method_31549() {
		return abilities;
	}

	public void method_7355() {
	}

	public class_1702 method_7344() {
		return hunger;
	}

	/** The main hand is the selected slot while that is a hotbar slot (0 to 8), else empty. */
	@Override
	public class_1799 method_6118(class_1304 slot) {
		if (slot != class_1304.field_6173) {
			return super.method_6118(slot);
		}
		return selectedInHotbar() ? inventory.main.get(inventory.getSelectedSlot()) : class_1799.field_8037;
	}

	@Override
	public void method_5673(class_1304 slot, class_1799 stack) {
		if (slot != class_1304.field_6173) {
			super.method_5673(slot, stack);
		} else if (selectedInHotbar()) {
			inventory.main.set(inventory.getSelectedSlot(), stack);
		}
	}

	private boolean selectedInHotbar() {
		return inventory.getSelectedSlot() >= 0 && inventory.getSelectedSlot() < 9;
	}

	/** Drops the stack from eye height as an item entity; nothing for an empty stack. */
	public class_1542 method_7329(class_1799 stack, boolean throwRandomly, boolean retainOwnership) {
		if (stack.method_7960()) {
			return null;
		}
		class_1542 item = new class_1542(world, method_23317(), method_23318() + 1.32, method_23321(), stack);
		if (throwRandomly) {
			item.method_18800(method_59922().method_43058() * 0.5 - 0.25, 0.2, method_59922().method_43058() * 0.5 - 0.25);
		}
		world.method_8649(item);
		return item;
	}

	@Override
	public class_2561 method_5477() {
		return class_2561.method_43470(name);
	}
}
