/* Stand-in for Minecraft's Camera (intermediary class_4184); the stand-in renders nothing from it. */
package net.minecraft;

public class class_4184 {
}
