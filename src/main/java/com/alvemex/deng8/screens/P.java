/*
 * Runs one table of a four-station card game on a libGDX screen. show() builds the stage, the
 * players, the listeners and a player-stats panel, then leaves layout and drawing to Gar and card
 * rules to Gal. Each hand begins in startNewHand, which deals cards, or reloads a stored hand for
 * replay, and queues delayed actions. setNewInTurn only computes the next station; updateTurn, run
 * from render, applies it by ending the hand once every dealt card is out or by calling putInTurn,
 * which starts a human timeout, asks the AI or replays a recorded move. Every outed card passes
 * through doThisWhenCardIsOutedForSure, which counts it, appends it to the replay record in
 * Preferences and queues the next turn. Nearly all state is static and shared, so show() must have
 * run before a hand starts.
 */
package com.alvemex.deng8.screens;

import DorreTro.AM;
import DorreTro.NM;
import DorreTro.SM;
import DorreTro.SSM;
import DorreTro.Trigo;

import ValbeRel.Card;
import ValbeRel.CardGar;
import ValbeRel.LC;
import ValbeRel.MyCardGameActions;
import ValbeRel.TopP;

import MelmeRex.LActor;
import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.LRen;
import MelmeRex.MyActions;
import MelmeRex.ScoresHelper;
import MelmeRex.TopV;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.TimeUtils;
import com.badlogic.gdx.utils.Timer;
import com.alvemex.deng8.AV;
import com.alvemex.deng8.B9PatchPlayerStat;
import com.alvemex.deng8.G;
import com.alvemex.deng8.Gal;
import com.alvemex.deng8.Gar;
import com.alvemex.deng8.MyDengActions;
import com.alvemex.deng8.V;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

/**
 * Game state lives in static fields so static callbacks, listeners and scheduled tasks can reach
 * it without an instance; only the game reference, the resume sprite and a few render settings
 * belong to the instance.
 */
public class P extends TopP {

    /**
     * Ratings, hands played and hands won are keyed by the names in selfAndOppo_selfUsesSelf_,
     * where station 0 is "self"; populateScoreMattersArrays refills all three from preferences.
     */
    public static HashMap<String, Integer> ELO_;
    /**
     * Taken from the game in show(). Holds both the score tables and the record of the current
     * hand that replay mode reads back.
     */
    public static Preferences PR;

    /**
     * Bounds in seconds for the random thinking delay of computer stations, copied from V in
     * show().
     */
    private static float aiDelayMax;
    private static float aiDelayMin;
    private static ArrayList<Group> avatarWrap_;
    private static Image bigScreenGrey;
    private static BitmapFont bmf_AvaName;
    private static BitmapFont bmf_AvaScore;
    /**
     * Card actors from Gar. Their order must match G.CN_, because getCardByName maps a name's
     * index in G.CN_ to an index in this list.
     */
    private static ArrayList<Card> cards;
    private static int civOffset;
    /**
     * Millisecond time at which the human's forced-play timer was last started or resumed;
     * pauseTimers subtracts it to find how much of curTTL has passed.
     */
    private static long curForcePlayTaskStartedAt;
    /**
     * Digit the next played card must match. It is set by setCurPCD or by the digit chooser, and
     * Gal receives it with each outed card.
     */
    private static int curPCD;
    private static final boolean doNotAllowStationZeroToStartVeryFirstGame = true;
    /**
     * Invisible actors used only to carry timed action sequences. dummyImage carries the hand
     * flow; dummyImage_forcePlayTurn carries only the human's forced play, so clearing its actions
     * cancels that timeout without touching the hand flow.
     */
    protected static Image dummyImage;
    protected static Image dummyImage_forcePlayTurn;

    /**
     * One forced-play task per station, built in show() only when useManyTimers is set;
     * doThisWhenCardIsOutedForSure cancels the task of the station that outed a card.
     */
    private static ArrayList<Timer.Task> forcePlayTasks_;
    /**
     * Held card names per station index. Names are removed as cards are played or yummed, and in
     * replay mode this is the list loaded from preferences.
     */
    public static ArrayList<ArrayList<String>> holdCards__;
    private static Image imBigScreenGrey;
    private static ArrayList<Image> imDigitChoosers_;
    private static Image imGameFlowArrow;
    private static Image imReplayFlasher;
    private static Image imbBack;
    private static Image imbPause;
    private static Image imbReplayLastFinishedHand;
    private static Image imbResume;
    private static Image imbStartGame;
    private static float initialTTL;
    public static boolean isInReplayMode;
    private static Label labLoading;
    /**
     * Names of mooved or banged cards in the order they were played this hand. Entry 0 is the card
     * whose digit the chooser settles.
     */
    private static ArrayList<String> moovedCards_;
    private static Label pStatELO;
    private static Label pStatHandsPlayed;
    private static Label pStatName;
    private static Label pStatWinRatio;
    protected static Image pStat_closeButton;
    protected static Image pStat_pic;
    protected static Group pStat_wrap;
    private static boolean pauseGreyScreenUsesWindow;
    private static Window pauseWindow;
    public static int qoCardsPerPlayer;
    public static HashMap<String, Integer> qoHandsPlayed_;
    public static HashMap<String, Integer> qoHandsWon_;
    public static int qoPlayers;
    protected static int qoStations;
    /**
     * Read from preferences by setReplayableValuesToReplayVariables; startNewHand copies them into
     * the live fields when a replayed hand begins.
     */
    public static boolean replayGameFlowsClockwise;
    public static int replayQoOutedCards;
    public static int replayStationNumberThatStartedTheHand;
    protected static boolean runTest1Quick;
    private static SpriteBatch spriteBatch;
    /**
     * The same four names in station order, differing only at index 0. The avatar nip list is used
     * for pictures and play styles. The "self" list is used as the key for scores and for the
     * saved name list.
     */
    public static ArrayList<String> selfAndOppo_selfUsesAvatarNip_;
    public static ArrayList<String> selfAndOppo_selfUsesSelf_;
    private static String selfScreenName;
    private static Skin skin_TestingBn;
    private static Sound sound_CardNotPlayable;
    private static Stage stage;
    private static final String tag = "P";
    /**
     * Used instead of a dummyImage action when useManyTimers is set. pauseTimers cancels it if it
     * is pending, and resumeTimers schedules it again 0.6 s after resuming.
     */
    private static Timer.Task task_setNewInTurn = new Timer.Task() {
        @Override
        public void run() {
            setNewInTurn();
        }
    };
    private static Texture tex_ChipSmall;
    private static Texture tex_replay_flasher;
    private static Texture tex_xButton;
    private static boolean useManyTimers;
    public static ArrayList<ArrayList<String>> yummedCards__;
    /**
     * Start empty, so reading them before any replay has loaded gives empty lists rather than
     * null.
     */
    public static ArrayList<ArrayList<String>> replayHoldCards__ = new ArrayList<ArrayList<String>>();
    public static ArrayList<ArrayList<String>> replayOutedCards__ = new ArrayList<ArrayList<String>>();
    public static ArrayList<String> replayOutActionPlusCardNamesInOrder_ = new ArrayList<String>();
    private static float replayTTL = 0.1f;

    /**
     * 0 marks "no recorded first digit". replayFirstCurPCD is set back to it when the stored
     * string does not parse as a number.
     */
    public static int UNASSIGNED_replayFirstCurPCD = 0;
    public static int replayFirstCurPCD = UNASSIGNED_replayFirstCurPCD;

    /**
     * Screen size read once when the class loads; layout and the end-of-hand button positions use
     * these values.
     */
    private static int screenW = Gdx.graphics.getWidth();
    private static int screenH = Gdx.graphics.getHeight();
    /**
     * Counts hands started since the class loaded. Besides the log, V.loopGame compares it with
     * V.loopGameForThisManyTimes to decide whether to start another hand automatically.
     */
    private static int handsStartedCounter = 0;
    private static boolean isOfflinePlay = true; // start in offline mode
    /**
     * A hand ends when qoCardsPlayed equals qoCardsDealt. updateTurn then sets qoCardsDealt to 0
     * so the end runs once and no further turns open until the next deal.
     */
    private static int qoCardsDealt = 0;
    public static int qoCardsPlayed = 0;
    /**
     * -1 means no station. setNewInTurn writes newInTurn, and updateTurn copies it into curInTurn
     * when the two differ.
     */
    protected static int curInTurn = -1;
    protected static int newInTurn = -1;
    protected static int stationNumber__thatWonTheLastHand_uninitialized = -1;
    protected static int stationNumber__thatWonTheLastHand = stationNumber__thatWonTheLastHand_uninitialized;
    /**
     * Seconds each station has before a forced play, one entry per station, refilled with
     * initialTTL at every hand.
     */
    protected static ArrayList<Float> TTL_ = new ArrayList<Float>();
    /**
     * When set, the next card the human plays is banged instead of mooved; touchedCard clears it
     * once used.
     */
    public static boolean nextCardWillBang = false;
    private static boolean needToRestart_setNewInTurn = false;
    /**
     * True only while it is station 0's turn outside replay. touchedCard requires it before a
     * selected card may be played.
     */
    private static boolean station0MayOutCardByHuman = false;
    private static boolean isShown_digitChooser = false;
    private static boolean isShown_pauseWindow = false;
    private static boolean isShown_bigScreenGrey = false;
    private static boolean isShown_ibResume = false;
    private static boolean curPCDDispCircleIsShown = false;
    /**
     * When the last dealt card is banged, the end-of-hand timing adds the pow display time so the
     * yummed cards appear after it.
     */
    private static boolean veryLastCardWasBanged = false;

    /**
     * Flipped at the start of every non-replay hand, so, starting from true, the first such hand
     * runs with it false.
     */
    public static boolean gameFlowsClockwise = true;

    /**
     * curForcePlayTask is an empty task until putInTurn assigns a station's task. pauseTimers
     * cancels whichever task is current, and resumeTimers schedules it again with the remaining
     * curTTL.
     */
    private static Timer timerForcePlay = new Timer();
    private static Timer.Task curForcePlayTask = new Timer.Task() {
        @Override
        public void run() {

        }
    };

    /**
     * Value curPCD takes at the start of each hand, before any card sets it.
     */
    public static int curPCD_whenHandStarts = 0;
    /**
     * Seconds left for the station in turn; pauseTimers reduces it by the time that passed before
     * the pause.
     */
    private static float curTTL = 1f;

    /**
     * Animation timings in seconds. startNewHand adds several of them to time the game flow arrow
     * and the first turn, and prepareAndShuffleCards uses the last group to time the end-of-hand
     * buttons.
     */
    private static float initialPhysicallyDealCardDelay = 0.6f;
    private static float dealingCardsTakesHowLong = 2.3f;
    private static float delay_between_physically_deal_card_and_prearrange_holdcards = 0.6f;
    private static float delay_between_prearrange_and_arrange_holdcards = 0.8f;
    private static float ahocDuration = 0.6f; // ahoc == arrangeHoldCards
    private static float delayBetweenCardStartsOuttingAndNextTurn = 0.5f;
    private static float moveCardGroupToCenterTakesHowLong = 0.6f;
    private static float aLittleWaitBeforeActuallySufflingCard = 0.1f;
    private static float powStaysOnScreenForHowLong = 0.3f;

