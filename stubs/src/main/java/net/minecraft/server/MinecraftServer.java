/*
 * Stand-in for Minecraft's integrated server: one world, its players and the command dispatcher.
 * A tick runs the world and then the END_SERVER_TICK listeners.
 */
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.List;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3324;
import net.minecraft.class_7157;

public class MinecraftServer {
	public final class_3218 world = new class_3218(
		List.of(class_2246.BEDROCK, class_2246.DIRT, class_2246.DIRT, class_2246.GRASS_BLOCK), System.nanoTime(), new class_2338(0, -60, 0));
	private final class_3324 playerManager = new class_3324();
	public final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

	public MinecraftServer() {
		CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new class_7157() {
		}, class_2170.class_5364.INTEGRATED);
	}

	public class_3324 method_3760() {
		return playerManager;
	}

	public void tick() {
		world.tick();
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	/** A command typed by the player; a syntax error is told to the player in red. */
	public void executeCommand(class_3222 player, String line) {
		try {
			dispatcher.execute(line, new class_2168(player));
		} catch (CommandSyntaxException e) {
			player.method_7353(class_2561.method_43470(e.getMessage()).method_27694(style -> style.method_36139(0xFF5555)), false);
		}
	}
}
