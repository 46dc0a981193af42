/* Stand-in for Minecraft's BlockEntity (intermediary class_2586); the flat world has none. */
package net.minecraft;

public class class_2586 {
}
