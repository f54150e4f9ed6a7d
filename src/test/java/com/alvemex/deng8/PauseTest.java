/*
 * Each test continues the seeded unfinished hand and waits for station 0's live turn. It then
 * pauses through the on-screen button, through the application's pause call, or pauses and leaves
 * with BACK.
 */
package com.alvemex.deng8;

import static com.alvemex.deng8.Run.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;

import MelmeRex.TopV;
import ValbeRel.TopP;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

/** Pausing a hand, from its button and from the window. */
class PauseTest {

	@TempDir
	Path dir;

	@BeforeEach
	void myTurn() {
		Hand.start(dir, Hand.LEFT_AT_STATION_0);
		Hand.continueIt();
		Hand.waitForMyTurn();
	}

	@AfterEach
	void stop() throws InterruptedException {
		Run.stop();
	}

	private static boolean paused() {
		return on(() -> TopP.game__state == TopV.GameState.PAUSED);
	}

	@Test
	void thePauseButtonFreezesTheTurnAndItsTimerUntilResume() {
		click("pause_button.png");
		waitFor(1, PauseTest::paused);
		assertFalse(all("transgrey60").isEmpty(), "the table is greyed");
		// This is half a second past the 9.8 s turn timer; had that timer run, a card would have
		// gone out for station 0.
		sleep(10.5);
		assertEquals(3, Hand.played(), "the 9.8 s timer did not play for me");
		click("resume_button.png");
		waitFor(1, () -> !paused() && all("transgrey60").isEmpty());
		// 16a carries the current digit 6, so the second tap plays it.
		Hand.tapTwice("16a");
		waitFor(1, () -> Hand.played() == 4);
	}

	@Test
	void minimisingPausesTheHandAndRestoringResumesIt() {
		on(() -> {
			Gdx.app.getApplicationListener().pause();
			return null;
		});
		waitFor(1, PauseTest::paused);
		on(() -> {
			Gdx.app.getApplicationListener().resume();
			return null;
		});
		// Resume does not lift the pause at once: after 0.5 s the hand is still paused, and it
		// must run again within the next second.
		sleep(0.5);
		assertTrue(paused());
		waitFor(1, () -> !paused() && all("transgrey60").isEmpty());
		Hand.tapTwice("16a");
		waitFor(1, () -> Hand.played() == 4);
	}

	@Test
	void leavingWhilePausedOpensTheNextHandScreenRunning() {
		click("pause_button.png");
		waitFor(1, PauseTest::paused);
		// BACK on the paused screen returns to the menu, and continuing must then find the hand
		// running.
		on(() -> Gdx.input.getInputProcessor().keyDown(Input.Keys.BACK));
		Hand.continueIt();
		Hand.waitForMyTurn();
	}
}
