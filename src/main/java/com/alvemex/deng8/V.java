/*
 * Holds the layout and asset settings for a four-station card game built on libGDX, together with
 * static lookups that turn an object-kind string into an image path, pixel sizes, an offset, a
 * text size or a text scale. Each lookup calls LG.getMSSI() on every call and walks ranges in
 * steps of ten, so results always follow the current value and nothing is cached. Kinds are
 * matched with equals against the constants declared here or against a few literals, and a kind
 * that matches nothing gets that lookup's default. The public static non-final fields act as
 * shared game-wide flags and settings. screenW and screenH stay 0 until ini() runs.
 */
package com.alvemex.deng8;

import MelmeRex.LG;
import MelmeRex.TopV;

import com.badlogic.gdx.Gdx;

import java.util.HashMap;

public class V extends TopV {
	/**
	 * Tag that log passes to LG.s with every message.
	 */
	private static final String tag = "V";
	public static final String game_name = "game_name";
	public static final String pick_3_opponents = "pic_3_opponents";
	public static final String your_name = "your_name";
	public static final String your_pic = "your_pic";
	public static final String select_your_picture = "select_your_picture";
	public static final String settingsSectionsBackground = "settingsSectionsBackground";
	private static void log(String s) {LG.s(tag,s);}
	/**
	 * Builds a new map on each call with exactly two entries, under LG.UVS and LG.SCALE, and
	 * stores both values as strings, so callers must parse them. For example, SUNRAY gives UVS "0"
	 * and scale "2", and "sT" gives "0" and ".49". The empty name and any unmatched name both get
	 * "1" and "1". Because objectName.equals is called directly, a null name throws
	 * NullPointerException.
	 */
	public static HashMap<String, String> getObjectToScreenSizeRatio(String objectName) {
		HashMap<String, String> ro = new HashMap<String, String>();
		if (objectName.equals(CENTER_CIRCLE)) {
			ro.put(LG.UVS, "1");
			ro.put(LG.SCALE, ".6");
		} else if (objectName.equals(V.SUNRAY)) {
			ro.put(LG.UVS, "0");
			ro.put(LG.SCALE, "2");
		} else if (objectName.equals("sL")) {
			ro.put(LG.UVS, "1");
			ro.put(LG.SCALE, ".7");
		} else if (objectName.equals("sR")) {
			ro.put(LG.UVS, "1");
			ro.put(LG.SCALE, ".7");
		} else if (objectName.equals("sT")) {
			ro.put(LG.UVS, "0");
			ro.put(LG.SCALE, ".49");
		} else if (objectName.equals("sB")) {
			ro.put(LG.UVS, "0");
			ro.put(LG.SCALE, ".56");
		} else if (objectName.equals("")) {
			ro.put(LG.UVS, "1");
			ro.put(LG.SCALE, "1");
		} else {
			ro.put(LG.UVS, "1");
			ro.put(LG.SCALE, "1");
		}
		return ro;
	}
	public static final String AVATAR_FRAME = "avatar frame";
	public static final String AVATAR_PIC = "avatar pic";
	public static final String AVATAR_ALL = "avatar all";
	public static final String SCREEN_BACKGROUND = "screen_background";
	public static final String TABLE_BACKGROUND = "table_background";
	public static final String CENTER_CIRCLE = "centered circle";
	public static final String CARDS = "card";
	public static final String CARD_NOT_PLAYABLE = "card not playable";
	public static final String CHIPS_SMALL = "chips small";
	public static final String DIGIT_CHOOSER = "value chooser";
	public static final String SUNRAY = "sunray";
	public static final String POW = "imPow";
	public static final String CUR_PCD_DISP = "cur pcd disp";
	public static final String X_BUTTON = "x button";
	public static final String FUSE_CORNER_PIC = "fuse corner";
	public static final String FUSE_SIDE_WIDTH = "fuse side";
	public static final String GAME_FLOW_ARROW = "game flow arrow";
	public static final String SPRITE_RESUME_BUTTON = "sprite resume button";
	public static final String IMAGE_PAUSE_BUTTON = "pause button";
	public static final String REPLAY_FLASHER = "REPLAY_FLASHER";
	public static final String IMB_SHOW_SCORING_METHOD = "IMB_SHOW_SCORING_METHOD";
	
