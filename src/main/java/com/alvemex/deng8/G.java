/*
 * Game entry point and screen router. create loads preferences, runs V and AV setup and resolves
 * the saved language. It also builds the shared skins, tiled drawables and loading label style,
 * creates the main-menu, name-input, avatar-choice and settings screens once, seeds per-avatar
 * score entries, and shows the splash screen. Screens advance through nextScreen: the
 * five-argument form shows a grey overlay and loading label, then after nextScreenWaitTime seconds
 * either jumps to a named screen or lets the two-argument form choose the next one from where the
 * user came. Static fields such as lang, the skins and the loading style are shared state that
 * other classes read.
 */
package com.alvemex.deng8;

import MelmeRex.LActor;
import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.TopAV;
import MelmeRex.TopV;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.TiledDrawable;
import com.badlogic.gdx.utils.Timer;
import com.alvemex.deng8.screens.P;
import com.alvemex.deng8.screens.ScreenChoosa;
import com.alvemex.deng8.screens.ScreenInputName;
import com.alvemex.deng8.screens.ScreenMM;
import com.alvemex.deng8.screens.ScreenSettings;
import com.alvemex.deng8.screens.ScreenSplash1;
import com.alvemex.deng8.screens.ScreenT1;
import com.alvemex.deng8.screens.ScreenT2;

import java.util.ArrayList;

public class G extends Game {
	
	
	private static final String tag = "G" ;
	private Sound switchScreenSound ;
	
	private static void log(String s) {	
  	LG.s(tag, s) ;
  }
	
	// Languages =============================================================
	public static final String defaultLang = "cht" ;
	public static final String langCht = "cht" ;
	public static final String langChs = "chs" ;
	public static final String langCh = "ch" ;
	public static final String langEng = "eng" ;
	public static String lang ;
	
	/**
	 * Stores the language both in the static field and in preferences, and flushes at once so the
	 * choice survives a restart.
	 */
	public void setLang(String newLang) {
	  lang = newLang;
	  getPR().putString(TopV.pkLang, newLang);
	  flushPR() ;
	}
	
	/**
	 * True for any of the three Chinese codes. lang must already be set, which create does,
	 * because these helpers call equals on it.
	 */
	public static boolean isCh() {
	  return ( lang.equals(langCht) || lang.equals(langChs) || lang.equals(langCh) );
	}
	 
	public static boolean isEng() {
	  return lang.equals(langEng);
	}
	
	public static boolean isCht() {
	  return lang.equals(langCht) ;
	}
	
	public static boolean isChs() {
	  return lang.equals(langChs) ;
	}
	
	
	// PR ====================================================================
	protected Preferences PR  ;
	
	public Preferences getPR() {
		return PR ;
	}
	
	public void flushPR() {
		PR.flush();
	}
	
	// screen ====================================================================
  protected static int screenW, screenH ;

	
	public static final String[] CN_ = new String[] {
		
		"11a", "11b", "12a", 
		"13a", "13b", "14a", 
		"15a", "15b", "16a", 
		"16b", "22a", "22b", 
		"23a", "24a", "25a",
		"26a", "33a", "33b", 
		"34a", "35a", "36a",
 		"44a", "44b", "45a",
		"46a", "46b", "55a",
		"55b", "56a", "56b",
		"66a", "66b"
	};
	
	
	public static boolean isJS = false ;
	public static int jsCounter = 0 ;
	public static int jsCounterMax = 11138 ;
	
	
	// skin & styles ==========================================================
	public static Skin generalSkin, generalButtonSkin ;
	public static TiledDrawable tidBigScreenGrey, tidWhite, tidTrans ;
	
	
	// animation =============================================================
	public static float jsWaitTime = 1.0f ;
	public static boolean animateSplash = false ;
	
	// loading text ==========================================================
	private BitmapFont bmfLoading ; 
	public static Label.LabelStyle lsloading ;
	public static String wordLoading ;
	public static float nextScreenWaitTime ;
	
	// actions =============================================================
	public static boolean generalBus ;
	
	// platform dependent =============================================================
	private static PlatformResolver pResolver = null;
	
