/* Stand-in for Mojang's Brigadier (not served here): a piece of text shown to a player. */
package com.mojang.brigadier;

public interface Message {
	String getString();
}