	public static final String PREFERENCES_FILE_NAME = "deng_preferences";
	public static final String NOT_ALL_IN_CHINESE = "NOT_ALL_IN_CHINESE";
	public static final String UNFINISHED_HAND_AVAILABLE_LETS_CONTINUE = "unfinished hand available lets continue";
	public static final String START_BN = "start bn";
	public static final String AVATAR_PIC_OFFSET_WITHIN_FRAME = "avatar pic offset within frame";
	public static final String AVATAR_PLAYER_NAME = "avatar player name";
	public static final String AVATAR_HAND_SCORE = "avatar hand handScore";
	public static final String go_to_play_bn = "go_to_play";
	public static final String gameTitle = "Tilted Nail";
	public static final float initialTTL = 9.8f;
	public static final float aiDelayMin = .05f, aiDelayMax = .8f;
	/**
	 * Copied from Gdx.graphics by ini(). Both stay 0 before that call.
	 */
	public static int screenW, screenH;
	public static boolean resetAllScoresInPreferences = false, isTesting = false, isTestingAi = false;
	public static boolean station0UsesAi = false;
	public static boolean screenAfterSplashIsAlwaysMM = false;
	public static float UNASSIGNED_hardset_aiDelay = 1;
	/**
	 * Starts equal to UNASSIGNED_hardset_aiDelay, so comparing against that field tells whether a
	 * delay has been set.
	 */
	public static float hardset_aiDelay = UNASSIGNED_hardset_aiDelay;
	public static boolean flipAllCardsUp = false;
	public static boolean playSound = true;
	public static float whenTestingAi_outCardDelay = 1f; 
	public static int UNASSIGNED_hardset_stationNumber_to_start_hand = 9999;
	/**
	 * Starts at the 9999 sentinel in UNASSIGNED_hardset_stationNumber_to_start_hand, so comparing
	 * against that field tells whether a starting station has been set.
	 */
	public static int hardset_stationNumber_to_start_hand = UNASSIGNED_hardset_stationNumber_to_start_hand;
	public static boolean whenProgramLoads_clearReplayRelatedPreferencesValuesExceptNamesOfTheFourPlayers = false;
	public static boolean hasSunray = false;
	public static boolean showLmGenerally = false;
	public static boolean showLmHide = false;
	public static boolean showLmDispose = false;
	public static String lmShow = "show()";
	public static String lmHide = "hide()";
	public static String lmDispose = "dispose()";

	public static int qoPlayers = 4;
	public static boolean putPlayScreenResumeButtonAtLowerRightOfScreen = true;
	public static int originalAvatarScore = 100000;
	/**
	 * Computed once at class initialization as 100000 * 1.01f = 101000.0. Assigning
	 * originalAvatarScore later does not update it.
	 */
	public static float yernCutOffScore = originalAvatarScore*1.01f;
	public static boolean loopGame = false;
	public static int loopGameForThisManyTimes = 40;
	public static int loopGameHandDelay = 19;
	public static enum screenNames {splash,inputName, chooseAvatarSelf, chooseAvatarOppo, play_no_replay, play_replay, settings,mm}
	public static enum chooseAvatarKind { self,oppo	}
	/**
	 * Read by detImagePath and getDimensions. A value of 1 uses folder img/ and a value of 2 uses
	 * img_card_version_2/, and both get the same card sizes because getDimensions tests
	 * cardVersion <= 2. Any other value gives the card an empty folder and base in the path, and
	 * sizes of {0, 0}.
	 */
	public static int cardVersion = 2;
	public static int civOffset = 0;
				
