/* Stand-in for Mojang's Brigadier (not served here): thrown when a command line cannot be parsed or run. */
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
	public CommandSyntaxException(String message) {
		super(message);
	}
}
