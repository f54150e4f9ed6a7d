/*
 * Drives the real game window through Run. Each test seeds preferences, starts the app, taps
 * actors by the image they show and waits for screens, then reads what the screens stored through
 * the game's own Preferences object.
 */
package com.alvemex.deng8;

import static com.alvemex.deng8.Run.*;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.alvemex.deng8.screens.P;
import com.alvemex.deng8.screens.ScreenChoosa;
import com.alvemex.deng8.screens.ScreenInputName;
import com.alvemex.deng8.screens.ScreenMM;
import com.alvemex.deng8.screens.ScreenSettings;
import com.alvemex.deng8.screens.ScreenT1;
import com.alvemex.deng8.screens.ScreenT2;
import com.badlogic.gdx.scenes.scene2d.ui.TextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import java.nio.file.Path;

/** The first-run flow, the main menu, Settings and the test screens. */
class FlowTest {

	/**
	 * JUnit gives every test a new folder, so the preferences one test writes never reach another.
	 */
	@TempDir
	Path dir;

	/**
	 * Clears Gdx.app as well as closing the window; Run.start waits for Gdx.app to be set again,
	 * and a leftover app would end that wait at once.
	 */
	@AfterEach
	void stop() throws InterruptedException {
		Run.stop();
	}

	/**
	 * Seeds a finished first run (name, own avatar and three opponents), so the game opens on the
	 * main menu.
	 */
	private void startSetUp() {
		start(dir, "playerScreenNameIsSet", "true", "playerScreenName", "Ann",
				"chosenSelfAvatarProgameName", "Ted", "chosenOpponentsProgramNames", "Zopi,Evan,Wong");
		shows(ScreenMM.class);
	}

	@Test
	void nameIsTrimmedCutAndStoredThenTheOwnAvatarChoiceOpens() {
		start(dir);
		shows(ScreenInputName.class);
		click(TextField.class);
		type("  Alexander the Great of Macedonia  ");
		click("ok_narrow");
		shows(ScreenChoosa.class);
		// Trimming leaves the 32 characters "Alexander the Great of Macedonia", and only the first
		// 24 of these are stored.
		assertEquals("Alexander the Great of M", prefs().getString("playerScreenName"));
		assertTrue(prefs().getBoolean("playerScreenNameIsSet"));
		assertTrue(ScreenChoosa.isChooseSelf);
	}

	@Test
	void ownAvatarTakesOneTileAtATimeThenTheOpponentsChoiceOpens() {
		start(dir, "playerScreenNameIsSet", "true");
		shows(ScreenChoosa.class);
		click("Ted");
		// A second tile replaces the first, so the stored avatar is Wong, not Ted.
		click("Wong");
		click("ok");
		waitFor(5, () -> !all("back_home_narrow").isEmpty());
		assertEquals("Wong", prefs().getString("chosenSelfAvatarProgameName"));
	}

	@Test
	void threeOpponentsAreNeededAndAFourthIsRefused() {
		start(dir, "playerScreenNameIsSet", "true", "chosenSelfAvatarProgameName", "Ted");
		shows(ScreenMM.class);
		click("go_to_play_ch");
		waitFor(5, () -> !all("back_home_narrow").isEmpty());
		click("Zopi");
		click("Evan");
		click("ok");
		// With only two opponents, OK shows the need3 notice and the choice stays open.
		waitFor(2, () -> !all("need3.png").isEmpty());
		assertTrue(screen() instanceof ScreenChoosa);
		click("Wong");
		// Lisa would be a fourth, so the max3 notice shows and the stored list keeps the three in
		// the order tapped.
		click("Lisa");
		waitFor(2, () -> !all("max3.png").isEmpty());
		click("ok");
		shows(P.class);
		assertEquals("Zopi,Evan,Wong", prefs().getString("chosenOpponentsProgramNames"));
	}

	@Test
	void menuPlayOpensTheOpponentsChoiceWhoseBackStoresAndReturns() {
		startSetUp();
		click("go_to_play_ch");
		waitFor(5, () -> !all("back_home_narrow").isEmpty());
		// Tapping a chosen opponent drops it, and Back stores the two that remain even though
		// three are needed to play.
		click("Evan");
		click("back_home_narrow");
		shows(ScreenMM.class);
		assertEquals("Zopi,Wong", prefs().getString("chosenOpponentsProgramNames"));
		click("gear");
		shows(ScreenSettings.class);
	}

