/*
 * Opens one hand screen for the whole class. It checks Gal's scoring, play rules, computer choice
 * and replay order, P's winner choice, and the layout helpers. Some tests write P's static holds,
 * yummed cards and played count on the render thread, so that state is shared with the other tests
 * and with the open screen.
 */
package com.alvemex.deng8;

import static com.alvemex.deng8.Run.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alvemex.deng8.screens.P;

import DorreTro.Apple;
import DorreTro.NM;
import DorreTro.SSM;
import DorreTro.Trigo;
import MelmeRex.LActor;
import MelmeRex.MyGroup;
import ValbeRel.CardGar;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Gal's rules and scoring, and the winner choice, on a hand screen that is open. */
class RulesTest {

	/**
	 * Static, with BeforeAll and AfterAll, so one folder and one window serve every test, and
	 * whatever a test writes into P is still there for the next.
	 */
	@TempDir
	static Path dir;

	@BeforeAll
	static void open() {
		start(dir, Hand.SET_UP);
		Hand.open();
	}

	@AfterAll
	static void stop() throws InterruptedException {
		Run.stop();
	}

	private static ArrayList<ArrayList<String>> cards(String... stations) {
		ArrayList<ArrayList<String>> all = new ArrayList<>();
		// "".split(",") gives one empty string, so an empty station is turned into an empty list
		// instead.
		for (String s : stations) all.add(new ArrayList<>(s.isEmpty() ? List.of() : Arrays.asList(s.split(","))));
		return all;
	}

	@Test
	void scoresDoubleAtFourYummedCardsAndAgainWhenAStationYummedNothingAndSumToZero() {
		// Each expected list sums to zero (100 - 124 + 4 + 20). Station 0 yummed nothing and gets
		// the largest score, while station 1 with four yummed cards gets the lowest.
		assertEquals(List.of(100, -124, 4, 20), Gal.calculateScore(cards("", "11a,12a,13a,14a", "66a", "22a,33a")));
		assertEquals(List.of(56, 16, -112, 40), Gal.calculateScore(cards("11a", "12a,13a,14a", "15a,16a,22a,23a", "24a")));
	}

	@Test
	void aCardMustCarryTheCurrentDigitAndADoubleKeepsIt() {
		assertTrue(on(() -> Gal.cardIsPlayable("25a", 5) && Gal.cardIsPlayable("25a", 2)));
		assertFalse(on(() -> Gal.cardIsPlayable("25a", 3)));
		assertTrue(on(() -> Gal.cardIsPlayable("25a", P.curPCD_whenHandStarts)), "any card opens a hand");
		// A non-double passes the turn to its other digit, while a double such as 33b keeps the
		// digit.
		assertEquals(5, Gal.determineNewPCD("25a", 2));
		assertEquals(2, Gal.determineNewPCD("25a", 5));
		assertEquals(3, Gal.determineNewPCD("33b", 3));
	}

	@Test
	void theComputerPlaysACardThatCarriesTheDigitOrYumsWhenItHasNone() {
		ArrayList<ArrayList<String>> hold = cards("11a,11b,12a,13a,13b,16a,16b,22a", "34a,33a,33b,44a,44b,45a,46a,55a",
				"35a,36a,46b,55b,56b,66a,66b,22b", "56a,14a,15a,15b,23a,24a,25a,26a");
		String[] play = on(() -> {
			// These are the holds of Hand.LEFT_AT_STATION_0. Setting qoCardsPlayed to 1 marks the
			// hand as opened, so aiDecides must match the digit.
			P.holdCards__ = hold;
			P.yummedCards__ = cards("", "", "", "");
			Gal.startNewHand(hold);
			P.qoCardsPlayed = 1;
			return Gal.aiDecides(1, 5);
		});
		assertTrue(play[0].equals("play") && hold.get(1).contains(play[1]) && Gal.cardIsPlayable(play[1], 5), Arrays.toString(play));
		// Station 1 holds no card with a 1, so it must yum one of its own cards.
		String[] yum = on(() -> Gal.aiDecides(1, 1));
		assertTrue(yum[0].equals("yum") && hold.get(1).contains(yum[1]), Arrays.toString(yum));
	}