    public static  ArrayList<String> onScreenPlayersPlayStyleNames_ = new ArrayList<String>();

    /**
     * The two digits offered by the digit chooser, kept so a forced play can pick the first one;
     * both are 0 while the chooser is hidden.
     */
    private static int curDigitChooserDigits_[] = {0, 0};
    public static boolean hasReplayLastFinishedHandButton = true;
    /**
     * Counts calls to show(). It starts at -1 so the first show gives 0, and the count is passed
     * on to Gar.
     */
    public static int showInstance = -1;

    private Sprite spResumeButton;

    private boolean resumeButtonUsesSprite = false;
    private float screenAspectRatio = Trigo.findAngle(screenW, screenH, true);
    private int renderCount = 0;

    private G game;

    /**
     * Log helpers. The first always writes; the other two write only when V.isTesting or
     * V.isTestingAi is set.
     */
    private static void log(String message) {
        LG.s(tag, message);
    }

    private static void logIfTesting(String message) {
        if (V.isTesting) {
            LG.s(tag, message);
        }
    }

    private static void logIfTestingAi(String message) {
        if (V.isTestingAi) {
            LG.s(tag, message);
        }
    }

    /**
     * Only stores the game and the replay flag; everything else is built in show().
     */
    public P(G dengGame, boolean isReplay) {

        this.game = dengGame;
        isInReplayMode = isReplay;

    }

    /**
     * Layout uses the screen size read at class load, so resizing changes nothing here.
     */
    @Override
    public void resize(int width, int height) {

    }