	// screens ===============================================================
	private ScreenMM screenMM ;
	private ScreenInputName screenInputName ;
	private ScreenSettings screenSettings ;
	private ScreenChoosa screenChoosa ;
	
	
	// ======================================================================
	private Gal gal ;
	
	@Override
	public void create () {
		
		screenW = Gdx.graphics.getWidth() ;
		screenH = Gdx.graphics.getHeight() ;
		
		log(" - - - - - - - - - - - - - - - - - - - mssi = " + LG.getMSSI()) ;
		
		// Preferences are loaded first because the optional clear, the language lookup and the
		// score seeding below all read or write them.
		PR = Gdx.app.getPreferences(V.PREFERENCES_FILE_NAME) ;
		
		if (V
				.whenProgramLoads_clearReplayRelatedPreferencesValuesExceptNamesOfTheFourPlayers) Gal.clearReplayRelatedPreferencesValuesExceptNamesOfTheFourPlayers(PR) ;
		
		// V and AV are initialised before anything below reads V text sizes or calls
		// AV.getAllAvaNip.
		V.ini() ;
		AV.ini() ;
		
		// Older stored forms are mapped to the short codes; for example, "langEng" becomes "eng".
		// A missing key yields an empty string, and setLang then stores the default "cht".
		lang = getPR().getString(TopV.pkLang);
		if (lang.equals("langEng")) lang = langEng ;
		if (lang.equals("langCht")) lang = langCht ;
		if (lang.equals("langChs")) lang = langChs ;
		if (lang == null || lang.equals(""))
		{
			setLang(G.defaultLang); // initial default language
		}
		
		generalBus = false ;
		nextScreenWaitTime = .2f ;
		
		gal = new Gal();
		
		generalSkin = LGen.genSkin("img/general.pack") ;
		TopV.generalSkin = generalSkin ;
		
		// generalBus is set to false just above, so the skin name built from LG.getMSSI() is used;
		// for example, an mssi of 2 gives "bn/button_techno_common_ss2.pack".
		if (generalBus) {
			generalButtonSkin =
					LGen.genSkin("bn/button_techno_common_biggest.pack") ;
		} else {
			generalButtonSkin =
					LGen.genSkin("bn/button_techno_common_ss" + LG.getMSSI() + ".pack") ;
		}
		
		tidWhite = new TiledDrawable(generalSkin.getRegion("white")) ;
		tidTrans = new TiledDrawable(generalSkin.getRegion("trans")) ;

		wordLoading = "Loading . . .";
		
		tidBigScreenGrey = new TiledDrawable(generalSkin.getRegion("transgrey95")) ;
		
		bmfLoading = LGen.genBMF("junegull_white_outlined_" + 
				V.getGenericTextSize("extra large"), false, null) ;
		lsloading = new Label.LabelStyle(bmfLoading, Color.WHITE) ;
		
		// These four screens are built once and reused. The splash, T1, T2 and play screens are
		// created fresh on each visit.
		screenMM = new ScreenMM(this) ;
		screenInputName = new ScreenInputName(this) ;
		screenChoosa = new ScreenChoosa(this) ;
		
		screenSettings = new ScreenSettings(this) ;
		
		ArrayList<String> allNipsPlusSelf_ = AV.getAllAvaNip() ;
		allNipsPlusSelf_.add("self") ; // include the player's own entry
		
		boolean needToFlushPR = false ; 
		
		// For every nip whose created flag is unset, this seeds the score with
		// V.originalAvatarScore and zeroes hands played and hands won. It flushes once at the last
		// index, and only if something was written. The list always holds "self", so that last
		// index is always reached.
		for (int i = 0; i < allNipsPlusSelf_.size(); i++) {

			String nip = allNipsPlusSelf_.get(i);
			
			boolean scoreMattersAreCreated = getPR().getBoolean(TopAV.gpk_avatarScoreMattersAreCreated(nip)) ;
			if (!scoreMattersAreCreated) {
				PR.putBoolean(TopAV.gpk_avatarScoreMattersAreCreated(nip), true) ;
				PR.putInteger(TopAV.gpk_avatarScore(nip), V.originalAvatarScore) ;
				PR.putInteger(TopAV.gpk_avatarQoHandsPlayed(nip), 0) ;
				PR.putInteger(TopAV.gpk_avatarQoHandsWon(nip), 0) ;
				needToFlushPR = true ;
			}
			
			if (i == allNipsPlusSelf_.size()-1 && needToFlushPR) {
				PR.flush() ;
			}
		}
		
		// Unlike the seeding loop, this overwrites every nip's stats whatever the created flag
		// says, then flushes at the last element.
		if (V.resetAllScoresInPreferences) {
			for (int a = 0; a < allNipsPlusSelf_.size(); a++) {
				String nip = allNipsPlusSelf_.get(a);
				PR.putInteger(TopAV.gpk_avatarScore(nip), V.originalAvatarScore) ;
				PR.putInteger(TopAV.gpk_avatarQoHandsPlayed(nip), 0) ;
				PR.putInteger(TopAV.gpk_avatarQoHandsWon(nip), 0) ;	
				
				if (a == allNipsPlusSelf_.size()-1) {
					PR.flush() ;
				}
			}
		}

		// The splash screen is shown first; routing then starts from nextScreen with from_screen
		// set to splash.
		this.setScreen(new ScreenSplash1(this));
	}
	
