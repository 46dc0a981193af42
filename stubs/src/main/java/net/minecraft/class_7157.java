/* Stand-in for Minecraft's CommandRegistryAccess (intermediary class_7157); the mod uses none of it. */
package net.minecraft;

public interface class_7157 {
}