	@Test
	void settingsEditsNameAndAvatarAndComesBack() {
		startSetUp();
		click("gear");
		shows(ScreenSettings.class);
		click("edit");
		shows(ScreenInputName.class);
		click(TextField.class);
		// Three backspaces erase Ann and two spaces follow; the blank name is stored as Me.
		type("\b\b\b  ");
		click("ok_narrow");
		shows(ScreenSettings.class);
		assertEquals("Me", prefs().getString("playerScreenName"));
		click("Ted");
		waitFor(5, () -> !all("back_narrow").isEmpty());
		// Tapping the chosen tile again leaves no avatar, which Back stores as generic.
		click("Ted");
		click("back_narrow");
		shows(ScreenSettings.class);
		assertEquals("generic", prefs().getString("chosenSelfAvatarProgameName"));
		click("back_home_narrow");
		shows(ScreenMM.class);
	}

	@Test
	void settingsLanguageSwapsWordsAndPanelsOpenAndClose() throws InterruptedException {
		startSetUp();
		click("gear");
		shows(ScreenSettings.class);
		click("english_eng");
		assertEquals("eng", prefs().getString("lang"));
		assertFalse(all("your_name_eng").isEmpty());
		assertFalse(all("word_game_name_eng_ss50.png").isEmpty());
		click("show_scoring_method_button_eng_ss50.png");
		click("x_button_ss50.png");
		assertTrue(all("scoring_method_eng_ss50.png").isEmpty());
		click("simplified_chinese");
		assertEquals("chs", prefs().getString("lang"));
		assertFalse(all("your_name_ch").isEmpty());
		click("show_scoring_method_button_ch_ss50.png");
		assertFalse(all("scoring_method_chs_ss50.png").isEmpty());
		click("x_button_ss50.png");
		click("show_all_the_cards_button_ss50.png");
		assertFalse(all("all_the_cards_ss50.png").isEmpty());
		click("x_button_ss50.png");
		assertTrue(all("all_the_cards_ss50.png").isEmpty());
		click("traditional_chinese");
		click("english_eng");
		// The second start on the same folder passes no pairs, so Run keeps the preferences file
		// the game wrote and the English choice is read back.
		Run.stop();
		start(dir);
		shows(ScreenMM.class);
		assertFalse(all("go_to_play_eng").isEmpty());
	}

	/**
	 * Calls nextScreen on the render thread; the null return only satisfies Callable.
	 */
	private static void next(V.screenNames from, V.screenNames fromFrom) {
		on(() -> {
			game.nextScreen(from, fromFrom);
			return null;
		});
	}

	@Test
	void nextScreenGoesWhereTheStoredStateAndTheOriginSay() {
		startSetUp();
		// The set-up already stores an own avatar, so leaving the name input opens the opponents
		// choice.
		next(V.screenNames.inputName, null);
		waitFor(5, () -> ScreenChoosa.isChooseOppo && screen() instanceof ScreenChoosa);
		next(V.screenNames.chooseAvatarOppo, V.screenNames.settings);
		shows(ScreenSettings.class);
		// Preferences are changed between calls, so what is stored picks the branch nextScreen
		// takes.
		prefs().remove("chosenSelfAvatarProgameName");
		next(V.screenNames.splash, null);
		waitFor(5, () -> ScreenChoosa.isChooseSelf && screen() instanceof ScreenChoosa);
		prefs().putBoolean("playerScreenNameIsSet", false);
		next(V.screenNames.splash, null);
		shows(ScreenInputName.class);
	}

	@Test
	void testScreensLinkToEachOther() {
		startSetUp();
		// goToT1 is called directly on the render thread; OK on each test screen then opens the
		// other.
		on(() -> {
			game.goToT1();
			return null;
		});
		shows(ScreenT1.class);
		click("ok");
		shows(ScreenT2.class);
		click("ok");
		shows(ScreenT1.class);
	}
}
