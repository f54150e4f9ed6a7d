/*
 * Each test seeds or builds a hand, leaves the hand screen and comes back. It checks that P's
 * holds, current digit and count of played cards match what was recorded, and that stored stats
 * change once per live hand.
 */
package com.alvemex.deng8;

import static com.alvemex.deng8.Run.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alvemex.deng8.screens.P;
import com.alvemex.deng8.screens.ScreenMM;

import ValbeRel.CardGar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/** Replaying the last finished hand and going on with an unfinished one. */
class ReplayTest {

	@TempDir
	Path dir;

	@AfterEach
	void stop() throws InterruptedException {
		Run.stop();
	}

	/**
	 * A hand station 0 opened counter-clockwise with 12a, taking its second digit 2, left with
	 * one card, 44a of station 1, still to go.
	 */
	private static final String[] ONE_CARD_LEFT = {"replay_nameOfTheFourPlayers", "self,Evan,Zopi,Wong",
			"replay_gameFlowsClockWise", "false", "replay_stationNumberThatStartedTheHand", "0",
			"replay_first_curPCD", "2", "replay_holdCardsForStationNumber0", "45a,46b,14a,15b,12a,15a,23a,13b",
			"replay_holdCardsForStationNumber1", "44b,26a,44a,33b,33a,66a,36a,35a",
			"replay_holdCardsForStationNumber2", "22a,55a,22b,46a,66b,16b,13a,16a",
			"replay_holdCardsForStationNumber3", "56b,56a,55b,24a,34a,11a,11b,25a",
			"replay_outedCardsByStationNumber0", "p12a,p13b,p46b,p14a,y15a,p15b,p23a,y45a",
			"replay_outedCardsByStationNumber1", "p35a,p66a,y33b,p26a,y33a,p36a,y44b",
			"replay_outedCardsByStationNumber2", "p55a,p16b,p13a,p22a,y22b,p16a,y66b,y46a",
			"replay_outedCardsByStationNumber3", "p25a,p11a,p34a,p24a,p56b,p11b,y55b,y56a"};

	/**
	 * Copies each hold on the render thread, so the snapshot does not follow later changes to the
	 * game's lists.
	 */
	private static List<List<String>> holds() {
		return on(() -> {
			List<List<String>> all = new ArrayList<>();
			for (List<String> h : P.holdCards__) all.add(new ArrayList<>(h));
			return all;
		});
	}

	@Test
	void theLastFinishedHandIsPlayedBackAsRecordedAndNothingIsSaved() {
		Hand.start(dir, ONE_CARD_LEFT);
		Hand.continueIt();
		// Continuing plays the one card left, then ends and scores the hand, which brings up the
		// replay button.
		waitFor(60, () -> !all("replay").isEmpty());
		String winner = prefs().getString("replay_stationNumberThatWonTheHand");
		int score = prefs().getInteger("self_score");
		click("replay");
		waitFor(3, () -> on(() -> P.isInReplayMode && P.holdCards__.size() == 4));
		// The replay deals station 0 its recorded hold, in the recorded order.
		assertEquals(List.of("45a", "46b", "14a", "15b", "12a", "15a", "23a", "13b"), holds().get(0));
		waitFor(10, () -> Hand.played() == 1);
		// The opening card 12a is no double, and the recorded first digit 2 is its second digit.
		assertEquals(2, Hand.curPCD());
		waitFor(40, () -> Hand.played() == 32);
		waitFor(15, () -> !all("replay").isEmpty());
		assertEquals(winner, "" + on(() -> CardGar.stationNumWhoWonTheLastHand));
		// Replay saves nothing: the rating and the single counted hand are what the live finish
		// left.
		assertEquals(score, prefs().getInteger("self_score"));
		assertEquals(1, prefs().getInteger("self_qoHandsPlayed"));
	}

	@Test
	void aHandLeftWithBackGoesOnFromWhereItWas() {
		Hand.start(dir);
		Hand.open();
		Hand.startHand();
		// Waits for station 0's turn after the opening play, so there is state worth comparing.
		waitFor(30, () -> Hand.myTurn() && Hand.played() > 0);
		List<List<String>> holds = holds();
		int digit = Hand.curPCD(), played = Hand.played();
		// Back during a live hand keeps it as unfinished, which the menu then offers to continue.
		click("back_home_narrow");
		Hand.continueIt();
		Hand.waitForMyTurn();
		assertEquals(played, Hand.played());
		assertEquals(holds, holds());
		assertEquals(digit, Hand.curPCD());
		Hand.playToTheEnd();
		// The resumed hand is counted once when it ends.
		waitFor(5, () -> prefs().getInteger("self_qoHandsPlayed") == 1);
	}
}
