/*
 * Drives station 0's turns through the Run and Hand helpers, which start a hand from a seed, tap
 * cards and poll with timed waits for the played count, the current digit and shown images. Each
 * test starts its own hand in a temporary directory, and the after-each step stops the run and
 * resets the static timer flag so no test inherits another's state.
 */
package com.alvemex.deng8;

import static com.alvemex.deng8.Run.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alvemex.deng8.screens.P;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.List;

/** Station 0's turns, on hands whose cards are known. */
class TurnTest {

	@TempDir
	Path dir;

	@AfterEach
	void stop() throws InterruptedException {
		Run.stop();
		V.useManyTimers = false;
	}

	/** The same deal, with station 0 to open the hand. */
	private void startWithStation0ToOpen() {
		// Cloned so the edits don't change the shared seed that other tests start from.
		String[] seed = Hand.LEFT_AT_STATION_0.clone();
		seed[5] = "0";
		seed[7] = "";
		// The seed passed on has its last six entries dropped.
		Hand.start(dir, java.util.Arrays.copyOf(seed, seed.length - 6));
		Hand.continueIt();
		Hand.waitForMyTurn();
	}

	@Test
	void aTapSelectsASecondPlaysAndACardWithoutTheDigitIsRefusedOrYummedWhenNoneHasIt() {
		Hand.start(dir, Hand.LEFT_AT_STATION_0);
		Hand.continueIt();
		Hand.waitForMyTurn();
		assertEquals(6, Hand.curPCD());
		Hand.tapTwice("11a");
		// A refused card shows the not-playable image and stays in hand.
		waitFor(1, () -> !all("card_not_playable_ss50.png").isEmpty());
		assertTrue(Hand.held(0).contains("11a"));
		Hand.tapTwice("16a");
		waitFor(1, () -> Hand.played() == 4);
		assertEquals(1, Hand.curPCD());
		waitFor(10, Hand::myTurn);
		assertTrue(List.of(4, 5).contains(Hand.curPCD()), "station 3 played its 1-4 or 1-5");
		Hand.tapTwice("11a");
		// This time no hand holds the digit, so the same card is yummed instead of refused.
		waitFor(1, () -> on(() -> P.yummedCards__.get(0).contains("11a")));
	}

	@Test
	void aNonDoubleFirstCardOpensTheDigitChooserAndTheTappedDigitIsCurrent() {
		startWithStation0ToOpen();
		Hand.tapTwice("16a");
		waitFor(2, () -> !all("1").isEmpty() && !all("6").isEmpty());
		click("6");
		waitFor(1, () -> Hand.played() == 1);
		assertEquals(6, Hand.curPCD());
		assertEquals("6", prefs().getString("replay_first_curPCD"));
	}

	@Test
	void whenTheTimeRunsOutTheComputerPlaysForMe() {
		startWithStation0ToOpen();
		sleep(9);
		// Nine seconds in, nothing has been played yet; the computer's play follows within two
		// more.
		assertEquals(0, Hand.played());
		waitFor(2, () -> Hand.played() == 1);
		assertEquals(7, Hand.held(0).size());
	}

	@Test
	void whenTheTimeRunsOutWithTheChooserOpenTheCardsFirstDigitIsTaken() {
		startWithStation0ToOpen();
		Hand.tapTwice("16a");
		waitFor(12, () -> Hand.played() == 1);
		// The chooser was left open, so the first digit of 16a, 1, became current.
		assertEquals(1, Hand.curPCD());
		assertEquals("1", prefs().getString("replay_first_curPCD"));
		waitFor(1, () -> all("6").isEmpty());
	}

	@Test
	void withManyTimersTheNextTurnsAreStillPutInAndPauseHolds() {
		// Set before the hand starts, so the hand runs with it.
		V.useManyTimers = true;
		Hand.start(dir, Hand.LEFT_AT_STATION_0);
		Hand.continueIt();
		Hand.waitForMyTurn();
		click("pause_button.png");
		waitFor(1, () -> !all("transgrey60").isEmpty());
		click("resume_button.png");
		waitFor(1, () -> all("transgrey60").isEmpty());
		Hand.tapTwice("16a");
		waitFor(5, () -> Hand.played() == 5);
	}
}