	/**
	 * Every goTo method increments jsCounter and switches screens only while the counter stays
	 * below jsCounterMax (11138). Otherwise the current screen stays as it is.
	 */
	public void goToT1() {
		jsCounter++;
    if (jsCounter >= jsCounterMax) {
    	
    } else {
      this.setScreen(new ScreenT1(this)) ;
    }
	}
	
	public void goToT2() {
		jsCounter++;
    if (jsCounter >= jsCounterMax) {
    	
    } else {
      this.setScreen(new ScreenT2(this)) ;
    }
	}
	
	public void goToMM() {
		jsCounter++;
    if (jsCounter >= jsCounterMax) {
    	
    } else {
      this.setScreen(screenMM) ;
    }
	}

	public void goToSettings() {
		jsCounter++;
    if (jsCounter >= jsCounterMax) {
    	
    } else {
    	this.setScreen(screenSettings) ;
    }
	}
	
	public void goToPlay(boolean is_replay) {
		jsCounter++ ;
    if (jsCounter >= jsCounterMax) {
    	
    } else {
    	this.setScreen(new P(this, is_replay) ) ;
    }
	}
	
	/**
	 * The static origin is set before setScreen because the screen instance is reused, and
	 * Game.setScreen calls its show right away, where that value is read.
	 */
	public void goToInputName(V.screenNames from_screen) {
		jsCounter++;
    if (jsCounter >= jsCounterMax) {
    	
    } else {
    	ScreenInputName.fromFromScreen = from_screen ;
    	this.setScreen(screenInputName) ;
    }
	}
	
	/**
	 * The kind and the origin are static fields on ScreenChoosa, set before setScreen so that show
	 * on the shared instance sees the self or oppo mode for this visit.
	 */
	public void goToChooseAvatar(String choose_avatar_kind, V.screenNames from_screen) {
		jsCounter++;
    if (jsCounter >= jsCounterMax) {
    	
    } else {
    	ScreenChoosa.fromFromScreen = from_screen ;
    	ScreenChoosa.chooseAvatarKind = choose_avatar_kind ;
    	this.setScreen(screenChoosa) ;
    }
	}
	
