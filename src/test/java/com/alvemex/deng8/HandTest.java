/*
 * Each test reaches the hand screen through the menu and the opponents choice. It then taps as a
 * user does and reads P's and CardGar's static state on the render thread. The long test plays
 * station 0 while the program plays the other three stations.
 */
package com.alvemex.deng8;

import static com.alvemex.deng8.Run.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alvemex.deng8.screens.P;
import com.alvemex.deng8.screens.ScreenMM;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import ValbeRel.Card;
import ValbeRel.CardGar;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A hand on the play screen, reached as a user reaches it. */
class HandTest {

	@TempDir
	Path dir;

	/**
	 * Runs before each test, so every test begins on the hand screen with Start shown and no hand
	 * dealt.
	 */
	@BeforeEach
	void open() {
		start(dir, Hand.SET_UP);
		Hand.open();
	}

	@AfterEach
	void stop() throws InterruptedException {
		Run.stop();
	}

	@Test
	void startDealsEightEachAndTheStarterPlaysFirst() {
		Hand.startHand();
		for (int s = 0; s < 4; s++) assertEquals(8, Hand.held(s).size());
		// The starter's first card goes out unprompted, leaving seven cards in its hold.
		waitFor(10, () -> Hand.played() == 1);
		int starter = Integer.parseInt(prefs().getString("replay_stationNumberThatStartedTheHand"));
		// The first starter must be one of stations 1 to 3, and it is also kept as the last hand's
		// winner.
		assertTrue(starter >= 1 && starter <= 3);
		assertEquals(7, Hand.held(starter).size());
		assertEquals(starter, (int) on(() -> CardGar.stationNumWhoWonTheLastHand));
		assertFalse(all(prefs().getBoolean("replay_gameFlowsClockWise") ? "clockwise" : "anticlockwise").isEmpty());
	}

	@Test
	void aHandPlayedOutIsScoredSavedAndShuffledBackAndTheNextIsDealt() {
		Hand.startHand();
		Hand.playToTheEnd();
		assertTrue(Gal.replayCanRunProperly(prefs()), "every play carried the current digit");
		List<Integer> scores = on(() -> Gal.calculateScore(P.yummedCards__));
		List<String> names = on(() -> new ArrayList<>(P.selfAndOppo_selfUsesSelf_));
		assertEquals("self", names.get(0));
		List<Label> shown = get(CardGar.class, "avatarHandScore_");
		// Waits until the first score label holds a signed number such as +12 or -8.
		waitFor(5, () -> on(() -> shown.get(0).getText().toString()).matches("[+-]\\d+"));
		waitFor(15, () -> !all("replay").isEmpty() && !all("play").isEmpty());
		int top = Collections.max(scores);
		int winner = on(() -> CardGar.stationNumWhoWonTheLastHand);
		assertEquals(top, (int) scores.get(winner));
		for (int s = 0; s < 4; s++) {
			String nip = names.get(s);
			int station = s;
			// Zero and positive scores carry a plus: 0 shows +0, while -12 shows -12.
			assertEquals((scores.get(s) < 0 ? "" : "+") + scores.get(s), on(() -> shown.get(station).getText().toString()));
			// Ratings start at 100000, so a hand scored -20 leaves 99980 stored.
			assertEquals(100000 + scores.get(s), prefs().getInteger(nip + "_score"));
			assertEquals(1, prefs().getInteger(nip + "_qoHandsPlayed"));
			// Every station tied on the top score is credited with a won hand.
			assertEquals(scores.get(s) == top ? 1 : 0, prefs().getInteger(nip + "_qoHandsWon"));
		}
		List<Vector2> puckPlaces = get(CardGar.class, "handStarterPuckP_");
		Actor puck = find("hand_starter_puck_ss50.png");
		assertEquals(puckPlaces.get(winner), on(() -> new Vector2(puck.getX(), puck.getY())));
		float deckX = get(CardGar.class, "deckX"), deckY = get(CardGar.class, "deckY");
		for (String name : G.CN_) {
			Card c = on(() -> P.getCardByName(name));
			// Every card named in G.CN_ must come back within half a pixel of the deck spot.
			waitFor(2, () -> on(() -> Math.abs(c.getX() - deckX) < 0.5f && Math.abs(c.getY() - deckY) < 0.5f));
			assertFalse(on(() -> c.getMooZIndexChanged() || c.getLanded()), name + " is ready to be played again");
		}
		click("play");
		// Start on the next hand deals eight cards to each station, with no card played yet.
		waitFor(10, () -> Hand.played() == 0 && Hand.held(0).size() == 8);
		for (int s = 1; s < 4; s++) assertEquals(8, Hand.held(s).size());
	}

	private static String text(String label) {
		Label shown = get(P.class, label);
		return on(() -> shown.getText().toString());
	}

	@Test
	void anAvatarTapShowsItsStatsAndTheXClosesThem() {
		click("Zopi");
		// Zopi has no stored stats in the fresh folder, so its panel shows the starting values.
		assertEquals("Photographer", text("pStatName"));
		assertEquals("100000", text("pStatELO"));
		assertEquals("0", text("pStatHandsPlayed"));
		assertEquals("0%", text("pStatWinRatio"));
		click("x_button_ss50.png");
		assertTrue(all("x_button_ss50.png").isEmpty());
		click("Ted");
		// Ted is the player's own avatar, so its panel shows the player name Ann.
		assertEquals("Ann", text("pStatName"));
	}

	@Test
	void backReturnsToTheMenu() {
		click("back_home_narrow");
		shows(ScreenMM.class);
	}
}
