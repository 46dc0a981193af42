/*
 * Stand-in for Fabric Loader: a plain launcher, not the real loader. It reads the mod's
 * fabric.mod.json from the class path, hands the mixin configs named there to the real Mixin
 * library, loads the game and the mod through a class loader whose classes Mixin transforms, calls
 * the "main" entrypoints, then the "client" ones, and starts the stand-in game's console.
 */
package net.fabricmc.loader;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.include.com.google.gson.Gson;

public final class Launcher {
	private static GameClassLoader gameLoader;

	private Launcher() {
	}

	public static void main(String[] args) throws Exception {
		ClassLoader loader = launch();
		Thread.currentThread().setContextClassLoader(loader);
		loader.loadClass("net.minecraft.client.main.Main").getMethod("main", String[].class).invoke(null, (Object) args);
	}

	/**
	 * Starts Mixin and runs the mod's entrypoints, once per JVM (Mixin's transformer can be made
	 * only once), and answers the class loader the game and the mod live in.
	 */
	@SuppressWarnings("unchecked")
	public static synchronized ClassLoader launch() throws Exception {
		if (gameLoader != null) {
			return gameLoader;
		}
		Map<String, Object> mod;
		try (InputStream in = Launcher.class.getClassLoader().getResourceAsStream("fabric.mod.json")) {
			if (in == null) {
				throw new IllegalStateException("No fabric.mod.json on the class path");
			}
			mod = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Map.class);
		}
		gameLoader = new GameClassLoader(Launcher.class.getClassLoader());
		MixinBootstrap.init();
		for (Object config : (List<?>) mod.get("mixins")) {
			Mixins.addConfiguration((String) config);
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		gameLoader.transformer = MixinServiceStandIn.factory.createTransformer();

		Map<?, ?> entrypoints = (Map<?, ?>) mod.get("entrypoints");
		for (Object name : (List<?>) entrypoints.get("main")) {
			((ModInitializer) entrypoint(name)).onInitialize();
		}
		for (Object name : (List<?>) entrypoints.get("client")) {
			((ClientModInitializer) entrypoint(name)).onInitializeClient();
		}
		return gameLoader;
	}

	static ClassLoader gameLoader() {
		return gameLoader;
	}

	private static Object entrypoint(Object name) throws Exception {
		return gameLoader.loadClass((String) name).getConstructor().newInstance();
	}

	/**
	 * Child-first for the game, the mod, the Fabric API and Brigadier stand-ins and the tests, so
	 * each of their classes goes through Mixin; everything else comes from the parent.
	 */
	static final class GameClassLoader extends ClassLoader {
		private static final String[] OWN = {"net.minecraft.", "com.mojang.", "com.example.", "net.fabricmc.fabric."};

		static {
			registerAsParallelCapable();
		}

		private IMixinTransformer transformer;

		GameClassLoader(ClassLoader parent) {
			super(parent);
		}

		@Override
		protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
			if (!isOwn(name)) {
				return super.loadClass(name, resolve);
			}
			synchronized (getClassLoadingLock(name)) {
				Class<?> found = findLoadedClass(name);
				if (found == null) {
					byte[] bytes;
					try {
						bytes = classBytes(getParent(), name);
					} catch (IOException e) {
						throw new ClassNotFoundException(name, e);
					}
					if (bytes == null) {
						throw new ClassNotFoundException(name);
					}
					bytes = transformer.transformClassBytes(name, name, bytes);
					found = defineClass(name, bytes, 0, bytes.length);
				}
				if (resolve) {
					resolveClass(found);
				}
				return found;
			}
		}

		private static boolean isOwn(String name) {
			for (String prefix : OWN) {
				if (name.startsWith(prefix)) {
					return true;
				}
			}
			return false;
		}
	}

	/** Raw class bytes, read as a resource and never by loading the class. */
	static byte[] classBytes(ClassLoader from, String name) throws IOException {
		try (InputStream in = from.getResourceAsStream(name.replace('.', '/') + ".class")) {
			return in == null ? null : in.readAllBytes();
		}
	}
}