	@Test
	void aTieKeepsAndStoresThePreviousWinnerElseATiedStationWins() throws Exception {
		// The previous winner is a private static of P, so reflection sets it; set with a null
		// target writes the static value.
		java.lang.reflect.Field last = P.class.getDeclaredField("stationNumber__thatWonTheLastHand");
		last.setAccessible(true);
		ArrayList<ArrayList<String>> tied = cards("11a", "11b", "66a", "66b");
		for (int previous : new int[] {1, 3}) {
			// Clears the stored winner, so the check below sees only what this call writes.
			prefs().putString("replay_stationNumberThatWonTheHand", "");
			int winner = on(() -> {
				last.set(null, previous);
				P.yummedCards__ = tied;
				P.calculateScore_saveScore_determineWhoWonTheLastHand();
				return CardGar.stationNumWhoWonTheLastHand;
			});
			// 11a and 11b give stations 0 and 1 the top score. Previous winner 1 is among them and
			// keeps the win; previous winner 3 is not, so 0 or 1 wins.
			assertTrue(previous == 1 ? winner == 1 : winner == 0 || winner == 1);
			assertEquals("" + winner, prefs().getString("replay_stationNumberThatWonTheHand"));
		}
	}

	@Test
	void theRecordedOrderFollowsThePlayDirectionFromTheStarter() {
		for (boolean clockwise : new boolean[] {true, false}) {
			for (int starter = 0; starter < 4; starter++) {
				for (int outs = 1; outs <= 32; outs++) {
					int station = starter;
					for (int i = 0; i < outs; i++) {
						// The i-th recorded out belongs to the station reached by i steps of
						// getNextInTurn from the starter, for any total from 1 to 32.
						assertEquals(station, Gal.determineReplayIterationPlayerNumber(i, outs, starter, clockwise));
						station = Gal.getNextInTurn(station, 4, clockwise);
					}
				}
			}
		}
	}

	@Test
	void theHelpersTheLayoutRestsOnTurnSplitAndMoveAsTheySay() {
		float[] p = Trigo.findNewCoord(0, 0, 5, 0, 0);
		// At angle 0 a distance of 5 moves along +x; at 90 it lands at y -5.
		assertEquals(5, p[0], 1e-4);
		p = Trigo.findNewCoord(0, 0, 5, 0, 90);
		assertEquals(-5, p[1], 1e-4);
		// ranPer(100, 0.1f) must stay within 10 of 100 on all 200 draws.
		for (int i = 0; i < 200; i++) assertTrue(Math.abs(NM.ranPer(100, 0.1f) - 100) <= 10);
		assertEquals(List.of("a", "b", "c"), SSM.splitString1("abc"));
		assertEquals(List.of("a", "b", "c"), Apple.splitString1("abc"));
		Apple.genFusePD(0, 0, 0, 0);
		on(() -> {
			Actor a = new Actor();
			a.addAction(Actions.delay(1));
			a.addAction(Actions.delay(1));
			LActor.removeAllActionFromActor(a);
			assertEquals(0, a.getActions().size);
			MyGroup g = new MyGroup();
			Actor follower1 = new Actor(), follower2 = new Actor();
			g.addFollower(follower1, new int[] {0, 0});
			g.addFollower(follower2, new int[] {10, 5});
			g.addAction(Actions.moveTo(100, 50, 1));
			g.act(0.5f);
			follower1.act(0.5f);
			follower2.act(0.5f);
			assertEquals(50, g.getX(), 1e-3);
			// Halfway through moveTo(100, 50, 1) the group is at (50, 25), and follower2 keeps its
			// offset (10, 5) to reach (60, 30).
			assertEquals(60, follower2.getX(), 1e-3);
			assertEquals(30, follower2.getY(), 1e-3);
			return null;
		});
	}
}