    /**
     * Builds the whole table each time the screen is shown and resets per-show state. In replay
     * mode it also loads the recorded hand and starts it after 1.5 s.
     */
    @Override
    public void show() {

        if (V.showLmGenerally) {
            log(V.lmShow);
        }

        PR = this.game.getPR();
        game__state = TopV.GameState.RUNNING;
        isShown_digitChooser = false;

        aiDelayMin = V.aiDelayMin;
        aiDelayMax = V.aiDelayMax;
        initialTTL = V.initialTTL;
        pauseGreyScreenUsesWindow = V.pauseGreyScreenUsesWindow;
        useManyTimers = V.useManyTimers;
        runTest1Quick = V.runTest1Quick;
        int mssi = LG.getMSSI();
        selfScreenName = game.getPR().getString(V.pkPlayerScreenName);
        // -1 marks "no winner yet", so startNewHand picks a random starter for the first hand
        // unless V hardsets one.
        setStationNumWhoWonTheLastHand(-1, false);
        // The per-hand lists are recreated here because startNewHand only clears and refills them,
        // so they must exist first.
        showInstance += 1;
        holdCards__ = new ArrayList<ArrayList<String>>();
        yummedCards__ = new ArrayList<ArrayList<String>>();
        moovedCards_ = new ArrayList<String>();
        forcePlayTasks_ = new ArrayList<Timer.Task>();
        // The sprite batch exists only when the resume button is drawn as a sprite; render and
        // dispose both depend on that.
        if (resumeButtonUsesSprite) {
            spriteBatch = new SpriteBatch();
        }

        if (useManyTimers) {
            curForcePlayTaskStartedAt = TimeUtils.millis();

        }
        // stage
        qoStations = 4; // four stations at the table
        // The BACK key leaves for the main menu before the stage handles it as usual;
        // setCatchBackKey below keeps the platform from acting on BACK itself.
        stage = new Stage() {
            @Override
            public boolean keyDown(int keyCode) {
                if (keyCode == Input.Keys.BACK) {
                    goBackOneScreen();
                }
                return super.keyDown(keyCode);
            }
        };

        Gdx.input.setInputProcessor(stage);
        Gdx.input.setCatchBackKey(true);

        // A replay restores the saved station order and puts the current self avatar at index 0. A
        // fresh game builds a randomized order, stores it with "self" at index 0 and flushes it so
        // a later replay sees the same table.
        if (isInReplayMode) {

            // stationNames
            selfAndOppo_selfUsesSelf_ = SSM.convertStringToArrayList(PR.getString(V.gpk_replay_namesOfTheFourPlayers()));
            selfAndOppo_selfUsesAvatarNip_ = new ArrayList<String>(selfAndOppo_selfUsesSelf_);
            selfAndOppo_selfUsesAvatarNip_.set(0, PR.getString(V.pkChosenSelfAvatarNip));
        } else {
            selfAndOppo_selfUsesAvatarNip_ = SSM.generateArrayListOfStringWithOrderingRandomized(PR.getString(V.pkChosenOppoNip), PR.getString(V.pkChosenSelfAvatarNip));
            selfAndOppo_selfUsesSelf_ = new ArrayList<String>(selfAndOppo_selfUsesAvatarNip_);
            selfAndOppo_selfUsesSelf_.set(0, "self");
            PR.putString(V.gpk_replay_namesOfTheFourPlayers(), SM.convertArrayListOfStringsToString(selfAndOppo_selfUsesSelf_, ","));
            PR.flush();
            logIfTestingAi("Now NOT in replayMode, and gpk_replay_namesOfTheFourPlayers = " + PR.getString(V.gpk_replay_namesOfTheFourPlayers()));
        }

        // Loads the stored hand into the replay fields; startNewHand copies them into the live
        // fields.
        if (isInReplayMode) {
            setReplayableValuesToReplayVariables();
        }

        // shared sounds
        sound_CardNotPlayable = Gdx.audio.newSound(Gdx.files.internal("sound/card_not_playable.mp3"));

        // onScreenPlayersPlayStyleName_
        onScreenPlayersPlayStyleNames_.clear();

        // One play style per station, looked up through the avatar nip at the same index, so index
        // 0 uses the chosen self avatar.
        for (int p = 0; p < selfAndOppo_selfUsesAvatarNip_.size(); p++) {
            String nip = selfAndOppo_selfUsesAvatarNip_.get(p);
            onScreenPlayersPlayStyleNames_.add(AV.avaInfo__.get(AV.getAvaIndex(nip)).get(AV.playStyleName));
        }
        logIfTestingAi("onScreenPlayersPlayStyleNames_ = " + onScreenPlayersPlayStyleNames_);

        // Copies settings into Gar's static fields before Gar.ini builds the table.
        Gar.hasReplayLastFinishedHandButton = hasReplayLastFinishedHandButton;
        Gar.flipAllCardsUp = V.flipAllCardsUp;
        Gar.showInstance = showInstance;
        Gar.selfScreenName = selfScreenName;
        Gar.playerSelfAndOppo_ = selfAndOppo_selfUsesAvatarNip_;
        Gar.run__Test1Quick = runTest1Quick;
        Gar.dealing_CardsTakesHowLong = dealingCardsTakesHowLong;
        Gar.pauseGreyScreenUsesWindow = pauseGreyScreenUsesWindow;
        Gar.resumeButtonUsesSprite = resumeButtonUsesSprite;
        Gar.initialPhysicallyDealCardDelay = initialPhysicallyDealCardDelay;
        Gar.delay_between_physically_deal_card_and_prearrange_holdcards = delay_between_physically_deal_card_and_prearrange_holdcards;
        Gar.delay_between_prearrange_and_arrange_holdcards = delay_between_prearrange_and_arrange_holdcards;
        Gar.ahocDuration = ahocDuration;
        Gar.powStaysOnScreenForHowLong = powStaysOnScreenForHowLong;

        // After ini, this screen keeps its own references to Gar's buttons, images, fonts and
        // avatar groups.
        Gar.ini(stage, qoStations);

        Gal.ini();

        // card table elements

        imDigitChoosers_ = Gar.imDigitChoosers_;
        imbStartGame = Gar.imbStartGame;
        imbReplayLastFinishedHand = Gar.imbReplayLastFinishedHand;
        imbResume = Gar.imbResume;
        imbPause = Gar.imbPause;
        imGameFlowArrow = Gar.imGameFlowArrow;
        dummyImage = Gar.dummy;
        dummyImage_forcePlayTurn = Gar.dummyForcePlayTurn;
        bigScreenGrey = Gar.imBigScreenGrey;
        pauseWindow = Gar.pauseWindow;
        spResumeButton = Gar.spResumeButton;
        civOffset = Gar.civOffset;
        final int avatarPicW = Gar.avatarPicW;
        final int avatarPicH = Gar.avatarPicH;
        bmf_AvaName = Gar.bmf_AvaName;
        bmf_AvaScore = Gar.bmf_AvaScore;
        avatarWrap_ = Gar.avatarWrap_;

        // cards
        cards = Gar.getC_();
        // Gal gets the same list, so both work on the same card objects.
        Gal.c_ = cards;

        // timer (for offline play)
        if (useManyTimers) {
            // Each station gets its own Timer task that calls forcePlayTurn for that station;
            // without useManyTimers, forced plays run as actions on dummyImage_forcePlayTurn
            // instead.
            for (int i = 0; i < qoStations; i++) {
                final int i_final = i;
                forcePlayTasks_.add(new Timer.Task() {
                    @Override
                    public void run() {
                        forcePlayTurn(i_final);
                    }
                });
            }
        }

        // general image
        imbBack = LGen.genImage(G.generalButtonSkin.getRegion("back_home_narrow"), true);
        // Back button at the top left, inset by 1% of the screen height on both axes.
        float margin = screenH * 0.01f;
        imbBack.setX(margin);
        imbBack.setY(screenH - imbBack.getHeight() - margin);

        // add to stage
        stage.addActor(imbBack);

        // card listeners
        for (int i = 0; i < cards.size(); i++) {
            // Each card's click goes to touchedCard, which decides from the card's sleep state and
            // location whether to select, play or yum it.
            final Card c = cards.get(i);
            final Card carf = c;
            c.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    touchedCard(carf);
                }
            });
        }

        // digit chooser listeners
        for (int i = 0; i < 6; i++) {
            // Six choosers map to digits 1 to 6. A human choice passes true, so the pending
            // forced-play action is cleared.
            final Image chooser = imDigitChoosers_.get(i);
            final int chooserDigit = i + 1;
            chooser.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    touchedDigitChooser(chooserDigit, true);
                }
            });
        }

        // hand ended button listeners
        imbStartGame.addListener(new ClickListener() {
            // The start and replay buttons only queue the next hand; the hand-ended buttons stay
            // untouchable until showHandEndedButtons enables them.
            public void clicked(InputEvent event, float x, float y) {
                touchedStartHandButton();
            }
        });
        imbReplayLastFinishedHand.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                touchedReplayLastFinishedHandButton();
            }
        });
        // back button
        imbBack.addListener(new ClickListener() {
            // Same target as goBackOneScreen, using the grey cover and loading label built further
            // down.
            public void clicked(InputEvent event, float x, float y) {
                game.nextScreen(imBigScreenGrey, labLoading, V.screenNames.mm, null, null);
            }
        });

        // pause button
        imbPause.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                touchedPauseButton();
            }
        });

        // resume button
        imbResume.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                touchedResumeButton();
            }
        });

        // player stats related
        int pStatWrapPadding = mssi;
        // Panel size comes from the screen size index mssi. With mssi 10 and a 100 x 120 avatar,
        // the padding is 10, the top border 2, the bottom border 6 and the right section 200, so
        // the panel is 10+10+4+100+10+200 = 334 wide and 10+10+8+120 = 148 high. The photo frame
        // is 128 high.
        int pStatPhotoBorderT = (int) (mssi * 0.2f);
        int pStatPhotoBorderB = (int) (mssi * 0.6f);
        int spacingBetweenPhotoAndWordSection = pStatWrapPadding;
        int pStatRightSectionW = avatarPicW * 2;
        int pStatWrapW = pStatWrapPadding + pStatWrapPadding + (pStatPhotoBorderT * 2) + avatarPicW + spacingBetweenPhotoAndWordSection + pStatRightSectionW;
        int pStatWrapH = pStatWrapPadding + pStatWrapPadding + (pStatPhotoBorderT + pStatPhotoBorderB) + avatarPicH;
        int picBorderH = avatarPicH + pStatPhotoBorderT + pStatPhotoBorderB;
        B9PatchPlayerStat B9PpStatWrap = B9PatchPlayerStat.getInstance();

        // base
        pStat_wrap = new Group();
        pStat_wrap.setVisible(false);
        pStat_wrap.setWidth(pStatWrapW);
        pStat_wrap.setHeight(pStatWrapH);
        Image pStatBG = new Image(B9PpStatWrap);
        pStatBG.setWidth(pStatWrapW);
        pStatBG.setHeight(pStatWrapH);
        // Centred on screen using Gar's civOffset.
        LRen.putActorAtCenterOfScreenGivenCivOffset(pStat_wrap, screenW, screenH, civOffset);

        // add to screen
        pStat_wrap.addActor(pStatBG);

        // close
        tex_xButton = new Texture(V.detImagePath("x button", false));
        pStat_closeButton = LGen.genImage(tex_xButton, null);
        // The close button's centre sits on the panel's top-right corner, so half of it lies
        // outside the panel.
        pStat_closeButton.setX(pStatWrapW - (pStat_closeButton.getWidth() / 2f));
        pStat_closeButton.setY(pStatWrapH - (pStat_closeButton.getHeight() / 2f));

        // add to screen
        pStat_wrap.addActor(pStat_closeButton);

        // white border
        Image whiteBorder = LGen.genImageOneColor(new TextureRegion(G.generalSkin.getRegion("white")), pStatWrapPadding, pStatWrapPadding, (pStatPhotoBorderT * 2) + avatarPicW, picBorderH);

        // add to screen
        pStat_wrap.addActor(whiteBorder);

        // pic

        pStat_pic = LGen.genImage(Gar.ta_Avatar.findRegion(selfAndOppo_selfUsesAvatarNip_.get(0)), pStatWrapPadding + pStatPhotoBorderT, pStatWrapPadding + pStatPhotoBorderB);

        // add to screen
        pStat_wrap.addActor(pStat_pic);

        // right section
        // wrap
        int rightSectionMarginLeft = pStatWrapPadding + pStatWrapPadding + (pStatPhotoBorderT * 2) + avatarPicW;
        // The right section starts where the photo frame ends and is as tall as the frame, so its
        // five rows line up with the photo.
        Table rightSectionTable = new Table();
        rightSectionTable.setX(rightSectionMarginLeft);
        rightSectionTable.setY(pStatWrapPadding);
        rightSectionTable.setWidth(pStatRightSectionW);
        rightSectionTable.setHeight(picBorderH);

        // add to screen
        pStat_wrap.addActor(rightSectionTable);

        // Integer division: a 128-high frame gives rows 25 high.
        int rowH = picBorderH / 5; // five rows: name, rating, ELO, hands played, win ratio

        // section 1: name
        Group g = new Group();
        g.setHeight(rowH);
        g.setWidth(pStatRightSectionW);
        Label.LabelStyle lsTitle = new Label.LabelStyle(bmf_AvaName, Color.WHITE);

        pStatName = new Label("", lsTitle);
        g.addActor(pStatName);

        rightSectionTable.add(g);
        rightSectionTable.row();

        // section 2: rating (left empty)
        Group g1 = new Group();
        g1.setHeight(rowH);
        g1.setWidth(pStatRightSectionW);

        // add it to the rightSectionTable
        rightSectionTable.add(g1);

        rightSectionTable.row();

        // section 3: ELO
        Group g2 = new Group();
        g2.setHeight(rowH);
        g2.setWidth(pStatRightSectionW);

        tex_ChipSmall = new Texture(V.detImagePath("chips small", false));
        Image chipSmall = LGen.genImage(tex_ChipSmall, null);
        g2.addActor(chipSmall);

        // ELO Score for chip small

        pStatELO = new Label(" ", lsTitle); // placeholder text until stats are shown
        // The rating text starts just right of the chip, with a gap of 10% of the chip's width.
        pStatELO.setX(chipSmall.getWidth() * 1.1f);
        g2.addActor(pStatELO);

        rightSectionTable.add(g2);
        rightSectionTable.row();

        // section 4: Hands played
        Group g3 = new Group();
        g3.setHeight(rowH);
        g3.setWidth(pStatRightSectionW);

        Label lab = new Label("Hands Played: ", lsTitle);
        g3.addActor(lab);
        pStatHandsPlayed = new Label(" ", lsTitle); // placeholder text until stats are shown

        // Each value label starts where its caption label ends.
        pStatHandsPlayed.setX(lab.getWidth());
        g3.addActor(pStatHandsPlayed);

        rightSectionTable.add(g3);
        rightSectionTable.row();

        // section 5: Win ratio
        Group g4 = new Group();
        g4.setHeight(rowH);
        g4.setWidth(pStatRightSectionW);

        Label lab1 = new Label("Win Ratio: ", lsTitle);
        g4.addActor(lab1);
        pStatWinRatio = new Label(" ", lsTitle); // placeholder text until stats are shown
        pStatWinRatio.setX(lab1.getWidth());
        g4.addActor(pStatWinRatio);

        // add it to the rightSectionTable
        rightSectionTable.add(g4);

        // add to screen
        stage.addActor(pStat_wrap);
        // Loads the score tables now that the name list is set; showPlayerStats reads them.
        populateScoreMattersArrays();

        // input
        for (int i = 0; i < avatarWrap_.size(); i++) {
            // Tapping an avatar opens the stats panel for that station.
            Group gr = avatarWrap_.get(i);
            final int stationNum = i;
            gr.addListener(new ClickListener() {
                public void clicked(InputEvent event, float x, float y) {
                    showPlayerStats(true, stationNum);
                }
            });
        }
        pStat_closeButton.addListener(new ClickListener() {
            public void clicked(InputEvent event, float x, float y) {
                showPlayerStats(false, 0);
            }
        });

        // The file name combines a language extension and the screen size index, so each language
        // and size has its own image.
        tex_replay_flasher = new Texture("img_word/replay_flasher_" + V.detLangExt("unfinished hand available lets continue") + "_ss" + LG.getMSSI() + ".png");
        imReplayFlasher = LGen.genImage(tex_replay_flasher, null);
        imReplayFlasher.setVisible(false);

        // Placed above avatar 0 with the same 1% margin and centred on it horizontally.
        margin = screenH * 0.01f;
        Group avatar0 = avatarWrap_.get(0);
        imReplayFlasher.setY(avatar0.getHeight() + avatar0.getY() + margin);
        float centerPointX = avatar0.getX() + (avatar0.getWidth() / 2f);
        imReplayFlasher.setX(centerPointX - (imReplayFlasher.getWidth() / 2f));

        stage.addActor(imReplayFlasher);

        if (isInReplayMode) {
            imReplayFlasher.setVisible(true);
        }
        imReplayFlasher.toFront();

        // Grey full-screen cover and loading label that game.nextScreen receives when leaving by
        // the back button.
        imBigScreenGrey = LGen.genBigScreen(G.tidBigScreenGrey, screenW, screenH);
        stage.addActor(imBigScreenGrey);

        labLoading = new Label(G.wordLoading, G.lsloading);
        labLoading.setVisible(false);
        LRen.putActorAtCenterOfScreen(labLoading, screenW, screenH);
        stage.addActor(labLoading);
        // With G.isJS set, the screen goes back to the main menu by itself after G.jsWaitTime plus
        // 2 s.
        if (G.isJS) {
            Timer.schedule(new Timer.Task() {
                @Override
                public void run() {
                    game.goToMM();
                }
            }, G.jsWaitTime + 2f);
        }

        // A replay starts without the end-of-hand buttons; the hand begins 1.5 s after the screen
        // appears.
        if (isInReplayMode) {
            imbStartGame.setVisible(false);
            imbReplayLastFinishedHand.setVisible(false);
            SequenceAction sa = new SequenceAction();
            sa.addAction(Actions.delay(1.5f));
            sa.addAction(MyDengActions.startNewHand());
            dummyImage.addAction(sa);
        }

    }

    /**
     * Reads the stored hand: the starter, the hold cards per station, the outed cards per station,
     * the same outed cards in the order they were played, the first digit and the direction.
     * replayQoOutedCards is the number of recorded moves, which is smaller than the number dealt
     * when the hand was left unfinished.
     */
    private static void setReplayableValuesToReplayVariables() {

        // Integer.parseInt throws if the stored starter is not a number; nothing in this method
        // catches it.
        replayStationNumberThatStartedTheHand = Integer.parseInt(PR.getString(V.gpk_replay_stationNumberThatStartedTheHand()));

        // outedCards
        replayHoldCards__ = Gal.generate_replayHoldCards__(PR);
        replayOutedCards__ = Gal.generate_replayOutActionPlusCardNames__(PR);
        // Built from the per-station lists, so replayOutedCards__ must be loaded first.
        replayOutActionPlusCardNamesInOrder_ = Gal.generate_replayOutActionPlusCardNamesInOrder_(PR, replayOutedCards__);

        replayQoOutedCards = replayOutActionPlusCardNamesInOrder_.size();
        String replayFirstCurPCD_string = PR.getString(V.gpk_replay_first_curPCD());
        // An unfilled entry leaves replayFirstCurPCD as it was. A filled but unparsable entry sets
        // it to the unassigned value.
        if (!replayFirstCurPCD_string.equals(V.UNFILLED_replayStringValue)) {

            try {
                replayFirstCurPCD = Integer.parseInt(replayFirstCurPCD_string);
            } catch (NumberFormatException e) {
                log("exception caught = " + e);
                replayFirstCurPCD = UNASSIGNED_replayFirstCurPCD;
            }
        }
        replayGameFlowsClockwise = PR.getBoolean(V.gpk_replay_gameFlowsClockWise());
    }

    /**
     * Called from the stage's BACK key handler.
     */
    private void goBackOneScreen() {
        game.nextScreen(imBigScreenGrey, labLoading, V.screenNames.mm, null, null);
    }

    /**
     * Does nothing while in replay mode. Hiding ignores the station number.
     */
    private static void showPlayerStats(boolean show, int stationNum) {
        if (show) {
            if (!isInReplayMode) {
                String name = selfAndOppo_selfUsesSelf_.get(stationNum);
                // These map lookups unbox, so each name needs an entry in all three maps.
                int ELO = ELO_.get(name);
                int qoHandsWon = qoHandsWon_.get(name);
                int qoHandsPlayed = qoHandsPlayed_.get(name);
                // Example: 3 hands won of 8 played gives 37.5, which Math.round turns into 38%.
                // With no hands played, 0/0 is NaN and Math.round returns 0, so 0% shows.
                float winRatio = ((float) qoHandsWon / (float) qoHandsPlayed) * 100f; // 100 == to make a percentage
                int winRatioInt = Math.round(winRatio);

                // update pStat
                pStat_pic.setDrawable(new TextureRegionDrawable(Gar.ta_Avatar.findRegion(selfAndOppo_selfUsesAvatarNip_.get(stationNum))));

                // Label
                if (stationNum == 0) {
                    name = selfScreenName;
                } else {
                    name = AV.getAvaScreenName(name);
                }
                // The stats are keyed by the list name, but the label shows the player's own
                // screen name for station 0 and the avatar's screen name for other stations.
                pStatName.setText(name);
                pStatELO.setText("" + ELO);
                pStatHandsPlayed.setText("" + qoHandsPlayed);
                pStatWinRatio.setText(winRatioInt + "%");

                // display
                pStat_wrap.setVisible(true);
                pStat_wrap.toFront();

            }
        } else {
            pStat_wrap.setVisible(false);
        }
    } // end of method showPlayerStats

    /**
     * Reloads ratings, hands played and hands won for the current four names. Called in show() and
     * after each scored hand.
     */
    private static void populateScoreMattersArrays() {
        ELO_ = ScoresHelper.get_scores_etc_from_preferences("scores", PR, selfAndOppo_selfUsesSelf_);
        qoHandsPlayed_ = ScoresHelper.get_scores_etc_from_preferences("handsPlayed", PR, selfAndOppo_selfUsesSelf_);
        qoHandsWon_ = ScoresHelper.get_scores_etc_from_preferences("handsWon", PR, selfAndOppo_selfUsesSelf_);
    }

    /**
     * Each frame puts the pause overlay back on top, so actors brought to the front during play
     * cannot cover it. While paused, only the stage is drawn: updateTurn does not run, and this
     * branch does not make the stage act, so dummyImage actions wait. Otherwise updateTurn runs
     * before Gar.render.
     */
    @Override
    public void render(float delta) {

        if (pauseGreyScreenUsesWindow) {
            if (isShown_pauseWindow) {
                pauseWindow.toFront();
            }
        } else {
            if (isShown_bigScreenGrey) {
                bigScreenGrey.toFront();
            }
            if (isShown_ibResume) {
                imbResume.toFront();
            }
        }
        if (game__state == TopV.GameState.PAUSED) {
            // Clears the screen and draws the resume sprite before the stage is drawn over it.
            if (resumeButtonUsesSprite) {
                Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

                // render resume button as paused screen
                spriteBatch.begin();
                spResumeButton.draw(spriteBatch);
                spriteBatch.end();
            }
            stage.draw();

        } else {

            updateTurn();
            Gar.render(delta);
        }
    }


    /**
     * Resets per-hand state, deals or reloads the cards, records a fresh hand for replay, sets who
     * is in turn first and queues the opening timeline. With the default timings, the arrow
     * appears after delay1 = 0.6+2.3+0.6+0.6 = 4.1 s, and the first turn is computed delay2 =
     * 0.8+0.6+0.1 = 1.5 s later, at 5.6 s.
     */
    public static void startNewHand() {

        TTL_.clear();

        for (int i = 0; i < qoStations; i++) {
            TTL_.add(initialTTL);
        }

        veryLastCardWasBanged = false;
        Gar.qo__players = V.qoPlayers;
        qoCardsPerPlayer = Gal.calculateQoCardsPerPlayer(V.qoPlayers);
        Gar.qo__cardsPerPlayer = qoCardsPerPlayer;
        // Example: 7 cards each for 4 players gives 28, and the hand ends when qoCardsPlayed
        // reaches 28.
        qoCardsDealt = qoCardsPerPlayer * V.qoPlayers;
        qoCardsPlayed = 0;
        curPCDDispCircleIsShown = false;
        holdCards__.clear();
        yummedCards__.clear();
        // One yummed list per player must exist before any card is yummed, because yumCard indexes
        // this list by station.
        for (int i = 0; i < V.qoPlayers; i++) {
            yummedCards__.add(new ArrayList<String>());
        }
        moovedCards_.clear();

        handsStartedCounter += 1;
        logIfTesting("The " + handsStartedCounter + "th game is now running");

        // curPCD starts from the same value every hand, whatever the last card of the previous
        // hand set.
        curPCD = curPCD_whenHandStarts;

        // holdCards__ becomes the replay list itself, so playing the replay removes names from
        // replayHoldCards__. replayLastFinishedHand therefore reloads it from preferences before
        // each replay.
        if (isInReplayMode) {
            stationNumber__thatWonTheLastHand = replayStationNumberThatStartedTheHand;
            gameFlowsClockwise = replayGameFlowsClockwise;
            holdCards__ = replayHoldCards__;
            imReplayFlasher.setVisible(true);
            imReplayFlasher.toFront();
            pStat_wrap.setVisible(false);
        } else {
            // A new hand wipes the previous record, keeping the names, before storing its own
            // direction, starter and hands.
            Gal.clearReplayRelatedPreferencesValuesExceptNamesOfTheFourPlayers(PR);
            gameFlowsClockwise = !gameFlowsClockwise;
            holdCards__ = Gal.dealCards(V.qoPlayers, qoCardsPerPlayer);

            // A hardset starter from V replaces the last winner. Otherwise the last winner starts,
            // and with no winner yet a random station is picked.
            if (V.hardset_stationNumber_to_start_hand != V.UNASSIGNED_hardset_stationNumber_to_start_hand) {
                stationNumber__thatWonTheLastHand = V.hardset_stationNumber_to_start_hand;
            }
            if (stationNumber__thatWonTheLastHand == stationNumber__thatWonTheLastHand_uninitialized) {
                stationNumber__thatWonTheLastHand = NM.ran(1, V.qoPlayers - 1); // starting at 1 so station 0 does not start the first hand
                if (gameFlowsClockwise) {
                    curInTurn = stationNumber__thatWonTheLastHand - 1;
                } else {
                    curInTurn = stationNumber__thatWonTheLastHand + 1;
                }
            }
            PR.putBoolean(V.gpk_replay_gameFlowsClockWise(), gameFlowsClockwise);
            PR.putString(V.gpk_replay_stationNumberThatStartedTheHand(), "" + stationNumber__thatWonTheLastHand);
            // Exactly four stations are stored, matching qoStations = 4.
            PR.putString(V.gpk_replay_holdCardsForStationNumber(0), SM.convertArrayListOfStringsToString(holdCards__.get(0), ","));
            PR.putString(V.gpk_replay_holdCardsForStationNumber(1), SM.convertArrayListOfStringsToString(holdCards__.get(1), ","));
            PR.putString(V.gpk_replay_holdCardsForStationNumber(2), SM.convertArrayListOfStringsToString(holdCards__.get(2), ","));
            PR.putString(V.gpk_replay_holdCardsForStationNumber(3), SM.convertArrayListOfStringsToString(holdCards__.get(3), ","));

            PR.flush();
        }
        // curInTurn is set one seat behind the starter in the direction of play, because
        // setNewInTurn moves on from curInTurn. Clockwise, starter 2 gives 1. The other way,
        // starter 2 gives 3, and starter 3 with 4 players wraps to 0.
        if (stationNumber__thatWonTheLastHand != stationNumber__thatWonTheLastHand_uninitialized) {
            if (gameFlowsClockwise) {
                curInTurn = stationNumber__thatWonTheLastHand - 1;
            } else {
                if (stationNumber__thatWonTheLastHand == V.qoPlayers - 1) {
                    curInTurn = 0;
                } else {
                    curInTurn = stationNumber__thatWonTheLastHand + 1;
                }
            }
        }
        logIfTestingAi("replay_gameFlowsClockWise = " + PR.getBoolean(V.gpk_replay_gameFlowsClockWise()));
        logIfTestingAi("replay_stationNumberThatStartedTheHand = " + PR.getString(V.gpk_replay_stationNumberThatStartedTheHand(), ""));
        logIfTestingAi("replay_CardsDealtToStation0 = " + PR.getString(V.gpk_replay_holdCardsForStationNumber(0), ""));
        logIfTestingAi("replay_CardsDealtToStation1 = " + PR.getString(V.gpk_replay_holdCardsForStationNumber(1), ""));
        logIfTestingAi("replay_CardsDealtToStation2 = " + PR.getString(V.gpk_replay_holdCardsForStationNumber(2), ""));
        logIfTestingAi("replay_CardsDealtToStation3 = " + PR.getString(V.gpk_replay_holdCardsForStationNumber(3), ""));

        // Gar and Gal receive the new hands. Setting the winner again hands CardGar the starter
        // just before the puck is moved.
        Gar.startNewHand(holdCards__);
        Gal.startNewHand(holdCards__);
        setStationNumWhoWonTheLastHand(stationNumber__thatWonTheLastHand, false);

        CardGar.moveHandStarterPuck();

        // Reset to -1 so updateTurn does nothing until the queued setNewInTurn runs.
        newInTurn = -1;
        float delay1 = initialPhysicallyDealCardDelay + dealingCardsTakesHowLong + delay_between_physically_deal_card_and_prearrange_holdcards + ahocDuration;

        float delay2 = delay_between_prearrange_and_arrange_holdcards + ahocDuration + 0.1f;

        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(delay1));
        sa.addAction(MyDengActions.showAndAnimateGameFlowArrow());
        sa.addAction(Actions.delay(delay2));
        sa.addAction(MyDengActions.setNewInTurn());
        dummyImage.addAction(sa);

        // The pause button appears together with the game flow arrow, at delay1.
        if (isOfflinePlay) {

            SequenceAction sa1 = new SequenceAction();
            sa1.addAction(Actions.delay(delay1));
            sa1.addAction(MyActions.makeVisible());
            imbPause.addAction(sa1);
        }


    }

    /**
     * Reached through a queued dummyImage action or task_setNewInTurn. Applying the result is left
     * to the next render.
     */
    public static void setNewInTurn() { // just calculates newInTurn; the turn itself is put in by updateTurn
        newInTurn = Gal.getNextInTurn(curInTurn, V.qoPlayers, gameFlowsClockwise);
    }


    /**
     * Runs every frame that is not paused. The end check comes first, so the setNewInTurn that
     * follows the last card ends the hand instead of opening a turn.
     */
    private void updateTurn() {

        if (newInTurn != -1) { // -1 == not yet set for this hand
            // check for hand end
            if (qoCardsDealt != 0 && qoCardsPlayed == qoCardsDealt) {
                // The end check requires every dealt card to be out; setting qoCardsDealt to 0
                // here also blocks the turn-change branch until the next deal.
                qoCardsDealt = 0; // prevents ending the same hand again on the next render


                // Passing the replay flag tells scoring whether the whole hand was replayed, in
                // which case the stored winner is reused. The flag is cleared afterwards, so the
                // next hand plays normally.
                calculateScore_saveScore_showYum_showScore_shuffle(isInReplayMode);
                isInReplayMode = false;
            } else if (qoCardsDealt != 0 && newInTurn != curInTurn) { // turn changed

                curInTurn = newInTurn;
                putInTurn(curInTurn);


            }
        }
    } // end of method updateTurn

    /**
     * Sets up stationNum's turn. It leaves replay mode once every recorded move is used, lets a
     * human act only at station 0 outside replay, takes the time limit, starts the fuse, and then
     * replays a move, starts the human timeout or lets the AI play.
     */
    private static void putInTurn(int stationNum) {

        if (isInReplayMode && (qoCardsPlayed == replayQoOutedCards)) { // all recorded cards replayed
            isInReplayMode = false;
            imReplayFlasher.setVisible(false);
        }

        if ((stationNum == 0) && (!isInReplayMode)) {
            station0MayOutCardByHuman = true;
        } else {
            station0MayOutCardByHuman = false;
        }

        // A replayed move uses the short replayTTL of 0.1 s; a live turn uses the station's entry
        // in TTL_.
        if (isInReplayMode) {
            curTTL = replayTTL;
        } else {
            curTTL = TTL_.get(curInTurn);
        }
        Gar.fuse(curInTurn, curTTL - 0.1f); // 0.1f == the fuse animation ends slightly ahead of the forced play

        if (isOfflinePlay) {
            if (isInReplayMode) {
                useReplayInfoToPlayACard(stationNum);
            } else if ((stationNum == 0) && (!V.station0UsesAi)) { // that is, if at human turn
                // At a human turn, a timeout forces a play after curTTL, either through the
                // station's Timer task or as an action on dummyImage_forcePlayTurn. Outing a card
                // first cancels it. Station 0 goes to the AI instead when V.station0UsesAi is set.
                if (useManyTimers) {
                    curForcePlayTask = forcePlayTasks_.get(stationNum);
                    curForcePlayTaskStartedAt = TimeUtils.millis();
                    timerForcePlay.scheduleTask(forcePlayTasks_.get(stationNum), curTTL);
                } else {
                    SequenceAction sa = new SequenceAction();
                    sa.addAction(Actions.delay(curTTL));
                    sa.addAction(MyDengActions.forcePlayTurn(stationNum));
                    dummyImage_forcePlayTurn.addAction(sa);
                }
                imbPause.setVisible(true);
                imbPause.setTouchable(Touchable.enabled);
            } else { // that is, if at computer turn
                useAiToPlayACard(stationNum);
            }
        } // end of if (isOfflinePlay)
    } // end of method putInTurn

    /**
     * Turns the recorded entry at index qoCardsPlayed into a decision array. The first character
     * is the action ("p" for play, "y" for yum) and the rest is the card name, so "pX" plays card
     * X. Only the first move carries the stored first digit. Index 3 stays empty, so replayed
     * plays go through mooveCard.
     */
    private static void useReplayInfoToPlayACard(int stationNum) {
        if (stationNum == 0) {
            station0MayOutCardByHuman = false;
        }
        String decision_[] = {"", "", "", ""};
        // The record is indexed by cards already played, so it must hold at least qoCardsPlayed +
        // 1 entries; putInTurn leaves replay mode once that count is reached.
        String outActionPlusCardName = replayOutActionPlusCardNamesInOrder_.get(qoCardsPlayed);
        String outAction = outActionPlusCardName.substring(0, 1);
        String cardName = outActionPlusCardName.substring(1);

        Gal.determineReplayIterationPlayerNumber(qoCardsPlayed, replayQoOutedCards, replayStationNumberThatStartedTheHand, gameFlowsClockwise);

        if (outAction.equals("p")) {
            decision_[0] = turnAction.play.toString();
        } else if (outAction.equals("y")) {
            decision_[0] = turnAction.yum.toString();
        }

        decision_[1] = cardName;
        if (qoCardsPlayed == 0) { // the first card needs the recorded first curPCD
            decision_[2] = "" + replayFirstCurPCD;
        }

        float delay = 0;

        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(delay));
        sa.addAction(MyDengActions.executePlayYumDecision(decision_, stationNum));
        dummyImage.addAction(sa);
    }

    /**
     * Computer stations wait a random time before acting. Station 0 gets no delay when the AI
     * plays for it. The decision is made at once with the current curPCD; only carrying it out
     * waits.
     */
    private static void useAiToPlayACard(int stationNum) {

        if (stationNum == 0) {
            station0MayOutCardByHuman = false;
        }

        float delay = 0;
        if (stationNum != 0) {
            // Bounds are scaled by 100 and the pick is divided back, giving hundredths of a
            // second. One time in nine the delay is stretched by 1.8, so 1.0 s becomes 1.8 s. The
            // checks below override it in order.
            delay = (NM.ran(aiDelayMin * 100, aiDelayMax * 100) / 100f);
            if (NM.chance(1, 9)) {
                delay *= 1.8f;
            } // to make some ai decisions take longer than usual
            if (V.hardset_aiDelay != V.UNASSIGNED_hardset_aiDelay) {
                delay = V.hardset_aiDelay;
            }

            // Example: with 28 dealt to 4 players, every move once 24 cards are out uses 0.1 s.
            if (qoCardsPlayed >= (qoCardsDealt - V.qoPlayers)) { // last round of cards goes quickly
                final float delayIfGameHasNothingLeftToYumAnymore = 0.1f;
                delay = delayIfGameHasNothingLeftToYumAnymore;
            }
            if (initialTTL < 3) { // fast testing turns
                delay = 0.02f;
            }
        }

        // Gal returns the same decision layout that executePlayYumDecision reads.
        String[] decision_ = Gal.aiDecides(stationNum, curPCD);

        if (V.isTestingAi) {
            delay = V.whenTestingAi_outCardDelay;
        }

        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(delay));
        sa.addAction(MyDengActions.executePlayYumDecision(decision_, stationNum));
        dummyImage.addAction(sa);
    } // end of method useAiToPlayACard

    /**
     * Decision layout: [0] an action name from turnAction, [1] the card name, [2] the declared
     * digit as text, [3] the bang action name to bang instead of moove. An empty digit becomes 0,
     * which setCurPCD treats as no choice.
     */
    public static void executePlayYumDecision(String[] decision_, int stationNum) {
        int declaredDigit = NM.myParseInteger(decision_[2]); // "" gives 0
        if (decision_[0].equals(turnAction.play.toString())) {
            if (decision_[3].equals(turnAction.bang.toString())) {
                bangCard(getCardByName(decision_[1]), declaredDigit);
            } else {
                mooveCard(getCardByName(decision_[1]), declaredDigit);
            }
        } else if (decision_[0].equals(turnAction.yum.toString())) {
            yumCard(getCardByName(decision_[1]));
        }
    }

    /**
     * Plays a random playable card from the station's hand, or yums a random card when none is
     * playable.
     */
    private static void playARandomCard(int stationNum) {
        String cardName = Gal.getARandomPlayableCard(holdCards__.get(stationNum), curPCD);
        if (cardName == null) {
            yumARandomCard(stationNum);
        } else {
            mooveCard(getCardByName(cardName));
        }
    }

    /**
     * Does nothing for an empty hand; the one-card case skips the random pick.
     */
    private static void yumARandomCard(int stationNum) {

        ArrayList<String> hc_ = holdCards__.get(stationNum);

        if (hc_.size() == 0) {
            return;
        }
        if (hc_.size() == 1) {

            yumCard(getCardByName(hc_.get(0)));
            return;
        } else {

            int random = NM.ran(0, hc_.size() - 1);
            yumCard(getCardByName(hc_.get(random)));
        }

    }

    /**
     * Runs when a station's time runs out. The fuse stops first. If station 0's first card is
     * already out and only its digit is open, the first offered digit is chosen; otherwise the AI
     * picks and outs a card for the station.
     */
    public static void forcePlayTurn(int stationNum) {

        if (stationNum == 0) {
            station0MayOutCardByHuman = false;
        }

        Gar.stopFuse(stationNum);
        boolean forcePlayFromHold = true;
        if ((qoCardsPlayed == 0) && (stationNum == 0) && (isShown_digitChooser)) { // first card already outed, only the digit is still to be chosen
            forcePlayFromHold = false; // choosing the digit completes this turn
            touchedDigitChooser(curDigitChooserDigits_[0], false);
        }

        if (forcePlayFromHold) {
            useAiToPlayACard(stationNum);
        }


    } // end of method forcePlayTurn

    /**
     * Stops the human timeout and keeps the time left: with curTTL 10 s and 4200 ms passed, 5.8 s
     * remain. A pending task_setNewInTurn is cancelled and marked to run again on resume.
     */
    private static void pauseTimers() {

        curForcePlayTask.cancel();
        long elapsed = TimeUtils.millis() - curForcePlayTaskStartedAt;

        curTTL -= elapsed / 1000.0f;

        if (task_setNewInTurn.isScheduled()) {
            task_setNewInTurn.cancel();
            needToRestart_setNewInTurn = true;
        }
    }

    /**
     * Restarts the timeout with the remaining curTTL. A cancelled turn change runs 0.6 s after
     * resuming rather than at its original time.
     */
    private static void resumeTimers() {
        curForcePlayTaskStartedAt = TimeUtils.millis();

        timerForcePlay.scheduleTask(curForcePlayTask, curTTL);

        if (needToRestart_setNewInTurn) {
            needToRestart_setNewInTurn = false;
            Timer.schedule(task_setNewInTurn, 0.6f);
        }
    }

    // movements, user-initiated
    private static void muveCard(Card c) {
        // A tap on a held station 0 card only goes to Gar; no turn state or record changes.
        Gar.muveCard(c, holdCards__.get(0));
    }

    // movement
    private static void mooveCard(Card c) {
        // No declared digit, so a non-double first card takes its first digit.
        mooveCard(c, 0);
    }

    /**
     * Order matters. The station is found while the card is still in holdCards__; curPCD is set
     * before doThisWhenCardIsOutedForSure, so a first card records the new digit; and the card is
     * removed before Gar receives the remaining hand.
     */
    private static void mooveCard(Card c, int declaredDigit) {
        int stationNum = LC.getStationNumber(c, holdCards__);

        setCurPCD(c, declaredDigit);
        doThisWhenCardIsOutedForSure(c, stationNum, false, 0, true);
        moovedCards_.add(c.getCardName());
        removeCardFromHoldCard(c, stationNum);
        Gar.mooveCard(c, stationNum, holdCards__.get(stationNum));
    }

    /**
     * A double fixes the digit and plays normally. Otherwise the card leaves the hand but is not
     * yet counted, recorded or followed by a turn change. The chooser opens, and
     * touchedDigitChooser finishes the play with moovedCards_ entry 0, which is this card because
     * no card was played before it this hand.
     */
    private static void mooveCard_by_station_0_on_first(Card c) {
        station0MayOutCardByHuman = false;
        int[] CD_ = Gal.getCardDigits(c);
        if (CD_[0] == CD_[1]) {
            mooveCard(c);
        } else {
            int stationNum = 0;
            moovedCards_.add(c.getCardName());
            removeCardFromHoldCard(c, stationNum);
            Gar.mooveCard(c, stationNum, holdCards__.get(stationNum));
            showDigitChooser(CD_[0], CD_[1]);
        } // end of if-else

    }

    // yum
    private static void yumCard(Card c) {
        // Yummed cards are recorded with the yum prefix and kept per station for scoring; curPCD
        // does not change.
        int stationNum = LC.getStationNumber(c, holdCards__);

        doThisWhenCardIsOutedForSure(c, stationNum, true, 0, true);

        yummedCards__.get(stationNum).add(c.getCardName());
        removeCardFromHoldCard(c, stationNum);
        Gar.yumCard(c, stationNum, holdCards__.get(stationNum));
    }

    // bang
    private static void bangCard(Card c) {
        // No declared digit, as in the one-argument mooveCard.
        bangCard(c, 0);
    }

    /**
     * Same order as mooveCard. The next turn is held back by powStaysOnScreenForHowLong so the pow
     * stays visible, and banging the last dealt card lengthens the end-of-hand timing.
     */
    private static void bangCard(Card c, int declaredDigit) {
        if (qoCardsPlayed == (qoCardsDealt - 1)) {
            veryLastCardWasBanged = true;
        }
        int stationNum = LC.getStationNumber(c, holdCards__);

        setCurPCD(c, declaredDigit);
        doThisWhenCardIsOutedForSure(c, stationNum, false, powStaysOnScreenForHowLong, true);
        moovedCards_.add(c.getCardName());
        removeCardFromHoldCard(c, stationNum);
        Gar.bangCard(c, stationNum, holdCards__.get(stationNum));
    }

    /**
     * Mirrors mooveCard_by_station_0_on_first with Gar's bang animation; the digit chooser still
     * completes the play.
     */
    private static void bangCard_by_station_0_on_first(Card c) {
        int[] CD_ = Gal.getCardDigits(c);
        if (CD_[0] == CD_[1]) {
            bangCard(c);
        } else {
            int stationNum = 0;
            moovedCards_.add(c.getCardName());
            removeCardFromHoldCard(c, stationNum);
            Gar.bangCard(c, stationNum, holdCards__.get(stationNum));
            showDigitChooser(CD_[0], CD_[1]);
        } // end of if-else

    }

    /**
     * Bookkeeping shared by every outed card; a non-double first card by station 0 arrives here
     * only after its digit is chosen. It cancels the pending forced play, resets station 0's held
     * cards to HELD, leaves replay mode when the record runs out, records the move unless
     * replaying, counts the card and queues the next setNewInTurn.
     */
    private static void doThisWhenCardIsOutedForSure(Card c, int stationNum, boolean isYum, float extraDelay, boolean clearDummyForcePlayAction) {
        if (useManyTimers) {
            forcePlayTasks_.get(stationNum).cancel();
        } else if (clearDummyForcePlayAction) { // false when called from the forced play itself, whose action must not be removed here
            dummyImage_forcePlayTurn.clearActions();
        } // end of if-else

        if (stationNum == 0) {
            station0MayOutCardByHuman = false;

            ArrayList<String> hc_ = holdCards__.get(stationNum);
            for (int i = 0; i < hc_.size(); i++) {
                getCardByName(hc_.get(i)).setCardLocation(Card.CardLocation.HELD);
            }
        }
        if (isInReplayMode && (qoCardsPlayed == replayQoOutedCards)) { // all recorded cards replayed
            if (qoCardsPlayed < qoCardsDealt) {
                isInReplayMode = false; // the rest of the hand is played and recorded normally
            }
            imReplayFlasher.setVisible(false);
        }
        if (!isInReplayMode) {
            if (qoCardsPlayed == 0) {
                logIfTestingAi("First Move, curPCD is ......... " + curPCD);
                PR.putString(V.gpk_replay_first_curPCD(), "" + curPCD);
            }

            // Entries are appended per station and separated by commas. An empty record plus a yum
            // of card A becomes the yum prefix followed by A; a later play of B appends a comma,
            // the play prefix and B. The replay reads these back by their first character.
            String cardName = c.getCardName();
            String origStringInPreferences = PR.getString(V.gpk_replay_outedCardsByStationNumber(stationNum));
            String playYumPrefix = V.PlayYumPrefixes.p.toString();
            if (isYum) {
                playYumPrefix = V.PlayYumPrefixes.y.toString();
            }
            String commaPrefix = ",";
            if (origStringInPreferences.equals("")) {
                commaPrefix = "";
            }
            String newStringForPreferences = origStringInPreferences + commaPrefix + playYumPrefix + cardName;
            PR.putString(V.gpk_replay_outedCardsByStationNumber(stationNum), newStringForPreferences);
            PR.flush();
        } // end of if (!isInReplayMode)

        // After the last card, the pause button hides 7 s later.
        qoCardsPlayed += 1;
        if (qoCardsPlayed == qoCardsDealt) {
            SequenceAction sa = new SequenceAction();
            sa.addAction(Actions.delay(7));
            sa.addAction(MyActions.makeInvisible());
            imbPause.addAction(sa);
        }
        Gar.stopFuse(stationNum);
        Gal.doThisWhenCardIsOutedForSure(c, curPCD, stationNum, isYum);
        // With the defaults, the next turn comes 0.5 s after a moove or yum and 0.8 s after a
        // bang.
        if (useManyTimers) {
            Timer.schedule(task_setNewInTurn, delayBetweenCardStartsOuttingAndNextTurn + extraDelay);
        } else {
            SequenceAction sa = new SequenceAction();
            sa.addAction(Actions.delay(delayBetweenCardStartsOuttingAndNextTurn + extraDelay));
            sa.addAction(MyDengActions.setNewInTurn());
            dummyImage.addAction(sa);
        }

    } // end of method doThisWhenCardIsOutedForSure


    /**
     * Writes every stored replay value to the log, whatever the testing flags.
     */
    public static void showReplayRelatedPreferencesValuesInLog() {
        log("showReplayRelatedPreferencesValuesInLog");
        log("gpk_replay_namesOfTheFourPlayers = "+ PR.getString(V.gpk_replay_namesOfTheFourPlayers()));
        log("gpk_replay_gameFlowsClockWise = "+ PR.getBoolean(V.gpk_replay_gameFlowsClockWise()));
        log("gpk_replay_first_curPCD = "+ PR.getString(V.gpk_replay_first_curPCD()));
        log("gpk_replay_stationNumberThatStartedTheHand = "+ PR.getString(V.gpk_replay_stationNumberThatStartedTheHand()));
        log("gpk_replay_cardsDealtToStationNumber0 = "+ PR.getString(V.gpk_replay_holdCardsForStationNumber(0)));
        log("gpk_replay_cardsDealtToStationNumber1 = "+ PR.getString(V.gpk_replay_holdCardsForStationNumber(1)));
        log("gpk_replay_cardsDealtToStationNumber2 = "+ PR.getString(V.gpk_replay_holdCardsForStationNumber(2)));
        log("gpk_replay_cardsDealtToStationNumber3 = "+ PR.getString(V.gpk_replay_holdCardsForStationNumber(3)));
        log("gpk_replay_cardsOutedByStationNumber0 = "+ PR.getString(V.gpk_replay_outedCardsByStationNumber(0)));
        log("gpk_replay_cardsOutedByStationNumber1 = "+ PR.getString(V.gpk_replay_outedCardsByStationNumber(1)));
        log("gpk_replay_cardsOutedByStationNumber2 = "+ PR.getString(V.gpk_replay_outedCardsByStationNumber(2)));
        log("gpk_replay_cardsOutedByStationNumber3 = "+ PR.getString(V.gpk_replay_outedCardsByStationNumber(3)));
    }

    /**
     * End-of-hand timeline with the defaults. The arrow starts fading at 0.7 s and the yummed
     * cards show at 0.7 s, or 1.0 s if the last card was banged. Scores show 2.3 s later. At 9.0 s
     * (9.3 s) the cards shuffle and the pause button and replay flasher hide. A fully replayed
     * hand reuses the stored winner and moves the puck after 2 s instead of scoring and saving.
     */
    private static void calculateScore_saveScore_showYum_showScore_shuffle(boolean isReplayOfLastFinishedHand) {

        if (isReplayOfLastFinishedHand) {
            setStationNumWhoWonTheLastHand(Integer.parseInt(PR.getString(V.gpk_replay_stationNumberThatWonTheHand())), false);
            SequenceAction sa = new SequenceAction();
            sa.addAction(Actions.delay(2));
            sa.addAction(MyDengActions.moveHandStarterPuck());
            dummyImage.addAction(sa);
        } else {
            calculateScore_saveScore_determineWhoWonTheLastHand();
        }

        float delay = 0.7f;
        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(delay));
        sa.addAction(MyActions.myFadeOut(1));
        imGameFlowArrow.addAction(sa);

        if (veryLastCardWasBanged) {
            delay += powStaysOnScreenForHowLong;
        }

        SequenceAction sa1 = new SequenceAction();
        sa1.addAction(Actions.delay(delay));
        sa1.addAction(MyDengActions.prepAndShowYummedCardsAndHideCurPCDDisp());
        dummyImage.addAction(sa1);

        delay += 2.3f;

        SequenceAction sa2 = new SequenceAction();
        sa2.addAction(Actions.delay(delay));
        sa2.addAction(MyDengActions.showHandScores());
        dummyImage.addAction(sa2);

        delay += 6f;

        SequenceAction sa3 = new SequenceAction();
        sa3.addAction(Actions.delay(delay));
        sa3.addAction(MyDengActions.prepareAndShuffleCards());
        dummyImage.addAction(sa3);


        imbPause.addAction(Actions.sequence(Actions.delay(delay), MyActions.makeInvisible()));
        imReplayFlasher.addAction(Actions.sequence(Actions.delay(delay), MyActions.makeInvisible()));

        // In looping test runs, the next hand starts by itself after V.loopGameHandDelay.
        if (V.loopGame && (handsStartedCounter < V.loopGameForThisManyTimes)) {
            SequenceAction sa5 = new SequenceAction();
            sa5.addAction(Actions.delay(V.loopGameHandDelay));
            sa5.addAction(MyDengActions.touchedStartHandButton());
            dummyImage.addAction(sa5);
        }
    } // end of calculateScore_saveScore_showYum_showScore_shuffle

    /**
     * Scores come from the yummed cards per station, and the score list must not be empty.
     * Example: scores [5, 9, 9, 2]. If the previous winner was 2, it stays 2 and is written again.
     * If it was 0, 1 or 2 is picked at random.
     */
    public static void calculateScore_saveScore_determineWhoWonTheLastHand() {
        ArrayList<Integer> scores_ = Gal.calculateScore(yummedCards__);
        ArrayList<Integer> scoresCopy_ = new ArrayList<Integer>(scores_);

        // Sorting a copy finds the top score while scores_ keeps station order for the scan below.
        Collections.sort(scoresCopy_);
        int highestScore = scoresCopy_.get(scoresCopy_.size() - 1);
        ArrayList<Integer> stationNumberWithHighestScore_ = new ArrayList<Integer>();
        for (int i = 0; i < scores_.size(); i++) {
            if (scores_.get(i) == highestScore) {
                stationNumberWithHighestScore_.add(i);
            }
        }
        if (stationNumberWithHighestScore_.size() == 1) {
            setStationNumWhoWonTheLastHand(stationNumberWithHighestScore_.get(0), true);
        } else if (!AM.isInAL_i(stationNumberWithHighestScore_, stationNumber__thatWonTheLastHand)) {
            int ran = NM.ran(0, stationNumberWithHighestScore_.size() - 1);
            setStationNumWhoWonTheLastHand(stationNumberWithHighestScore_.get(ran), true);
        } else { // the previous winner is among the tied stations and stays the winner
            setStationNumWhoWonTheLastHand(stationNumber__thatWonTheLastHand, true);
        }


        // Every station tied at the top score is passed to the save as a winner, though only one
        // becomes the next starter.
        ArrayList<String> nipWithHighestScores_ = new ArrayList<String>();

        for (int i = 0; i < stationNumberWithHighestScore_.size(); i++) {
            int stationNum = stationNumberWithHighestScore_.get(i);
            String nip = selfAndOppo_selfUsesSelf_.get(stationNum);
            nipWithHighestScores_.add(nip);
        }

        ScoresHelper.save_scores_etc_to_preferences(PR, selfAndOppo_selfUsesSelf_, scores_, nipWithHighestScores_);
        // Reloaded so a stats panel opened afterwards shows the new totals.
        populateScoreMattersArrays();
    } // end of calculateScore_saveScore_determineWhoWonTheLastHand

    /**
     * Recomputes the scores from the yummed cards and shows one per station index.
     */
    public static void showHandScores() {
        ArrayList<Integer> scores_ = Gal.calculateScore(yummedCards__);
        for (int i = 0; i < scores_.size(); i++) {
            Gar.showHandScore(i, scores_.get(i));
        }
        CardGar.moveHandStarterPuck();
    }

    /**
     * Keeps this class and CardGar in step. Only a scored hand writes the winner to preferences,
     * which a full replay reads back later.
     */
    private static void setStationNumWhoWonTheLastHand(int stationNum, boolean writeToPreference) {
        stationNumber__thatWonTheLastHand = stationNum;
        CardGar.stationNumWhoWonTheLastHand = stationNum;
        if (writeToPreference) {
            PR.putString(V.gpk_replay_stationNumberThatWonTheHand(), "" + stationNum);
            PR.flush();
        }
    }

    /**
     * Clearing the flag lets the next hand show the circle again on its first digit.
     */
    public static void prepareAndShowYummedCards_and_hideCurPCDDispCircle() {
        prepareAndShowYummedCards();
        Gar.hideCurPCDDispCircle(curPCD);
        curPCDDispCircleIsShown = false;
    }

    public static void prepareAndShowYummedCards() {
        Gar.prepareAndShowYummedCards(moovedCards_, yummedCards__);
    }

    /**
     * The buttons appear after the move to centre, the short wait, the shuffle and another 0.1 s;
     * with a 1.5 s shuffle that is 0.6+0.1+1.5+0.1 = 2.3 s. The replay button is offered only if
     * Gal reports that the stored hand will replay properly.
     */
    public static void prepareAndShuffleCards() {
        float delay = moveCardGroupToCenterTakesHowLong;
        Gar.prepareAndShuffleCards(yummedCards__, delay, aLittleWaitBeforeActuallySufflingCard);

        // show the hand ended buttons once shuffling is done
        delay = delay + aLittleWaitBeforeActuallySufflingCard + Gar.shufflingCardsTakesHowLong() + 0.1f;
        boolean replayLastFinishedHandIsAvailable = false;
        if (hasReplayLastFinishedHandButton) {
            replayLastFinishedHandIsAvailable = Gal.replayAvailableAndWillRunProperly(PR, true);
        }

        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(delay));
        sa.addAction(MyCardGameActions.showHandEndedButtons(replayLastFinishedHandIsAvailable));
        dummyImage.addAction(sa);
    }

    /**
     * Both buttons drop to the vertical centre of the screen, the replay one only when it is
     * available. An open stats panel is brought back in front of them.
     */
    public static void showHandEndedButtons(boolean replayLastFinishedHandIsAvailable) {
        imbStartGame.setTouchable(Touchable.enabled);

        LActor.bounceDown1(imbStartGame, imbStartGame.getX(), (screenH / 2) - (imbStartGame.getHeight() / 2f), screenH, 0.38f, 0, true);

        if (hasReplayLastFinishedHandButton && replayLastFinishedHandIsAvailable) {
            imbReplayLastFinishedHand.setTouchable(Touchable.enabled);
            LActor.bounceDown1(imbReplayLastFinishedHand, imbReplayLastFinishedHand.getX(), (screenH / 2) - (imbReplayLastFinishedHand.getHeight() / 2f), screenH, 0.38f, 0.16f, true);
        }

        if (pStat_wrap.isVisible()) {
            pStat_wrap.toFront();
        }
    }

    /**
     * Starts the fuse with the station's full time, not the time left.
     */
    public static void fuse(int stationNum) {
        Gar.fuse(stationNum, TTL_.get(stationNum));
    }

    /**
     * Leaving the screen frees its resources.
     */
    @Override
    public void hide() {
        if (V.showLmHide) {
            log(V.lmHide);
        }
        dispose();
    }

    /**
     * When the app is paused, the game pause is applied once; an already paused game is left
     * alone.
     */
    @Override
    public void pause() {
        if (game__state != TopV.GameState.PAUSED) {
            touchedPauseButton();
        }
    }

    /**
     * Resumes 0.9 s later through a timer task, which runs while the paused stage does not act.
     */
    @Override
    public void resume() {
        Gar.touchedPauseButton();
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                touchedResumeButton();
            }
        }, 0.9f);
    }

    /**
     * Input callbacks of this screen: key, mouse-move and scroll events return false and touch
     * events return true. In show(), the stage is made the input processor.
     */
    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        return true; // return true to indicate the event was handled
    }


    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return true;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return true;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    /**
     * Test helper that schedules every dealt card round-robin, one per station for each card
     * index, 0.5 s apart (0.1 s in quick mode). It mooves the first mooveThisQoCards_[p] cards of
     * each hand and yums the rest. Station 1's count is drawn from 4 up, the others from 0. In
     * quick mode the tasks are scheduled but do nothing.
     */
    public static void testRun_outtingCards____1(float delay) {
        int[] mooveThisQoCards_ = {NM.ran(0, 8), NM.ran(4, 8), NM.ran(0, 8), NM.ran(0, 8)};
        if (runTest1Quick) {
            delay = 2f;
        }
        for (int i = 0; i < qoCardsPerPlayer; i++) {
            for (int p = 0; p < V.qoPlayers; p++) {
                final Card c = getCardByName(holdCards__.get(p).get(i));
                if (i < mooveThisQoCards_[p]) {
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            if (!runTest1Quick) {
                                mooveCard(c);
                            }
                        }
                    }, delay);
                } else {
                    Timer.schedule(new Timer.Task() {
                        @Override
                        public void run() {
                            if (!runTest1Quick) {
                                yumCard(c);
                            }
                        }
                    }, delay);
                } // end of if-else (i < ...)

                // adjust delays
                if (runTest1Quick) {
                    delay += 0.1f;
                } else {
                    delay += 0.5f;
                }

                // After the last card, the end steps follow. Example: 28 cards from delay d end at
                // d+13.5 s; the counter then reaches d+14, so with V.loopGame set the yummed cards
                // show at d+17 and the shuffle starts at d+21.
                if ((i == (qoCardsPerPlayer - 1)) && (p == (V.qoPlayers - 1))) {
                    float finalDelay = delay + 3; // extra time after the last card
                    if (runTest1Quick) {
                        finalDelay = delay + 1;
                    }
                    if (V.loopGame) {
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                prepareAndShowYummedCards();
                            }
                        }, finalDelay);
                        Timer.schedule(new Timer.Task() {
                            @Override
                            public void run() {
                                prepareAndShuffleCards();
                            }
                        }, finalDelay + 4);
                    }
                } // end of if
            }
        } // end of for
    } // end of testRun_outtingCards____1


    /**
     * Locks station 0's cards while the digit is open and remembers both digits for forcePlayTurn.
     */
    public static void showDigitChooser(int digit1, int digit2) {

        setAllStation0CardsTouchable(Touchable.disabled);

        isShown_digitChooser = true;
        Gar.digitChooserIsVisible = true;

        Gar.showDigitChooser(digit1, digit2);

        curDigitChooserDigits_[0] = digit1;
        curDigitChooserDigits_[1] = digit2;

    }

    /**
     * Unlocks station 0's cards and clears the remembered digits to 0 once Gar has hidden the
     * chooser with them.
     */
    public static void hideDigitChooser(int choosenDigit) {
        setAllStation0CardsTouchable(Touchable.enabled);

        isShown_digitChooser = false;
        Gar.digitChooserIsVisible = false;

        Gar.hideDigitChooser(choosenDigit, curDigitChooserDigits_[0], curDigitChooserDigits_[1]);

        curDigitChooserDigits_[0] = 0;
        curDigitChooserDigits_[1] = 0;

    }

    /**
     * Removes the name at its index in the station's list.
     */
    public static void removeCardFromHoldCard(final Card c, int stationNumber) {
        String cardName = c.getCardName();
        ArrayList<String> hc_ = holdCards__.get(stationNumber);
        int index = AM.io_s_ar(hc_, cardName);
        hc_.remove(index);
    }

    private static boolean hasPlayableCard(int stationNum) {
        return Gal.hasPlayableCard(holdCards__.get(stationNum), curPCD);
    }

    /**
     * The digit counts only for a non-double first card; 0 or no valid digit makes it take its
     * first digit. Double 4-4 gives 4. First card 2-5 with 5 gives 5, with 0 gives 2. Later, with
     * curPCD 6, card 3-6 gives 3, the digit that does not match.
     */
    private static void setCurPCD(Card c, int useThisDigit) {
        int[] d_ = Gal.getCardDigits(c);
        if (d_[0] == d_[1]) {
            curPCD = d_[0];
            showCurPCD(curPCD, curPCD);
        } else if (qoCardsPlayed == 0) { // first card: use the given digit if it is a valid one
            if (AM.isInAr_i(new int[]{1, 2, 3, 4, 5, 6}, useThisDigit)) {
                curPCD = useThisDigit;
            } else {
                curPCD = d_[0];
            }
            showCurPCD(curPCD, curPCD);
        } else { // later cards: the digit not matching the current one becomes the new one
            // The old digit is kept so showCurPCD can show the change from it.
            int capturedPCD = curPCD;
            if (d_[0] == capturedPCD) {
                curPCD = d_[1];
            } else {
                curPCD = d_[0];
            }
            showCurPCD(curPCD, capturedPCD);
        }
    }  // end of setCurPCD

    /**
     * Shows the display circle the first time in a hand; the flag is reset at hand start and when
     * the circle hides at the end.
     */
    private static void showCurPCD(int currentPCD, int priorPCD) {
        if (!curPCDDispCircleIsShown) {
            curPCDDispCircleIsShown = true;
            Gar.showCurPCDDispCircle();
        }

        Gar.showCurPCD(currentPCD, priorPCD);
    }

    private static boolean cardIsPlayable(Card c) {
        return Gal.cardIsPlayable(c, curPCD);
    }


    /**
     * Changes only the cards still held by station 0; cards already outed keep their setting.
     */
    private static void setAllStation0CardsTouchable(Touchable touchableValue) {
        ArrayList<String> hc_ = holdCards__.get(0);
        for (int i = 0; i < hc_.size(); i++) {
            getCardByName(hc_.get(i)).setTouchable(touchableValue);
        } // end of for
    }


    /**
     * Both buttons become untouchable at once, so a second tap cannot start another hand. The hand
     * starts halfway through the 0.3 s hide.
     */
    public static void touchedStartHandButton() {

        imbStartGame.setTouchable(Touchable.disabled);
        if (hasReplayLastFinishedHandButton) {
            imbReplayLastFinishedHand.setTouchable(Touchable.disabled);
        }

        float duration = 0.3f;
        Gar.hideHandEndedButtons(duration, false);

        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(duration / 2f));
        sa.addAction(MyDengActions.startNewHand());
        dummyImage.addAction(sa);
    }

    /**
     * Like touchedStartHandButton, but tells Gar the hide is for a replay and then runs
     * replayLastFinishedHand.
     */
    public static void touchedReplayLastFinishedHandButton() {

        imbStartGame.setTouchable(Touchable.disabled);
        imbReplayLastFinishedHand.setTouchable(Touchable.disabled);

        float duration = 0.3f;
        Gar.hideHandEndedButtons(duration, true);

        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(duration / 2f));
        sa.addAction(MyDengActions.replayLastFinishedHand());
        dummyImage.addAction(sa);
    }

    /**
     * Reloads the stored hand before starting, because a replay uses up the loaded hold-card
     * lists.
     */
    public static void replayLastFinishedHand() {
        isInReplayMode = true;
        setReplayableValuesToReplayVariables();
        startNewHand();
    }

    /**
     * Completes station 0's non-double first card. The chosen digit becomes curPCD before
     * doThisWhenCardIsOutedForSure records it as the first digit, and the card is moovedCards_
     * entry 0.
     */
    private static void touchedDigitChooser(int digit, boolean clearDummyForcePlayAction) {

        hideDigitChooser(digit);
        curPCD = digit;
        doThisWhenCardIsOutedForSure(getCardByName(moovedCards_.get(0)), 0, false, 0, clearDummyForcePlayAction);
        showCurPCD(curPCD, curPCD);
    }

    /**
     * Sets the overlay flags that render keeps in front, swaps the pause button for resume, and
     * with useManyTimers freezes the timeout. The game state change itself follows as a dummyImage
     * action.
     */
    private static void touchedPauseButton() {

        if (pauseGreyScreenUsesWindow) {
            isShown_pauseWindow = true;
        } else {
            isShown_bigScreenGrey = true;
            isShown_ibResume = true;
        }

        imbPause.setTouchable(Touchable.disabled);
        imbPause.setVisible(false);
        imbResume.setTouchable(Touchable.enabled);
        Gar.touchedPauseButton();

        if (useManyTimers) {
            pauseTimers();
        }

        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(0.03f)); // short delay so the pause screen is drawn before the game pauses
        sa.addAction(MyCardGameActions.pauseGame());
        dummyImage.addAction(sa);
    }

    /**
     * Undoes the pause: the overlay flags go off, the timers resume, the buttons swap back, and
     * the state returns to RUNNING so render advances turns again.
     */
    public static void touchedResumeButton() {

    	if (pauseGreyScreenUsesWindow) {
            isShown_pauseWindow = false;
        } else {
            isShown_bigScreenGrey = false;
            isShown_ibResume = false;
        }

        if (useManyTimers) {
            resumeTimers();
        }
        imbPause.setVisible(true);
        imbPause.setTouchable(Touchable.enabled);
        imbResume.setTouchable(Touchable.disabled);
        Gar.touchedResumeButton();
        game__state = TopV.GameState.RUNNING;
    }

    /**
     * Human input for a card, ignored in replay. Outside testing, a card in the NA sleep state is
     * ignored; a SLEEPING card always is. A tap on an AWAKE held card only goes to muveCard. A tap
     * on a selected card plays it when station 0 is in turn: with no playable card the tapped card
     * is yummed, the first card of a hand or a playable card is played or banged, and any other
     * tap flashes the not-playable symbol with a sound.
     */
    private static void touchedCard(Card c) {
        if (!isInReplayMode) {
            if ((V.isTesting) || (c.getCardSleepState() != Card.CardSleepState.NA)) {
                if ((c.getCardSleepState() != Card.CardSleepState.SLEEPING)) {
                    if (c.getCardSleepState() == Card.CardSleepState.AWAKE) {

                        if (c.getCardLocation() == Card.CardLocation.HELD) {
                            muveCard(c);
                        } else if (c.getCardLocation() == Card.CardLocation.SELECTED) {
                            if (station0MayOutCardByHuman) {
                                int stationNum = 0;
                                if (!hasPlayableCard(stationNum)) {
                                    yumCard(c);
                                } else {
                                    if ((qoCardsPlayed <= 0) || (cardIsPlayable(c))) {

                                        boolean isFirstCardByStation0 = false;
                                        if ((qoCardsPlayed == 0) && (stationNum == 0)) {
                                            isFirstCardByStation0 = true;
                                        }

                                        if (nextCardWillBang) {
                                            if (isFirstCardByStation0) {
                                                bangCard_by_station_0_on_first(c);
                                            } else {
                                                bangCard(c);
                                            } // end of if-else
                                            nextCardWillBang = false;

                                        } else if (isFirstCardByStation0) {
                                            mooveCard_by_station_0_on_first(c);
                                        } else {
                                            mooveCard(c);
                                        } // end of if-else
                                    } else {
                                        Gar.flashCardNotPlayableSymbol();
                                        sound_CardNotPlayable.play();
                                    }  // end of if-else ((qoCardsPlayed <= 0...
                                }  // end of if-else (!hasPlayableCard(stationNum)
                            } // end of if (station0MayOutCardByHuman)
                        } // end of if-else (c.getCardLocation()...
                    } else {

                        // Reached for cards that are neither SLEEPING nor AWAKE. Only test builds
                        // act on them, banging or randomly mooving or yumming a held card without
                        // any turn check.
                        if (V.isTesting) {
                            if (c.getCardLocation() == Card.CardLocation.HELD) {

                                if (nextCardWillBang) {
                                    bangCard(c);
                                    nextCardWillBang = false;
                                } else if (NM.chance(6, 8)) {
                                    mooveCard(c);
                                } else {
                                    yumCard(c);
                                } // end of if-else
                            }  // end of if (c.getCardLocation()...
                        } // end of if (V.isTesting)
                    }  // end of if-else (c.getCardSleepState()
                } // end of if (c.getCardSleepState()...
            } // end of if (V.isTesting ...
        } // end of if (!isInReplayMode)
    } // end of method touchedCard


    /**
     * Looks up the name's index in G.CN_ and returns the card at that index in cards.
     */
    public static Card getCardByName(String cardName) {
        return cards.get(AM.io_s(G.CN_, cardName));
    }

    /**
     * scene2d rotates counterclockwise for positive degrees, so a clockwise game spins the arrow
     * by -360 over 0.9 s.
     */
    public static void showAndAnimateGameFlowArrow() {
        CardGar.setGameFlowArrow(gameFlowsClockwise);
        imGameFlowArrow.addAction(MyActions.myFadeIn(0.1f));
        float rotationAmount = 360f;
        if (gameFlowsClockwise) {
            rotationAmount = -360f;
        }
        imGameFlowArrow.addAction(Actions.rotateBy(rotationAmount, 0.9f, Interpolation.exp5));
    }

    /**
     * Frees what show() created, then Gar's resources. The null checks cover resources made only
     * under some settings, such as the sprite batch.
     */
    @Override
    public void dispose() {
        if (V.showLmDispose) {
            log(V.lmDispose);
        }
        if (spriteBatch != null) {
            spriteBatch.dispose();
        }

        if (sound_CardNotPlayable != null) {
            sound_CardNotPlayable.dispose();
        }

        // testing skin
        if (skin_TestingBn != null) {
            skin_TestingBn.dispose();
        }

        if (tex_xButton != null) {
            tex_xButton.dispose();
        }
        if (tex_ChipSmall != null) {
            tex_ChipSmall.dispose();
        }
        if (tex_replay_flasher != null) {
            tex_replay_flasher.dispose();
        }

        // bmf
        if (bmf_AvaName != null) {
            bmf_AvaName.dispose();
        }
        if (bmf_AvaScore != null) {
            bmf_AvaScore.dispose();
        }
        stage.dispose();

        Gar.dispose();
    }


    /**
     * Action names used in decision arrays; executePlayYumDecision compares their toString values.
     */
    public enum turnAction {
        play, yum, bang
    }

}
