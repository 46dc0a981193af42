/* Stand-in for Minecraft's ObjectAllocator (intermediary class_9922). */
package net.minecraft;

public interface class_9922 {
}
