package com.alvemex.deng8;

import static com.alvemex.deng8.Run.*;

import com.alvemex.deng8.screens.P;
import com.alvemex.deng8.screens.ScreenMM;

import ValbeRel.Card;

import java.util.ArrayList;
import java.util.List;

/** Plays station 0 on the hand screen as a user does. */
class Hand {

	static final String[] SET_UP = {"playerScreenNameIsSet", "true", "playerScreenName", "Ann",
			"chosenSelfAvatarProgameName", "Ted", "chosenOpponentsProgramNames", "Zopi,Evan,Wong"};

	/**
	 * A hand left unfinished: station 1 started it clockwise with 34a and the current digit 3,
	 * station 2 played 35a and station 3 56a, so station 0 is in turn with the digit 6.
	 */
	static final String[] LEFT_AT_STATION_0 = {"replay_nameOfTheFourPlayers", "self,Zopi,Evan,Wong",
			"replay_gameFlowsClockWise", "true", "replay_stationNumberThatStartedTheHand", "1",
			"replay_first_curPCD", "3", "replay_holdCardsForStationNumber0", "11a,11b,12a,13a,13b,16a,16b,22a",
			"replay_holdCardsForStationNumber1", "34a,33a,33b,44a,44b,45a,46a,55a",
			"replay_holdCardsForStationNumber2", "35a,36a,46b,55b,56b,66a,66b,22b",
			"replay_holdCardsForStationNumber3", "56a,14a,15a,15b,23a,24a,25a,26a",
			"replay_outedCardsByStationNumber1", "p34a", "replay_outedCardsByStationNumber2", "p35a",
			"replay_outedCardsByStationNumber3", "p56a"};

	/** Starts the program with the set-up and the given preferences. */
	static void start(java.nio.file.Path dir, String... more) {
		String[] all = java.util.Arrays.copyOf(SET_UP, SET_UP.length + more.length);
		System.arraycopy(more, 0, all, SET_UP.length, more.length);
		Run.start(dir, all);
	}

	/** From the menu through the unfinished-hand prompt into the hand screen. */
	static void continueIt() {
		shows(ScreenMM.class);
		click("go_to_play_ch");
		waitFor(2, () -> !all("unfinished_hand_available_lets_continue_ch_ss50.png").isEmpty());
		click("play");
		shows(P.class);
	}

	/** From the menu through the opponents choice to the hand screen, ready to start. */
	static void open() {
		shows(ScreenMM.class);
		click("go_to_play_ch");
		waitFor(5, () -> !all("back_home_narrow").isEmpty());
		click("ok");
		shows(P.class);
		waitFor(5, () -> !all("play").isEmpty());
	}

	/** Taps Start and waits for the deal. */
	static void startHand() {
		click("play");
		waitFor(2, () -> on(() -> P.holdCards__.size() == 4));
	}

	/** Waits until station 0 is in turn on the hand as it goes on live. */
	static void waitForMyTurn() {
		waitFor(30, () -> !on(() -> P.isInReplayMode) && myTurn());
	}

	static int curPCD() {
		return get(P.class, "curPCD");
	}

	static boolean myTurn() {
		return get(P.class, "station0MayOutCardByHuman");
	}

	static List<String> held(int station) {
		return on(() -> new ArrayList<>(P.holdCards__.get(station)));
	}

	static int played() {
		return on(() -> P.qoCardsPlayed);
	}

	/**
	 * Taps a card twice, as a user does once it is dealt: the first tap selects it, the second
	 * plays or yums it.
	 */
	static void tapTwice(String card) {
		Card c = on(() -> P.getCardByName(card));
		waitFor(3, () -> on(() -> c.getCardSleepState() == Card.CardSleepState.AWAKE));
		click(c);
		waitFor(1, () -> on(() -> c.getCardLocation() == Card.CardLocation.SELECTED));
		click(c);
	}

	/**
	 * Plays a card that carries the current digit, or yums one when none does; a hand is opened
	 * with a card that is no double and the chooser answered with its second digit.
	 */
	static void playMyTurn() {
		List<String> hold = held(0);
		int digit = curPCD();
		String card = hold.get(0);
		for (String c : hold) {
			if (played() == 0 ? c.charAt(0) != c.charAt(1) : Gal.cardIsPlayable(c, digit)) {
				card = c;
				break;
			}
		}
		tapTwice(card);
		if (played() == 0) {
			int[] d = Gal.getCardDigits(card);
			if (d[0] != d[1]) {
				waitFor(2, () -> !all("" + d[1]).isEmpty());
				click("" + d[1]);
			}
		}
	}

	/** Plays station 0 until all 32 cards are out, on a hand that station 0 did not open. */
	static void playToTheEnd() {
		long end = System.currentTimeMillis() + 120000;
		while (played() < 32) {
			if (System.currentTimeMillis() > end) throw new AssertionError("the hand did not end");
			if (played() > 0 && myTurn()) {
				int before = played();
				playMyTurn();
				waitFor(3, () -> played() > before);
			}
			sleep(0.1);
		}
	}
}
