package com.example;

import net.fabricmc.loader.Launcher;

import org.junit.platform.launcher.LauncherSessionListener;

/**
 * Starts the stand-in launcher before any test class is loaded, so JUnit loads the tests through
 * the launcher's class loader and they see the mixed-in game, as the mod does.
 */
public class LauncherSession implements LauncherSessionListener {
	@Override
	public void launcherSessionOpened(org.junit.platform.launcher.LauncherSession session) {
		try {
			Thread.currentThread().setContextClassLoader(Launcher.launch());
		} catch (Exception e) {
			throw new IllegalStateException("The launcher did not start", e);
		}
	}
}
