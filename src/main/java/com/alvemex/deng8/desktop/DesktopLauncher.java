/*
 * config() is shared: main hands it to a new Lwjgl3Application, and the test harness reuses it
 * before pointing the preferences at its own folder.
 */
package com.alvemex.deng8.desktop;

import com.alvemex.deng8.G;
import com.alvemex.deng8.V;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;

/**
 * Desktop start: a 1280x720 window running G.
 */
public class DesktopLauncher {

	public static Lwjgl3ApplicationConfiguration config() {
		Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle(V.gameTitle);
		config.setWindowedMode(1280, 720);
		return config;
	}

	public static void main(String[] args) {
		new Lwjgl3Application(new G(), config());
	}
}
