/* Stand-in for Minecraft's GameOptions (intermediary class_315): hudHidden and the movement keys held. */
package net.minecraft;

public class class_315 {
	public boolean field_1842;
	public boolean forwardKey;
	public boolean backKey;
	public boolean leftKey;
	public boolean rightKey;
}