	public static String UNFILLED_replayStringValue = "";
	public static enum ImbPauseLocation {leftOfStation0,upperRightOfScreen,lowerRightOfScreen}
	public static ImbPauseLocation imbPauseLocation = ImbPauseLocation.lowerRightOfScreen;
	
	public static enum PlayYumPrefixes {p,y}
	
	public static boolean pauseGreyScreenUsesWindow = false;
	
	public static boolean useManyTimers = false;
	public static boolean runTest1Quick = false;

	/**
	 * The gpk_ methods return fixed preference key names for a stored replay. The two per-station
	 * methods append the station number to their fixed prefix.
	 */
	public static String gpk_replay_namesOfTheFourPlayers() {
		return "replay_nameOfTheFourPlayers";
	}
	public static String gpk_replay_gameFlowsClockWise()	{
		return "replay_gameFlowsClockWise";
	}
	public static String gpk_replay_stationNumberThatStartedTheHand()	{
		return "replay_stationNumberThatStartedTheHand";
	}
	public static String gpk_replay_stationNumberThatWonTheHand()	{
		return "replay_stationNumberThatWonTheHand";
	}
	public static String gpk_replay_first_curPCD()	{
		return "replay_first_curPCD";
	}
	/**
	 * For example, stationNumber 2 gives "replay_holdCardsForStationNumber2". No range check is
	 * made, so any int, including negatives, produces a key.
	 */
	public static String gpk_replay_holdCardsForStationNumber(int stationNumber)	{
		return "replay_holdCardsForStationNumber"+stationNumber;
	}
	public static String gpk_replay_outedCardsByStationNumber(int stationNumber)	{
		return "replay_outedCardsByStationNumber" + stationNumber;
	}
	/**
	 * Returns 8 unless objectKind is settingsSectionsBackground and mssi lies from 31 to 90. In
	 * that case the result is 10 for mssi 31 to 40 and 12 for 41 to 90. For example, mssi 55 gives
	 * 12, while mssi 95 gives 8 because no inner band matches.
	 */
	public static int detCornerInt(String objectKind) {
		int ro = 8;
		int mssi = LG.getMSSI();
		// The whole condition holds exactly when mssi > 30, since mssi > 30 already implies the
		// other two tests.
		if (		true
				&&  mssi>10
				&&  mssi>20
				&&  mssi>30
				){
			if (mssi<=40) {	if (objectKind.equals(settingsSectionsBackground)) {ro = 10;}
			} else if (mssi<=50) { if (objectKind.equals(settingsSectionsBackground)) {ro = 12;}
			} else if (mssi<=60) { if (objectKind.equals(settingsSectionsBackground)) {ro = 12;}
			} else if (mssi<=70) { if (objectKind.equals(settingsSectionsBackground)) {ro = 12;}
			} else if (mssi<=80) { if (objectKind.equals(settingsSectionsBackground)) {ro = 12;}
			} else if (mssi<=90) { if (objectKind.equals(settingsSectionsBackground)) {ro = 12;}
			}
		}
		return ro;
	}
	/**
	 * Starts at 1, and only START_BN in the 31 to 40 and 41 to 50 bands changes it, to 4. Every
	 * other band's START_BN test leaves ro at 1, as do all other button names and any mssi above
	 * 100.
	 */
	public static int getWhiteOutlineButtonLineWidth(String buttonName) {
		int ro = 1;
		int mssi = LG.getMSSI();
		if (mssi<=10) {
			if (buttonName.equals(START_BN)) {
			}
		} else if (mssi<=20) {
			if (buttonName.equals(START_BN)) {
			}
		} else if (mssi<=30) {
			if (buttonName.equals(START_BN)) {
			}
		} else if (mssi<=40) {
			if (buttonName.equals(START_BN)) {
				ro=4;
			}
		} else if (mssi<=50) {
			if (buttonName.equals(START_BN)) {
				ro=4;
			}
		} else if (mssi<=60) {
			if (buttonName.equals(START_BN)) {
			}
		} else if (mssi<=70) {
			if (buttonName.equals(START_BN)) {
			}
		} else if (mssi<=80) {
			if (buttonName.equals(START_BN)) {
			}
		} else if (mssi<=90) {
			if (buttonName.equals(START_BN)) {
			}
		} else if (mssi<=100) {
			if (buttonName.equals(START_BN)) {
			}
		}
		return ro;
	}
	/**
	 * The four station kinds return fixed .png paths that ignore both forGdx_atlas and MSSI. Every
	 * other kind gets folder + base + "_ss" + mssi + ext. For example, CARDS with cardVersion 2,
	 * mssi 40 and forGdx_atlas true gives "img_card_version_2/deng_card_ss40.pack". An unmatched
	 * kind keeps an empty folder and base, giving for example "_ss40.png".
	 */
	public static String detImagePath(String objectKind, boolean forGdx_atlas) {
		String s = "";
		if (objectKind.equals("sL")) {
			s = "img/station.left.normal.png";
		} else if (objectKind.equals("sT")) {
			s = "img/station.top.normal.png";
		} else if (objectKind.equals("sR")) {
			s = "img/station.right.normal.png";
		} else if (objectKind.equals("sB")) {
			s = "img/station.bottom.normal.png";
		} else {
			String folder = "";
			String base = "";
			String ext = ".png";
			// The extension is picked here, before the size suffix is put in front of it at the
			// end of this branch. As a result the atlas and the image for the same kind differ
			// only in .pack versus .png.
			if (forGdx_atlas) {ext = ".pack";}
			if (objectKind.equals(AVATAR_ALL)) {
				folder = "img_avatar/";
				base = "avatar";
			} else if (objectKind.equals(SCREEN_BACKGROUND)) {
				folder = "img/";
				base = "screen_bg";
			} else if (objectKind.equals(TABLE_BACKGROUND)) {
				folder = "img/";
				base = "table_bg";
			} else if (objectKind.equals(CENTER_CIRCLE)) {
				folder = "img/";
				base = "center_circle";
			} else if (objectKind.equals(CARDS)) {
				if (cardVersion==1) {
					folder = "img/";
					base = "deng_card";
				} else if (cardVersion==2) {
					folder = "img_card_version_2/";
					base = "deng_card";
				}
			} else if (objectKind.equals(CARD_NOT_PLAYABLE)) {
				folder = "img/";
				base = "card_not_playable";
			} else if (objectKind.equals(CHIPS_SMALL)) {
				folder = "img_chips/";
				base = "chips_small";
			} else if (objectKind.equals(CUR_PCD_DISP)) {
				folder = "img/";
				base = "curPCDDisp";
			} else if (objectKind.equals(DIGIT_CHOOSER)) {
				folder = "img_digit_chooser/";
				base = "digit_chooser";
			} else if (objectKind.equals(FUSE_CORNER_PIC)) {
				folder = "img_fuse/";
				base = "fuse_corners";
			} else if (objectKind.equals(GAME_FLOW_ARROW)) {
				folder = "img_game_flow_arrow/";
				base = "game_flow_arrow";
			} else if (objectKind.equals(POW)) {
				folder = "img/";
				base = "pow";
			} else if (objectKind.equals(SUNRAY)) {
				folder = "img/";
				base = "sun_ray_v1";
			} else if (objectKind.equals(X_BUTTON)) {
				folder = "bn/";
				base = "x_button";
			} else if (objectKind.equals("hand starter puck")) {
				folder = "img_puck/";
				base = "hand_starter_puck";
			}
			
			 // Calls LG.getMSSI() again rather than reusing a stored value, so the suffix reflects
			 // the value at the time of this call.
			 ext = "_ss"+LG.getMSSI()+ext;
			s = folder + base + ext;
		}
		return s;
	}
	/**
	 * Only AVATAR_PIC_OFFSET_WITHIN_FRAME has a nonzero offset, and only for mssi 31 to 90. Each
	 * offset is half the gap between the AVATAR_FRAME and AVATAR_PIC sizes in getDimensions,
	 * rounded down. At mssi 40: (124 - 109) / 2 = 7. At mssi 90: (298 - 268) / 2 = 15. Change the
	 * offsets together with those sizes.
	 */
	public static int[] getPositionOffset(String objectKind) {
		int[] ro = { 0, 0 }; 
		int mssi = LG.getMSSI();
		if (mssi<=10) {
			if (objectKind.equals(V.AVATAR_PIC_OFFSET_WITHIN_FRAME)) {
				ro[0] = 0;
				ro[1] = 0;
			}
		} else  if (mssi<=20) {
			if (objectKind.equals(V.AVATAR_PIC_OFFSET_WITHIN_FRAME)) {
				ro[0] = 0;
				ro[1] = 0;
			}
		} else  if (mssi<=30) {
			if (objectKind.equals(V.AVATAR_PIC_OFFSET_WITHIN_FRAME)) {
				ro[0] = 0;
				ro[1] = 0;
			}
		} else  if (mssi<=40) {
			if (objectKind.equals(V.AVATAR_PIC_OFFSET_WITHIN_FRAME)) {
				ro[0] = 7;
				ro[1] = 7;
			}
		} else if (mssi<=50) {
			if (objectKind.equals(V.AVATAR_PIC_OFFSET_WITHIN_FRAME)) {
				ro[0] = 9;
				ro[1] = 9;
			}
		} else if (mssi<=60) {
			if (objectKind.equals(V.AVATAR_PIC_OFFSET_WITHIN_FRAME)) {
				ro[0] = 10;
				ro[1] = 10;
			}
		} else if (mssi<=70) {
			if (objectKind.equals(V.AVATAR_PIC_OFFSET_WITHIN_FRAME)) {
				ro[0] = 11;
				ro[1] = 11;
			}
		} else if (mssi<=80) {
			if (objectKind.equals(V.AVATAR_PIC_OFFSET_WITHIN_FRAME)) {
				ro[0] = 13;
				ro[1] = 13;
			}
		} else if (mssi<=90) {
			if (objectKind.equals(V.AVATAR_PIC_OFFSET_WITHIN_FRAME)) {
				ro[0] = 15;
				ro[1] = 15;
			}
		}
		return ro; 
	}	
	/**
	 * Returns a new two-element array that stays {0, 0} for mssi 30 or below, for mssi above 90,
	 * and for any kind not listed in the band. Square kinds set both entries to the same number.
	 * CARDS sets two different numbers whose ratio stays close to 3.72 in every band: 212 / 57,
	 * 268 / 72 and 517 / 139 all round to 3.72. Keep that ratio if new card sizes are added.
	 */
	public static int[] getDimensions(String objectKind) {
		int ro[] = { 0, 0 }; 
		int mssi = LG.getMSSI();
		if (mssi<=10) {
			if (				
					   objectKind.equals(V.CARDS)
					) {
				ro[0] = 0;
				ro[1] = 0;
			}
		} else if (mssi<=20) {
			if (			
					   objectKind.equals(V.CARDS)
					) {
				ro[0] = 0;
				ro[1] = 0;
			}
		} else if (mssi<=30){
			if (				
					   objectKind.equals(V.CARDS)
					) {
				ro[0] = 0;
				ro[1] = 0;
			}
		} else if (mssi<=40){
			if (				
					   objectKind.equals(V.CARDS)
					) {
				// Card sizes are returned only when cardVersion is 2 or less. A higher version
				// leaves {0, 0}.
				if (cardVersion<=2) {
					ro[0] = 57;
					ro[1] = 212;
				}
			} else if (objectKind.equals(V.AVATAR_FRAME)) {
				ro[0] = 124;
				ro[1] = 124;
			} else if (objectKind.equals(V.AVATAR_PIC)) {
				ro[0] = 109;
				ro[1] = 109;
			} else if (objectKind.equals(V.FUSE_CORNER_PIC)) {
				ro[0] = 27;
				ro[1] = 27;
			} else if (objectKind.equals(V.FUSE_SIDE_WIDTH)) {
				// FUSE_SIDE_WIDTH uses the same {4, 4} as the 41 to 50 band. It grows by 1 per
				// band from 51 upward, up to 8 at mssi 90.
				ro[0] = 4;
				ro[1] = 4;
			} else if (objectKind.equals(SPRITE_RESUME_BUTTON)) {
				ro[0] = 96;
				ro[1] = 96;
			} else if (objectKind.equals(IMAGE_PAUSE_BUTTON)) {
				ro[0] = 56;
				ro[1] = 56;
			}
		} else if (mssi<=50){
			if (				
					   objectKind.equals(V.CARDS)
					) {
				if (cardVersion<=2) {
					ro[0] = 72;
					ro[1] = 268;
				}
			} else if (objectKind.equals(V.AVATAR_FRAME)) {
				ro[0] = 155;
					ro[1] = 155;
			} else if (objectKind.equals(V.AVATAR_PIC)) {
				ro[0] = 136;
					ro[1] = 136;
			} else if (objectKind.equals(V.FUSE_CORNER_PIC)) {
				ro[0] = 34;
					ro[1] = 34;
			} else if (objectKind.equals(V.FUSE_SIDE_WIDTH)) {
				ro[0] = 4;
					ro[1] = 4;
			} else if (objectKind.equals(SPRITE_RESUME_BUTTON)) {
				ro[0] = 120;
				ro[1] = 120;
			} else if (objectKind.equals(IMAGE_PAUSE_BUTTON)) {
				ro[0] = 70;
				ro[1] = 70;
			}
		} else if (mssi<=60){
			if (				
					   objectKind.equals(V.CARDS)
					) {
				if (cardVersion<=2) {
					ro[0] = 85;
					ro[1] = 316;
				}
			} else if (objectKind.equals(V.AVATAR_FRAME)) {
				ro[0] = 182;
					ro[1] = 182;
			} else if (objectKind.equals(V.AVATAR_PIC)) {
				ro[0] = 162;
					ro[1] = 162;
			} else if (objectKind.equals(V.FUSE_CORNER_PIC)) {
				ro[0] = 40;
					ro[1] = 40;
			} else if (objectKind.equals(V.FUSE_SIDE_WIDTH)) {
				ro[0] = 5;
					ro[1] = 5;
			} else if (objectKind.equals(SPRITE_RESUME_BUTTON)) {
				ro[0] = 141;
				ro[1] = 141;
			} else if (objectKind.equals(IMAGE_PAUSE_BUTTON)) {
				ro[0] = 82;
				ro[1] = 82;
			}
		} else if (mssi<=70){
			if (				
					   objectKind.equals(V.CARDS)
					) {
				if (cardVersion<=2) {
					ro[0] = 100;
					ro[1] = 372;
				}
			} else if (objectKind.equals(V.AVATAR_FRAME)) {
				ro[0] = 214;
					ro[1] = 214;
			} else if (objectKind.equals(V.AVATAR_PIC)) {
				ro[0] = 192;
					ro[1] = 192;
			} else if (objectKind.equals(V.FUSE_CORNER_PIC)) {
				ro[0] = 47;
					ro[1] = 47;
			} else if (objectKind.equals(V.FUSE_SIDE_WIDTH)) {
				ro[0] = 6;
					ro[1] = 6;
			} else if (objectKind.equals(SPRITE_RESUME_BUTTON)) {
				ro[0] = 166;
				ro[1] = 166;
			} else if (objectKind.equals(IMAGE_PAUSE_BUTTON)) {
				ro[0] = 96;
				ro[1] = 96;
			}
		} else if (mssi<=80){
			if (				
					   objectKind.equals(V.CARDS)
					) {
				if (cardVersion<=2) {
					ro[0] = 118;
					ro[1] = 439;
				}
			} else if (objectKind.equals(V.AVATAR_FRAME)) {
				ro[0] = 252;
					ro[1] = 252;
			} else if (objectKind.equals(V.AVATAR_PIC)) {
				ro[0] = 226;
					ro[1] = 226;
			} else if (objectKind.equals(V.FUSE_CORNER_PIC)) {
				ro[0] = 56;
					ro[1] = 56;
			} else if (objectKind.equals(V.FUSE_SIDE_WIDTH)) {
				ro[0] = 7;
					ro[1] = 7;
			} else if (objectKind.equals(SPRITE_RESUME_BUTTON)) {
				ro[0] = 195;
				ro[1] = 195;
			} else if (objectKind.equals(IMAGE_PAUSE_BUTTON)) {
				ro[0] = 113;
				ro[1] = 113;
			}
		} else if (mssi<=90){
			if (				
					   objectKind.equals(V.CARDS)
					) {
				if (cardVersion<=2) {
					ro[0] = 139;
					ro[1] = 517;
				}
			} else if (objectKind.equals(V.AVATAR_FRAME)) {
				ro[0] = 298;
					ro[1] = 298;
			} else if (objectKind.equals(V.AVATAR_PIC)) {
				ro[0] = 268;
					ro[1] = 268;
			} else if (objectKind.equals(V.FUSE_CORNER_PIC)) {
				ro[0] = 66;
					ro[1] = 66;
			} else if (objectKind.equals(V.FUSE_SIDE_WIDTH)) {
				ro[0] = 8;
					ro[1] = 8;
			} else if (objectKind.equals(SPRITE_RESUME_BUTTON)) {
				ro[0] = 230;
					ro[1] = 230;
			} else if (objectKind.equals(IMAGE_PAUSE_BUTTON)) {
				ro[0] = 133;
				ro[1] = 133;
			}
		}
		return ro; 
	} 
	/**
	 * Returns 0 for mssi 30 or below, for mssi above 90, and for any kind other than the two
	 * avatar text kinds. From 31 to 90 the player-name size rises from 20 to 28 and the hand-score
	 * size from 20 to 48. For example, mssi 65 gives 24 for the name and 32 for the score.
	 */
	public static int getTextSize(String objectKind) {
		int ro = 0; 
		int mssi = LG.getMSSI();
		if (mssi<=10) {
		} else  if (mssi<=20) {
		} else if (mssi<=30) {
		} else if (mssi<=40) {
			if (objectKind.equals(AVATAR_PLAYER_NAME)) {
				ro=20;
			} else if (objectKind.equals(AVATAR_HAND_SCORE)) {
				ro=20;
			}
				
		} else if (mssi<=50) {
			if (objectKind.equals(AVATAR_PLAYER_NAME)) {
				ro=20;
			} else if (objectKind.equals(AVATAR_HAND_SCORE)) {
				ro=24;
			}
		} else if (mssi<=60) {
			if (objectKind.equals(AVATAR_PLAYER_NAME)) {
				ro=22;
			} else if (objectKind.equals(AVATAR_HAND_SCORE)) {
				ro=28;
			}
		} else if (mssi<=70) {
			if (objectKind.equals(AVATAR_PLAYER_NAME)) {
				ro=24;
			} else if (objectKind.equals(AVATAR_HAND_SCORE)) {
				ro=32;
			}
		} else if (mssi<=80) {
			if (objectKind.equals(AVATAR_PLAYER_NAME)) {
				ro=26;
			} else if (objectKind.equals(AVATAR_HAND_SCORE)) {
				ro=40;
			}
		} else if (mssi<=90) {
			if (objectKind.equals(AVATAR_PLAYER_NAME)) {
				ro=28;
			} else if (objectKind.equals(AVATAR_HAND_SCORE)) {
				ro=48;
			}
		}
		return ro; 
	} 
	/**
	 * From mssi 21 up to 100 the scale equals the top of the band divided by 100, so 31 to 40
	 * gives 0.4 and 91 to 100 gives 1. The two lowest bands give 0.2 and 0.25. Above 100 the
	 * starting value of 0.5 is returned. Each literal has an f denominator so the division is done
	 * in float; with integer division 3/10 would be 0.
	 */
	public static float getTextScale() {
		float ro = 1/2f;
		int mssi = LG.getMSSI();
		if (mssi<=10) {
			ro = 1/5f;
		} else  if (mssi<=20) {
			ro = 1/4f;
		} else if (mssi<=30) {
			ro = 3/10f;
		} else if (mssi<=40) {
			ro = 2/5f;
		} else if (mssi<=50) {
			ro = 1/2f;
		} else if (mssi<=60) {
			ro = 3/5f;
		} else if (mssi<=70) {
			ro = 7/10f;
		} else if (mssi<=80) {
			ro = 4/5f;
		} else if (mssi<=90) {
			ro = 9/10f;
		} else if (mssi<=100) {
			ro = 1f;
		}
		return ro; 
	} 
	/**
	 * Compares scrn by reference with ==, so only the very String instance of a constant, such as
	 * V.your_name, selects a branch. An equal string built at runtime matches no branch and keeps
	 * false. Keys marked true share one Chinese variant, "ch". All other keys use "chs" or "cht"
	 * to match G.lang. Any G.lang other than "eng", "chs" or "cht" falls through to "eng".
	 */
	public static String detLangExt(String scrn) {
		boolean traditionalAndSimplifiedAreTheSame = false;
		if (scrn==go_to_play_bn) {traditionalAndSimplifiedAreTheSame = true;}
		else if (scrn==your_name) {traditionalAndSimplifiedAreTheSame = true;}
		else if (scrn==your_pic) {traditionalAndSimplifiedAreTheSame = true;}
		else if (scrn==game_name) {traditionalAndSimplifiedAreTheSame = true;}
		else if (scrn==UNFINISHED_HAND_AVAILABLE_LETS_CONTINUE) {traditionalAndSimplifiedAreTheSame = true;}
		else if (scrn==REPLAY_FLASHER) {traditionalAndSimplifiedAreTheSame = true;}
		else if (scrn==IMB_SHOW_SCORING_METHOD) {traditionalAndSimplifiedAreTheSame = true;}
		else if (scrn==pick_3_opponents) {traditionalAndSimplifiedAreTheSame = false;}
		else if (scrn==select_your_picture) {traditionalAndSimplifiedAreTheSame = false;}
		else if (scrn==NOT_ALL_IN_CHINESE) {traditionalAndSimplifiedAreTheSame = false;}
		// For example, G.lang "cht" with your_name gives "ch", while the same language with
		// pick_3_opponents gives "cht".
		if (traditionalAndSimplifiedAreTheSame){
			if (G.lang.equals("eng")) {return "eng";}
			else if (G.lang.equals("chs")) {return "ch";}
			else if (G.lang.equals("cht")) {return "ch";}
		} else {
			if (G.lang.equals("eng")) {return "eng";}
			else if (G.lang.equals("chs")) {return "chs";}
			else if (G.lang.equals("cht")) {return "cht";}
		}
		return "eng";
		
	}
	/**
	 * Must run after libGDX has created Gdx.graphics, since it reads the current size from there.
	 * The values are copies, so they do not follow later window resizes unless ini() is called
	 * again.
	 */
	public static void ini() {
		screenW = Gdx.graphics.getWidth();
		screenH = Gdx.graphics.getHeight();
	}
	

}
