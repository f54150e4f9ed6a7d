package com.alvemex.deng8;

import MelmeRex.TopAV;

import com.alvemex.deng8.desktop.DesktopLauncher;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

/** The real program in its window, driven from a test thread as a user drives it. */
public class Run {

	public static G game;
	private static Thread thread;

	/**
	 * Starts G with the launcher's configuration and its preferences in dir, seeded with the
	 * given key, value pairs when there are any.
	 */
	public static void start(Path dir, String... keysAndValues) {
		Properties seed = new Properties();
		for (int i = 0; i < keysAndValues.length; i += 2) seed.setProperty(keysAndValues[i], keysAndValues[i + 1]);
		if (keysAndValues.length > 0) try (OutputStream out = new FileOutputStream(dir.resolve("deng_preferences").toFile())) {
			seed.storeToXML(out, null);
		} catch (IOException e) {
			throw new AssertionError(e);
		}
		// A new process starts with the avatar list empty; G.create fills it.
		TopAV.avaInfo__.clear();
		TopAV.avaProgName_.clear();
		game = new G();
		Lwjgl3ApplicationConfiguration config = DesktopLauncher.config();
		config.setPreferencesConfig(dir.toString() + "/", Files.FileType.Absolute);
		thread = new Thread(() -> new Lwjgl3Application(game, config));
		thread.start();
		for (int i = 0; i < 200 && Gdx.app == null; i++) sleep(0.05);
		waitFor(10, () -> screen() != null);
	}

	public static void stop() throws InterruptedException {
		Gdx.app.postRunnable(() -> Gdx.app.exit());
		thread.join(10000);
		Gdx.app = null;
	}

	/** Runs c on the render thread and hands back its result. */
	public static <T> T on(Callable<T> c) {
		CompletableFuture<T> f = new CompletableFuture<>();
		Gdx.app.postRunnable(() -> {
			try {
				f.complete(c.call());
			} catch (Throwable t) {
				f.completeExceptionally(t);
			}
		});
		try {
			return f.get(10, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	/** Polls done, which runs on the test thread, until it holds. */
	public static void waitFor(double seconds, Callable<Boolean> done) {
		long end = System.currentTimeMillis() + (long) (seconds * 1000);
		try {
			while (!Boolean.TRUE.equals(done.call())) {
				if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
				sleep(0.05);
			}
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static void sleep(double seconds) {
		try {
			Thread.sleep((long) (seconds * 1000));
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	public static Screen screen() {
		return on(() -> game.getScreen());
	}

	public static Preferences prefs() {
		return game.getPR();
	}

	/** Waits until the current screen is of type c. */
	public static void shows(Class<? extends Screen> c) {
		waitFor(10, () -> c.isInstance(screen()));
	}

	/** The visible actors of the current stage that show the region or file named, or are of the class given. */
	public static List<Actor> all(Object name) {
		return on(() -> {
			List<Actor> found = new ArrayList<>();
			collect(((Stage) Gdx.input.getInputProcessor()).getRoot(), name, found);
			return found;
		});
	}

	private static void collect(Group g, Object name, List<Actor> found) {
		for (Actor a : g.getChildren()) {
			if (!a.isVisible()) continue;
			if (a.getClass() == name) found.add(a);
			else if (a instanceof Image && ((Image) a).getDrawable() instanceof TextureRegionDrawable) {
				TextureRegion r = ((TextureRegionDrawable) ((Image) a).getDrawable()).getRegion();
				if (r instanceof TextureAtlas.AtlasRegion ? ((TextureAtlas.AtlasRegion) r).name.equals(name)
						: r.getTexture().getTextureData() instanceof FileTextureData && ((FileTextureData) r
								.getTexture().getTextureData()).getFileHandle().path().endsWith("/" + name)) {
					found.add(a);
				}
			}
			if (a instanceof Group) collect((Group) a, name, found);
		}
	}

	/** The first visible actor that shows the region or file named, or is of the class given. */
	public static Actor find(Object name) {
		List<Actor> found = all(name);
		if (found.isEmpty()) throw new AssertionError("nothing shows " + name);
		return found.get(0);
	}

	/**
	 * Touches the screen as a tap does, once the actor has come to rest (3 s at most): at a point
	 * of the actor that nothing covers, else at its centre.
	 */
	public static void click(Actor a) {
		for (int i = 0; i < 60 && on(a::hasActions); i++) sleep(0.05);
		on(() -> {
			Stage stage = (Stage) Gdx.input.getInputProcessor();
			Vector2 v = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
			search: for (float fy = 0.9f; fy > 0; fy -= 0.1f) {
				for (float fx = 0.2f; fx < 1; fx += 0.3f) {
					Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() * fx, a.getHeight() * fy));
					Actor hit = stage.hit(p.x, p.y, true);
					if (p.x > 0 && p.y > 0 && p.x < stage.getWidth() && p.y < stage.getHeight() && hit != null
							&& hit.isDescendantOf(a)) {
						v = p;
						break search;
					}
				}
			}
			v = stage.stageToScreenCoordinates(v);
			InputProcessor in = Gdx.input.getInputProcessor();
			in.touchDown((int) v.x, (int) v.y, 0, 0);
			in.touchUp((int) v.x, (int) v.y, 0, 0);
			return null;
		});
	}

	public static void click(Object name) {
		click(find(name));
	}

	/** A static field of the program, as the screen holds it. */
	@SuppressWarnings("unchecked")
	public static <T> T get(Class<?> c, String field) {
		return on(() -> {
			java.lang.reflect.Field f = c.getDeclaredField(field);
			f.setAccessible(true);
			return (T) f.get(null);
		});
	}

	public static void type(String text) {
		on(() -> {
			for (char c : text.toCharArray()) Gdx.input.getInputProcessor().keyTyped(c);
			return null;
		});
	}
}