	/**
	 * Only a non-empty saved nip counts as chosen.
	 */
	public boolean selfAvatarisChosen() {
		return !PR.getString(TopV.pkChosenSelfAvatarNip, "").equals("") ;
	}
	
	
	/**
	 * Brings the overlay and label to the front, then runs the switch after nextScreenWaitTime
	 * (0.2 s from create). A non-null justGoHere goes straight to that screen, and a value it does
	 * not match switches nothing. A null justGoHere defers to the routing overload, using
	 * from_screen and from_from_screen.
	 */
	public void nextScreen(Image big_grey_screen, Label word_loading, 
			final V.screenNames justGoHere, final V.screenNames from_screen, 
			final V.screenNames from_from_screen) {
		
		LActor.showAndBringToFront(big_grey_screen, word_loading) ;
		
		playSwitchScreenSound() ;
	  
		Timer.schedule(new Timer.Task(){

			@Override
			public void run() {
				
				if (justGoHere != null) {
					
					if (justGoHere == V.screenNames.play_no_replay) {
						goToPlay(false) ;
					}
					
					else if (justGoHere == V.screenNames.play_replay) {
						goToPlay(true) ;
					}
					
					else if (justGoHere == V.screenNames.inputName) { 
						goToInputName(from_screen) ;
					}
					
					else if (justGoHere == V.screenNames.settings) { 
						goToSettings() ;
					}
					
					else if (justGoHere == V.screenNames.chooseAvatarSelf) { 
						goToChooseAvatar("self", from_screen) ;
					}
					
					else if (justGoHere == V.screenNames.chooseAvatarOppo) { 
						goToChooseAvatar("oppo", from_screen) ;
					}
					
					else if (justGoHere == V.screenNames.mm) { 
						goToMM() ;
					}
					
				} else {
					
					nextScreen(from_screen, from_from_screen) ;
				}
			}
			
  	}, nextScreenWaitTime);
	}
	
	/**
	 * Chooses the next screen from where the user was, and for some origins from where they came
	 * before that. Example: from splash, with a screen name set and a self avatar saved, it goes
	 * to the main menu, unless V.screenAfterSplashIsAlwaysMM already forced that. From the name
	 * input, self-avatar or oppo-avatar screen, an earlier settings visit sends the user back to
	 * settings. Otherwise the flow runs name, then self avatar, then opponents, then a play
	 * session without replay.
	 */
	public void nextScreen(V.screenNames from_screen, V.screenNames from_from_screen) { 
		
		if (from_screen == V.screenNames.splash) {
			
			if (V.screenAfterSplashIsAlwaysMM) {
				goToMM() ;
			} else if (!PR.getBoolean(TopV.pkPlayerScreenNameIsSet)) {
				goToInputName(V.screenNames.splash) ;
			} else { // user screen name is set
				
				if (!selfAvatarisChosen()) {
					goToChooseAvatar("self", from_screen) ;
				} else {
					goToMM() ;
				}
			}
		} 
		
		else if (from_screen == V.screenNames.inputName) {
			
			if (from_from_screen == V.screenNames.settings) {
				goToSettings() ;
			} 
			
			else {
				
				if (selfAvatarisChosen()) {
					goToChooseAvatar("oppo", from_screen) ;
				} else {
					goToChooseAvatar("self", from_screen) ;
				}
			}
		}
		
		else if (from_screen == V.screenNames.chooseAvatarSelf) {
			
			if (from_from_screen == V.screenNames.settings) {
				
				goToSettings() ;
			} 
			
			else goToChooseAvatar("oppo", from_screen) ;
		} 
		
		else if (from_screen == V.screenNames.chooseAvatarOppo) {
			
			if (from_from_screen == V.screenNames.settings) {
				
				goToSettings() ;
			} 
			
			else goToPlay(false) ;
		}
	}
	
	public void setGal(Gal gal_) {
		gal = gal_ ;
	}
	
	public Gal getGal() {
		return gal ;
	}

	/**
	 * Keeps the static screen size current so screens built after a resize read the new
	 * dimensions.
	 */
	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
		screenW = width ;
		screenH = height ;
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
	}

	/**
	 * Stays null until setPlatformResolver is called from outside this class.
	 */
	public static PlatformResolver getPlatformResolver() {
		return pResolver;
	}
	public static void setPlatformResolver(PlatformResolver pResolver_) {
		pResolver = pResolver_;
	}
	
	public static void playSwitchScreenSound() {
	
		
	}
	
	/**
	 * Only the loading font is released here. The guard covers a dispose that comes before create
	 * has built the font.
	 */
	@Override
	public void dispose() {
	  
		if (V.showLmDispose) log(V.lmDispose) ;
		
		if (bmfLoading != null) {
		  bmfLoading.dispose();
		}
	}

	
}
