/*
 * Checks a first run in a fresh temporary directory: the name screen shows and preferences are
 * seeded, and Run.stop shuts the run down after each test.
 */
package com.alvemex.deng8;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.alvemex.deng8.screens.ScreenInputName;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

class StartTest {

	@TempDir
	Path dir;

	@AfterEach
	void stop() throws InterruptedException {
		Run.stop();
	}

	@Test
	void firstRunSeedsScoresAndShowsTheNameScreen() {
		Run.start(dir);
		Run.shows(ScreenInputName.class);
		assertEquals(100000, Run.prefs().getInteger("Zopi_score"));
		// The default of -1 makes a missing key fail instead of passing as 0.
		assertEquals(0, Run.prefs().getInteger("self_qoHandsPlayed", -1));
	}
}
