/*
 * Builds the card-table play screen on a libGDX Stage and drives it each frame. ini loads sounds,
 * textures and atlases, then creates and adds the actors in draw order: background, station
 * strips, cards, digit chooser, avatars with score labels, the PCD display, the buttons and the
 * pause overlay. Nearly all state is static and lives in this class or in CardGar. ini must
 * therefore run before any other method, and the geometry computed when showInstance is 0 is
 * reused by later ini calls. render acts and draws the stage, advances the mooving card and
 * updates tweens; dispose frees what ini created and detaches mainTable.
 */
package com.alvemex.deng8;

import DorreTro.NM;
import DorreTro.Trigo;

import ValbeRel.Card;
import ValbeRel.CardGar;
import ValbeRel.MyCardGameActions;
import ValbeRel.WuCard;

import MelmeRex.AvatarAndFuse;
import MelmeRex.AvatarAndFuseMyGroup;
import MelmeRex.LActor;
import MelmeRex.LG;
import MelmeRex.LGen;
import MelmeRex.LRen;
import MelmeRex.MyActions;
import MelmeRex.MyGroup;
import MelmeRex.QoStations4;

import SellaNia.ActorAccessor;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.alvemex.deng8.screens.P;

import java.util.ArrayList;

/**
 * Every member is static, and most fields it uses (c_, avatarWrap_, highZ, cardW, civOffset and
 * others) are not declared here, so they come from CardGar or its ancestors. One table state
 * exists per process, and each ini call replaces the actors while keeping the first-show
 * measurements.
 */
public class Gar extends CardGar {
    /**
     * Log tag that logMessage passes on with each message.
     */
    private static final String tag = "Gar";


    /**
     * Both fonts are recreated on every ini and disposed in dispose; bmf_AvaName also styles the
     * pause window's title.
     */
    public static BitmapFont bmf_AvaName;
    public static BitmapFont bmf_AvaScore;

    /**
     * Set by ini; render acts and draws it every frame, and most overlays are added to it directly
     * rather than to mainTable.
     */
    private static Stage stage;
    /**
     * Replaced on every ini and advanced once at the end of ini and once per render.
     */
    private static TweenManager tweenMan;

    /**
     * Followers (background, six digits, glass) are registered with relative offsets, but each
     * follower is itself added to mainTable, not to this group.
     */
    private static MyGroup curPCDDisp_wrap;
    private static Image imSL, imST, imSR, imSB, imBG, imSunray, imCC, imCurPCDDisp_bg, imCurPCDDisp_glass;
    /**
     * Index i holds the atlas region "digit" + (i + 1), so showCurPCD and hideCurPCDDispCircle
     * look up value - 1.
     */
    private static ArrayList<Image> imCurPCDDispDigits_;

    /**
     * Created in ini and released in dispose after a null check.
     */
    private static Texture tex_SL, tex_ST, tex_SR, tex_SB, tex_BG, tex_Sunray, tex_CC;
    /**
     * Clipped to the play area; holds stations, cards, pow, chooser, PCD display and pause button.
     */
    private static Table mainTable;
    /**
     * Added to the stage after mainTable, so avatar wraps placed here draw above every card in
     * mainTable.
     */
    private static Table pala;


    private static Texture tex_Pow, tex_CardNotPlayable;
    private static Texture tex_handStarterPuck;

    private static Skin skin_OtherButton;

    /**
     * Read in ini only; when true, pala is created and receives the avatar wraps unless
     * V.isTestingAi holds.
     */
    private static boolean usePala = true;

    /**
     * Resting positions computed in ini from the plate layout; showDigitChooser bounces choosers
     * down to them and hideDigitChooser bounces them up from them.
     */
    static float digitChooser1DefaultX, digitChooser1DefaultY;
    static float digitChooser2DefaultX, digitChooser2DefaultY;
    static float digitChooserPlateDefaultX, digitChooserPlateDefaultY;


    /**
     * Only dispose calls this in the code shown, passing the tag with the message to LG.s.
     */
    private static void logMessage(String message) {
        LG.s(tag, message);
    }


    /**
     * Must be called with the stage before any other method here, and again whenever the screen is
     * shown. The block guarded by showInstance == 0 fills measurements and tuning values once.
     * Everything after it is rebuilt each call, so actors from an earlier ini are not reused.
     */
    public static void ini(Stage stage, int qo_station) {
        Gar.stage = stage;

        // Font names end with the text size, e.g. a size of 24 gives
        // "arial_bold_white_outlined_24".
        bmf_AvaName = LGen.genBMF("arial_bold_white_outlined_" + V.getTextSize("avatar player name"), false, null);
        bmf_AvaScore = LGen.genBMF("lets_go_digital_white_outlined_" + V.getTextSize("avatar hand handScore"), false, null);

        // Lists are emptied on each ini and filled in creation order, so an index equals a card's
        // position in CN_ or a station number.
        c_ = new ArrayList<>();

        avatarMyWrap_ = new ArrayList<>();

        avatarWrap_ = new ArrayList<>();

        avatarFrame_ = new ArrayList<>();

        avatarPic_ = new ArrayList<>();

        avatarPlayerName_ = new ArrayList<>();

        avatarHandScore_ = new ArrayList<>();

        fuseComponents__ = new ArrayList<>();

        imCurPCDDispDigits_ = new ArrayList<>();

        imCurDigitChoosers_ = new ArrayList<>();


        // Registering ActorAccessor for Actor lets Tween animate any scene2d actor through this
        // manager.
        tweenMan = new TweenManager();
        Tween.registerAccessor(Actor.class, new ActorAccessor());


        playSound = V.playSound;
        sound_Flip = Gdx.audio.newSound(Gdx.files.internal("sound/flip.mp3"));
        sound_Moove = Gdx.audio.newSound(Gdx.files.internal("sound/woosh.mp3"));
        sound_Yum = Gdx.audio.newSound(Gdx.files.internal("sound/blop.mp3"));
        sound_Deal = Gdx.audio.newSound(Gdx.files.internal("sound/deal3.mp3"));
        sound_BangCard = Gdx.audio.newSound(Gdx.files.internal("sound/punch.mp3"));
        sound_Shuffle = Gdx.audio.newSound(Gdx.files.internal("sound/shuffle2.mp3"));


        // Linear filtering on min and mag keeps the station strips smooth when they are scaled to
        // the screen.
        tex_SL = new Texture(V.detImagePath("sL", false));
        tex_ST = new Texture(V.detImagePath("sT", false));
        tex_SR = new Texture(V.detImagePath("sR", false));
        tex_SB = new Texture(V.detImagePath("sB", false));
        tex_SL.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tex_ST.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tex_SR.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        tex_SB.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);


        // screenW and screenH are read only here, so later ini calls keep the first show's sizes.
        if (showInstance == 0) {
            // Values that are only computed on the first show
            avatarWrapInitialP_ = new ArrayList<>();

            handStarterPuckP_ = new ArrayList<>();

            avatarUsesMyGroup = false;
            qo__Stations = qo_station;

            isUsingHandStarterPuck = true;
            handStarterPuckMovementDuration = 0.5F;

            // Cards are created at a copy of this point (-9999, -9999) so they start outside the
            // play area.
            oov_P = new Vector2(-9999, -9999);    // Off-screen position
            CN_ = G.CN_;
            mssi = LG.getMSSI();



            defaultYumTripTime = 0.3F;
            screenW = Gdx.graphics.getWidth();
            screenH = Gdx.graphics.getHeight();

            // The play area is the whole screen; paW and paH feed every later placement.
            paW = screenW;
            paH = screenH;
            paAspectRatio = Trigo.findAngle(paW, paH, true);


            // cardW and cardH are the full card size; cardw and cardh below are a reduced size
            // used for diagonal and ahoc sideways spacing.
            int[] xy = V.getDimensions("card");
            cardW = xy[0];
            cardH = xy[1];

            // Both sides shrink by the same cardW-based amount, e.g. cardW 100, cardH 140 and
            // card_BlurAspow 0.1 give cardw 90 and cardh 130.
            cardw = (int) (cardW - (cardW * card_BlurAspow));
            cardh = (int) (cardH - (cardW * card_BlurAspow));

            card_DiagonalLength = Trigo.findHypotenuse_side_side(cardw, cardh);
            card_Ora = Trigo.findAngle(cardw, cardh, true);


            card_BlurAspow = 0f;

            shuffle_CardsHowManyTimes = 4;
            each_SuffleMovementTripTime = 0.22f;
            // Half a card height rounded, e.g. cardH 140 gives round(71.4) = 71.
            shuffle_CardPositionRandomizer = Math.round(cardH * 0.51f);
            spreadOutEachSuffleMovementTripTime(shuffle_CardsHowManyTimes / 2, 0.02f);


            mooveFlipPoint = 0.62f;

            mooveDecelPoint = 0.1f;
            mooveLandPoint = 0.8f;
            mooveLandedVelocityAspoPreLandedOne = 0.2f;
            mooveLandedRotationSpeedAspoPreLandedOne = 0.23f;
            mooveRandomOffsetAspoScreenH = 0.047f;

            whenCardIsMoovingFlipItAtThisTripPoint = 0.65f;
            whenCardIsMoovingPlaySoundAtThisTripPoint = 0.33f;
            defaultMooveTripTime = 0.31f;


            whenCardIsYummingPlaySoundAtThisTripPoint = 0.4f;

            // startNewHand resets highZ to this, and mooveCard and startNewHand raise it each time
            // a card or wrap is put on top.
            defaultStartingHighZ = 99;
            highZ = defaultStartingHighZ;

            allowMiving = true;
            // For example, cardH 140 gives a miving distance of 4.2.
            mivingDistance = cardH * 0.03f;
            mivingDuration = 0.2f;
            mivingDistanceRandomizer = 0.98f;


            ahocDistanceBetweenCardsAspow = 0.46f;
            ahocRotationIncrement = 10;
            ahocRotationOriginAspoh = 0.37f;
            // Grows with card width, e.g. cardw 90 gives 2.7.
            ahocSidewayDistanceBetweenCardsIncrementalModifier = cardw * 0.03f;
            ahocStickOutIncrementAspoh = 0.028f;
            ahocRotationIncrementalModifier = 0.5f;
            pre_ahocXrandomizer = 0.03f;


            // Fractions of card height per station side; initializeYumArea and yumCard use (1 -
            // value) × cardH as the visible strip of each hand.
            cardHiddenBottomAspoh_bottomStation = 0.54f;
            cardHiddenBottomAspoh_sideStation = 0.79f;
            cardHiddenBottomAspoh_topStation = 0.82f;

            // With all cards face up, side and top stations switch to 0.6, which moves their yum
            // areas.
            if (flipAllCardsUp) {
                cardHiddenBottomAspoh_sideStation = 0.6f;
                cardHiddenBottomAspoh_topStation = 0.6f;
            }


            // One alignment per station index; station 2 is left-aligned because its label sits to
            // the right of its frame.
            avatarHandScoreTextAlignment_ = new int[]{Align.right, Align.right, Align.left, Align.right};
            avatarScoreRemainOnScreenForHowLong = 6f;
            avatarScoreFadeOutDuration = 1f;
            avatarScoreProgressDuration = 1f;
            avatarScorePositiveColor = LGen.genColorFromHexString("FFc8ffff");
            avatarScoreNegativeColor = LGen.genColorFromHexString("FFffb667");
            avatarScoreTextSize = V.getTextSize("avatar hand handScore");
            // Equals the score text size cast to int.
            avatarScoreHolderToMoveUpBy = (int) (CardGar.avatarScoreTextSize * 1f);


            fuseColor = LGen.genColorFromHexString("FFffd900");
            AvatarAndFuse.fuseRoundToStraightRatio = 0.38f;

            showYummedCardPresetXYstart__ = QoStations4.initializeShowYummedCardPresetXYstart(paW, paH, cardW, cardH, civOffset, -2.2f, 0.42f, 1.13f, 0.42f);

            xy = V.getDimensions("avatar frame");
            avatarFrameW = xy[0];
            avatarFrameH = xy[1];

            // Eight cards per player is passed only for laying out the initial avatar wrap
            // positions.
            int defaultQoCardsPerPlayer = 8;
            avatarWrapInitialP_ = QoStations4.genInitialAvatarWrapP(paW, paH, cardW, cardH, civOffset, avatarFrameW, avatarFrameH, defaultQoCardsPerPlayer, 0.08f, 0.15f, 0.72f, -0.6f, -0.85f);


            // Vertical offset derived from the top and bottom station textures; every centered
            // placement later adds it to y.
            civOffset = QoStations4.determineCivOffset(paW, paH, 0, 0, V.getObjectToScreenSizeRatio("sT"), V.getObjectToScreenSizeRatio("sB"), tex_ST, tex_SB, paH);


            xy = V.getDimensions("avatar pic");
            avatarPicW = xy[0];
            avatarPicH = xy[1];

            // Lower-left corner that centers a card, e.g. paW 1280, paH 720, cardW 100, cardH 140
            // and civOffset 10 give (590, 300).
            mooveDesPosExactCenter = new Vector2((paW - cardW) / 2, (paH - cardH) / 2 + civOffset);
            // For example, paH 720 gives round(33.84) = 34, so offsets range from -34 to 34.
            mooveRandomOffsetMax = Math.round(paH * mooveRandomOffsetAspoScreenH);
            mooveRandomOffsetMin = mooveRandomOffsetMax * -1;


            // Center of the play area shifted by civOffset, e.g. (640, 370) with the numbers
            // above; the PCD display is placed relative to it.
            center_OfCC = new Vector2((paW) / 2, (paH) / 2 + civOffset);


            setStandardDeckXYR(cardH * 0.94f);
        }


        //----------------- Remade on every initialization -----------------------------
        imSL = QoStations4.initializeStations(paW, paH, 0, 0, "left", civOffset, V.getObjectToScreenSizeRatio("sL"), tex_SL);
        imST = QoStations4.initializeStations(paW, paH, 0, 0, "top", civOffset, V.getObjectToScreenSizeRatio("sT"), tex_ST);
        imSR = QoStations4.initializeStations(paW, paH, 0, 0, "right", civOffset, V.getObjectToScreenSizeRatio("sR"), tex_SR);
        imSB = QoStations4.initializeStations(paW, paH, 0, 0, "bottom", civOffset, V.getObjectToScreenSizeRatio("sB"), tex_SB);


        // Reset so imSunray stays null when V.hasSunray is false; render rotates it only under the
        // same flag.
        imSunray = null;


        tex_BG = new Texture(V.detImagePath("table_background", false));
        tex_Sunray = new Texture(V.detImagePath("sunray", false));
        tex_CC = new Texture(V.detImagePath("centered circle", false));


        ta_GameFlowArrow = new TextureAtlas(LG.gfi(V.detImagePath("game flow arrow", true)));
        // Both direction drawables are kept so the arrow's drawable can be swapped; the arrow
        // starts hidden, centered, with its origin in the middle so it rotates about its center.
        trdGameFlowArrowCW = new TextureRegionDrawable(ta_GameFlowArrow.findRegion("clockwise"));
        trdGameFlowArrowACW = new TextureRegionDrawable(ta_GameFlowArrow.findRegion("anticlockwise"));


        imBG = LGen.genCenteredImage(paW, paH, 0, 0, tex_BG, civOffset, null);
        if (V.hasSunray) {
            imSunray = LGen.genCenteredImage(paW, paH, 0, 0, tex_Sunray, civOffset, null);
        }
        imCC = LGen.genCenteredImage(paW, paH, 0, 0, tex_CC, civOffset, null);
        imGameFlowArrow = LGen.genImage(ta_GameFlowArrow.findRegion("clockwise"), true);
        imGameFlowArrow.setVisible(false);
        LRen.putActorAtCenterOfScreenGivenCivOffset(imGameFlowArrow, paW, paH, civOffset);
        imGameFlowArrow.setOrigin(imGameFlowArrow.getWidth() / 2, imGameFlowArrow.getHeight() / 2);


        // Resizing uses the full screen size rather than the play-area size.
        LRen.resizeBackgroundImageUpIfNeeded(imBG, screenW, screenH);


        // Adding order sets draw order: background, sunray, center circle and arrow go below
        // mainTable and pala, which are added next.
        stage.addActor(imBG);
        if (V.hasSunray) {
            stage.addActor(imSunray);
        }
        stage.addActor(imCC);
        stage.addActor(imGameFlowArrow);


        // Clipping keeps cards that move past the play-area edges from drawing outside it.
        mainTable = new Table();
        mainTable.setWidth(paW);
        mainTable.setHeight(paH);
        mainTable.setClip(true);
        stage.addActor(mainTable);

        if (usePala) {
            pala = new Table();
            pala.setWidth(paW);
            pala.setHeight(paH);
            pala.setClip(true);
            stage.addActor(pala);
        }


        mainTable.addActor(imSL);
        mainTable.addActor(imST);
        mainTable.addActor(imSR);
        mainTable.addActor(imSB);


        // One int[4] of {minX, maxX, minY, maxY} per station, rebuilt on each ini and read by
        // ranYumDesP.
        yumAreaLimit = new ArrayList<>();
        for (int i = 0; i < qo__Stations; i++) {
            yumAreaLimit.add(initializeYumArea(i));
        }


        tex_Pow = new Texture(V.detImagePath("imPow", false));
        imPow = LGen.genImage(tex_Pow, Texture.TextureFilter.Linear, 0, 0);
        imPow.setOrigin(imPow.getWidth() / 2, imPow.getHeight() / 2);
        imPow.setVisible(false);
        // Negative half of the size difference, the shift that centers the pow over a card-sized
        // box; e.g. pow width 160 and cardW 100 give -30.
        pow_XOffset = ((int) Math.floor((imPow.getWidth() - cardW) / 2)) * -1;
        pow_YOffset = ((int) Math.floor((imPow.getHeight() - cardH) / 2)) * -1;
        mainTable.addActor(imPow);


        tex_CardNotPlayable = new Texture(V.detImagePath("card not playable", false));
        imCardNotPlayable = LGen.genImage(tex_CardNotPlayable, Texture.TextureFilter.Linear, 0, 0);
        imCardNotPlayable.setVisible(false);
        // Centered horizontally and placed at a quarter of the play-area height.
        imCardNotPlayable.setX((paW / 2) - (imCardNotPlayable.getWidth() / 2));
        imCardNotPlayable.setY((paH / 4));
        mainTable.addActor(imCardNotPlayable);


        // All cards share the back region "cB"; each face region is "c" plus the first two
        // characters of the card name, e.g. "ab…" uses "cab". A name shorter than two characters
        // makes substring throw StringIndexOutOfBoundsException.
        ta_Card = new TextureAtlas(Gdx.files.internal(V.detImagePath("card", true)));
        TextureRegion trCardBack = ta_Card.findRegion("cB");
        tredCardBack = new TextureRegionDrawable(trCardBack);
        for (int i = 0; i < CN_.length; i++) {
            String cardImageName = "c" + CN_[i].substring(0,2);
            TextureRegion tr = ta_Card.findRegion(cardImageName);

            // Each card gets its own Vector2 copy of oov_P, then its origin is centered so
            // rotation and scaling act about its middle.
            WuCard c = new WuCard(CN_[i], trCardBack, new Vector2(oov_P.x, oov_P.y), cardW, cardH);
            c.setTredrawFace(new TextureRegionDrawable(tr));
            c.setOrigin(cardW / 2, cardH / 2);
            // A zero duration puts the card at the deck before it is added to mainTable.
            moveCardToDeck(c, 0f);
            c_.add(c);
            mainTable.addActor(c);
        }


        // Atlas holds the plate plus regions "1" to "6"; imDigitChoosers_ index i is digit i + 1.
        ta_DigitChooser = new TextureAtlas(Gdx.files.internal(V.detImagePath("value chooser", true)));
        TextureRegion tr = ta_DigitChooser.findRegion("plate");
        imDigitChooserPlate = new Image(tr);
        imDigitChooserPlate.setVisible(false);
        LRen.putActorAtCenterOfScreenGivenCivOffset(imDigitChooserPlate, paW, paH, civOffset);
        mainTable.addActor(imDigitChooserPlate);
        imDigitChoosers_ = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            String digitChooserName = "" + (i + 1);
            tr = ta_DigitChooser.findRegion(digitChooserName);
            Image im = new Image(tr);
            im.setVisible(false);
            imDigitChoosers_.add(im);
            mainTable.addActor(im);
        }
        digitChooserPlateDefaultX = imDigitChooserPlate.getX();
        digitChooserPlateDefaultY = imDigitChooserPlate.getY();
        float plateW = imDigitChooserPlate.getWidth();
        float plateH = imDigitChooserPlate.getHeight();
        // The first chooser's size stands for all six when computing the two slots.
        float chooserW = imDigitChoosers_.get(0).getWidth();
        float chooserH = imDigitChoosers_.get(0).getHeight();
        // The same margin is used vertically and horizontally, e.g. plate 300×120 and chooser
        // 100×100 give a margin of 10, chooser 1 at plate x + 10, chooser 2 at plate x + 190, both
        // at plate y + 10.
        float verticalSeperation = (plateH - chooserH) / 2;
        digitChooser1DefaultY = imDigitChooserPlate.getY() + verticalSeperation;
        digitChooser2DefaultY = digitChooser1DefaultY;
        digitChooser1DefaultX = imDigitChooserPlate.getX() + verticalSeperation;
        digitChooser2DefaultX = imDigitChooserPlate.getX() + plateW - (chooserW + verticalSeperation);


        ta_Avatar = new TextureAtlas(Gdx.files.internal(V.detImagePath("avatar all", true)));
        ta_Fuse = new TextureAtlas(Gdx.files.internal(V.detImagePath("fuse corner", true)));


        int fusePicW = V.getDimensions("fuse corner")[0];
        int fuseW = V.getDimensions("fuse side")[0];
        // Fuse path data depends on frame size and the corner and side widths, so it is recomputed
        // each ini.
        fusePD__ = genFusePD(avatarFrameW, avatarFrameH, fusePicW, fuseW);


        // avatarUsesMyGroup is set false in the first-show block, so the AvatarAndFuse branch runs
        // unless it is changed elsewhere.
        if (avatarUsesMyGroup) {
            AvatarAndFuseMyGroup.addAvatarToStage(stage, qo__Stations, avatarMyWrap_, avatarWrapInitialP_, fuseComponents__, oov_P, fusePD__, fuseColor, avatarFrameW, avatarFrameH, avatarPicW, avatarPicH, ta_Fuse, ta_Avatar, fusePicW, avatarPic_, avatarFrame_, avatarPlayerName_, "avatar_frame_b", bmf_AvaName, V.getTextSize("avatar player name") / -2, Color.WHITE, G.generalSkin.getRegion("white"));
        } else {
            AvatarAndFuse.createAvatarWrap(qo__Stations, avatarWrap_, avatarWrapInitialP_, fuseComponents__, oov_P, fusePD__, fuseColor, avatarFrameW, avatarFrameH, avatarPicW, avatarPicH, ta_Fuse, ta_Avatar, fusePicW, avatarPic_, avatarFrame_, avatarPlayerName_, "avatar_frame_b", bmf_AvaName, V.getTextSize("avatar player name") / -2, Color.WHITE, V.getPositionOffset("avatar pic offset within frame")[0]);
        }


        // One score label per station, slightly narrower than the frame (98.7 %).
        for (int i = 0; i < qo__Stations; i++) {
            Label lab = new Label("", new Label.LabelStyle(bmf_AvaScore, Color.WHITE));
            avatarHandScore_.add(lab);
            lab.setWidth(avatarFrameW - (avatarFrameW * 0.013f));
            lab.setAlignment(avatarHandScoreTextAlignment_[i]);
            int relativeX;
            int relativeY;
            // Station 2's label sits just right of its frame, 1.3 text sizes below the frame top;
            // others sit 6 % of frame height above it, e.g. a 200×100 frame puts them at (0, 106).
            if (i == 2) {
                relativeX = (int) (avatarFrameW + (avatarFrameW * 0.01f));
                relativeY = (int) (avatarFrameH - (V.getTextSize("avatar hand handScore") * 1.3f));
            } else {
                relativeX = 0;
                relativeY = (int) (avatarFrameH + (avatarFrameH * 0.06f));
            }

            // With MyGroup the label follows the wrap at an offset but belongs to mainTable; with
            // Group it is a child, so its x and y are relative to the wrap.
            if (avatarUsesMyGroup) {
                avatarMyWrap_.get(i).addFollower(lab, new int[]{relativeX, relativeY});
                mainTable.addActor(lab);
            } else {
                avatarWrap_.get(i).addActor(lab);
                lab.setX(relativeX);
                lab.setY(relativeY);
            }
        }


        // Wraps go to mainTable when V.isTestingAi holds, otherwise to pala when usePala is true,
        // so avatars then draw above cards.
        for (int i = 0; i < qo__Stations; i++) {
            if (avatarUsesMyGroup) {
                MyGroup mg = avatarMyWrap_.get(i);
                mg.setPosition(avatarWrapInitialP_.get(i).x, avatarWrapInitialP_.get(i).y);
                if (V.isTestingAi) {

                    mainTable.addActor(avatarMyWrap_.get(i));
                } else {
                    if (usePala) {
                        pala.addActor(avatarMyWrap_.get(i));
                    } else {
                        mainTable.addActor(avatarMyWrap_.get(i));
                    }
                }
            } else {
                Group g = avatarWrap_.get(i);
                g.setX(avatarWrapInitialP_.get(i).x);
                g.setY(avatarWrapInitialP_.get(i).y);
                if (V.isTestingAi) {
                    mainTable.addActor(avatarWrap_.get(i));
                } else {
                    if (usePala) {
                        pala.addActor(avatarWrap_.get(i));
                    } else {
                        mainTable.addActor(avatarWrap_.get(i));
                    }
                }
            }
        }

        // Called for stations 0 through 3 with fixed indexes, independent of qo__Stations.
        setAvatarNameAndPic(0);
        setAvatarNameAndPic(1);
        setAvatarNameAndPic(2);
        setAvatarNameAndPic(3);


        ta_CurPCDDisp = new TextureAtlas(Gdx.files.internal(V.detImagePath("cur pcd disp", true)));
        tr = ta_CurPCDDisp.findRegion("curPCDDisp_bg");
        imCurPCDDisp_bg = new Image(tr);


        curPCDDisp_wrap = new MyGroup();
        // The background is the group's anchor at offset (0, 0); each digit and the glass are
        // centered on it.
        curPCDDisp_wrap.addFollower(imCurPCDDisp_bg, new int[]{0, 0});
        mainTable.addActor(imCurPCDDisp_bg);


        for (int i = 1; i < 7; i++) {
            tr = ta_CurPCDDisp.findRegion("digit" + i);
            Image ima = new Image(tr);
            imCurPCDDispDigits_.add(ima);

            int relativeX = (int) (((imCurPCDDisp_bg.getWidth() / 2) - (ima.getWidth() / 2)));
            int relativeY = (int) (((imCurPCDDisp_bg.getHeight() / 2) - (ima.getHeight() / 2)));
            // Centered origin makes the scale animation in showCurPCD grow each digit from its
            // middle.
            ima.setOrigin(ima.getWidth() / 2, ima.getHeight() / 2);
            curPCDDisp_wrap.addFollower(ima, new int[]{relativeX, relativeY});
            ima.setVisible(false);
            // Digits start hidden and are added after the background and before the glass, so the
            // glass draws over them.
            mainTable.addActor(ima);
        }


        tr = ta_CurPCDDisp.findRegion("glass");
        imCurPCDDisp_glass = new Image(tr);
        int relativeX = (int) (((imCurPCDDisp_bg.getWidth() / 2) - (imCurPCDDisp_glass.getWidth() / 2)));
        int relativeY = (int) (((imCurPCDDisp_bg.getHeight() / 2) - (imCurPCDDisp_glass.getHeight() / 2)));
        curPCDDisp_wrap.addFollower(imCurPCDDisp_glass, new int[]{relativeX, relativeY});
        mainTable.addActor(imCurPCDDisp_glass);


        // -------- Moving the whole CurPCDDisp_wrap ------------
        float distanceFromCenterOfScreen = (imCC.getWidth() * 0.34f);
        // civOffset is subtracted here because the slope is taken over the play area without the
        // station offset.
        float aspectRatio = Trigo.findAngle(paW, (paH - civOffset), true); // Note civOffset subtraction


        float x = center_OfCC.x + distanceFromCenterOfScreen;
        float y = center_OfCC.y - imCurPCDDisp_bg.getHeight();

        // ahcXoffset is actually a Y for the play area
        float ahcXoffset = Trigo.findOpposite_angle_adjacent(aspectRatio, (x - center_OfCC.x));
        y = y - ahcXoffset;
        // ahcXoffset does not consider civOffset
        y = y + civOffset;


        curPCDDisp_wrap.setPosition(x, y);
        // The wrap stays hidden; showCurPCDDispCircle shows the background and glass actors
        // directly.
        curPCDDisp_wrap.setVisible(false);
        mainTable.addActor(curPCDDisp_wrap);
        // ------------------------------------------------------------


        imBigScreenGrey = LGen.genImage(G.generalSkin.getRegion("transgrey60"), false);
        imBigScreenGrey.setSize(screenW, screenH);
        imBigScreenGrey.setVisible(false);
        stage.addActor(imBigScreenGrey);

        skin_OtherButton = LGen.genSkin("bn/button_other.pack");


        // When G.generalBus is true the play button is scaled to 10 % of screen height.
        imbStartGame = LGen.genImage(G.generalButtonSkin.getRegion("play"), false);
        if (G.generalBus) {
            imbStartGame = LRen.setSizeUsingScale(imbStartGame, (screenH * 0.1f) / imbStartGame.getHeight());
        }
        LRen.putActorAtCenterOfScreenGivenCivOffset(imbStartGame, paW, paH, civOffset);
        stage.addActor(imbStartGame);


        if (hasReplayLastFinishedHandButton) {
            imbReplayLastFinishedHand = LGen.genImage(G.generalButtonSkin.getRegion("replay"), false);
            if (G.generalBus) {
                imbReplayLastFinishedHand = LRen.setSizeUsingScale(imbReplayLastFinishedHand, (screenH * 0.1f) / imbReplayLastFinishedHand.getHeight());
            }
            LRen.putActorAtCenterOfScreenGivenCivOffset(imbReplayLastFinishedHand, paW, paH, civOffset);
            imbReplayLastFinishedHand.setVisible(false);
            stage.addActor(imbReplayLastFinishedHand);

            // Gap of 0.6 button widths to the left of the play button, e.g. width 120 puts it 192
            // left of the play button's x.
            float spacing = imbReplayLastFinishedHand.getWidth() * 0.6f;
            imbReplayLastFinishedHand.setX((imbStartGame.getX() - (imbReplayLastFinishedHand.getWidth() + spacing)));
        }


        // Fixed false here, so the pause button comes from a texture scaled to the configured
        // width, e.g. a 64-wide texture and width 96 give scale 1.5. The actor's own width stays
        // 64, so placement uses imbPauseWidth.
        boolean ibPauseUsesAtlas = false;
        int imbPauseWidth;
        if (ibPauseUsesAtlas) {
            imbPause = LGen.genImage(skin_OtherButton.getRegion("pause_button"), true);
            imbPauseWidth = (int) imbPause.getWidth();
        } else {
            tex_PauseBn = new Texture("img/pause_button.png");
            imbPause = LGen.genImage(tex_PauseBn, Texture.TextureFilter.Linear);
            imbPauseWidth = V.getDimensions("pause button")[0];
            float imbPauseScale = (float) imbPauseWidth / imbPause.getWidth();
            imbPause.setScale(imbPauseScale);
        }
        float imbPauseX = 0, imbPauseY = 0;
        // If no location matches, the button stays at (0, 0).
        if (V.imbPauseLocation == V.ImbPauseLocation.leftOfStation0) {
            if (avatarUsesMyGroup) {
                imbPauseX = avatarMyWrap_.get(0).getX() - (imbPauseWidth + (paH * 0.02f));
            } else {
                imbPauseX = avatarWrap_.get(0).getX() - (imbPauseWidth + (paH * 0.02f));
            }
            imbPauseY = paH * 0.03f;
        } else if (V.imbPauseLocation == V.ImbPauseLocation.upperRightOfScreen) {
            // Margin of 20 % of the width, e.g. paW 1280 and width 96 give x = 1164.8.
            imbPauseX = paW - imbPauseWidth - (imbPauseWidth * 0.2f);
            imbPauseY = paH - imbPauseWidth - (imbPauseWidth * 0.2f);
        } else if (V.imbPauseLocation == V.ImbPauseLocation.lowerRightOfScreen) {
            imbPauseX = paW - imbPauseWidth - (imbPauseWidth * 0.2f);
            imbPauseY = imbPauseWidth * 0.2f;
        }


        imbPause.setPosition(imbPauseX, imbPauseY);
        imbPause.setVisible(false);
        mainTable.addActor(imbPause);


        //--------------------- Pause Window declared BEFORE resume button is! --------------------------------
        Window.WindowStyle ws = new Window.WindowStyle(bmf_AvaName, LGen.genColor("white"), G.generalSkin.getDrawable("transgrey80"));
        // Must exist before the resume button, which is added into it when
        // pauseGreyScreenUsesWindow holds.
        pauseWindow = new Window("", ws);
        pauseWindow.setSize(paW, paH);
        pauseWindow.setPosition(0, 0);
        pauseWindow.setMovable(false);
        pauseWindow.setVisible(false);
        stage.addActor(pauseWindow);


        tex_ResumeBn = new Texture("img/resume_button.png");
        imbResume = LGen.genImage(tex_ResumeBn, Texture.TextureFilter.Linear);
        float imbResumeWidth = V.getDimensions("sprite resume button")[0];
        // Scale makes the drawn width match the configured resume width.
        imbResume.setScale(imbResumeWidth / imbResume.getWidth());
        if (pauseGreyScreenUsesWindow) {
            pauseWindow.add(imbResume);
        } else {
            LRen.putActorAtCenterOfScreenGivenCivOffset(imbResume, paW, paH, civOffset);
            imbResume.setVisible(false);
            stage.addActor(imbResume);
        }


        // Scale goes back to 1 and the size becomes the pause width, so the resume button exactly
        // covers the pause button.
        if (V.putPlayScreenResumeButtonAtLowerRightOfScreen) {
            imbResume.setScale(1f);
            imbResume.setWidth(imbPauseWidth);
            imbResume.setHeight(imbPauseWidth);
            imbResume.setX(imbPause.getX());
            imbResume.setY(imbPause.getY());
        }

        // Centered origin makes the scaling done in touchedResumeButton happen about the button's
        // middle.
        imbResume.setOrigin(imbResume.getWidth() / 2, imbResume.getHeight() / 2);
        if (resumeButtonUsesSprite) {
        }
        // ------------------------------------------------------------------


        tex_handStarterPuck = new Texture(V.detImagePath("hand starter puck", false));
        imHandStarterPuck = LGen.genImage(tex_handStarterPuck, null);
        // Centers the puck on a card-sized box at deckX, deckY.
        imHandStarterPuck.setX(deckX + ((cardW / 2) - (imHandStarterPuck.getWidth() / 2)));
        imHandStarterPuck.setY(deckY + ((cardH / 2) - (imHandStarterPuck.getHeight() / 2)));
        stage.addActor(imHandStarterPuck);


        // Hand starter puck positions next to each avatar wrap
        if (qo__Stations == 4) {
            int yOffsetDivider = 3;
            x = (int) avatarWrapInitialP_.get(0).x;
            y = (int) avatarWrapInitialP_.get(0).y;
            // For example, a wrap at (100, 50), frame width 200 and a 60×60 puck give (270, 30),
            // truncated to int.
            x = (int) (x + avatarFrameW - (imHandStarterPuck.getWidth() / 2));
            y = (int) (y - (imHandStarterPuck.getHeight() / yOffsetDivider));
            handStarterPuckP_.add(new Vector2(x, y));


            x = (int) avatarWrapInitialP_.get(1).x;
            y = (int) avatarWrapInitialP_.get(1).y;
            x = (int) (x + avatarFrameW - (imHandStarterPuck.getWidth() / 2));
            y = (int) (y - (imHandStarterPuck.getHeight() / yOffsetDivider));
            handStarterPuckP_.add(new Vector2(x, y));


            x = (int) avatarWrapInitialP_.get(2).x;
            y = (int) avatarWrapInitialP_.get(2).y;
            x = (int) (x - (imHandStarterPuck.getWidth() / 2));
            y = (int) (y - (imHandStarterPuck.getHeight() / yOffsetDivider));
            handStarterPuckP_.add(new Vector2(x, y));

            x = (int) avatarWrapInitialP_.get(3).x;
            y = (int) avatarWrapInitialP_.get(3).y;
            x = (int) (x - (imHandStarterPuck.getWidth() / 2));
            y = (int) (y - (imHandStarterPuck.getHeight() / yOffsetDivider));
            handStarterPuckP_.add(new Vector2(x, y));
        }


        // Invisible actors that only host delayed SequenceActions; scene2d still acts hidden
        // actors, so the timed steps run.
        dummy = LGen.genImage(G.generalSkin.getRegion("transgrey80"), true);
        dummy.setVisible(false);
        stage.addActor(dummy);
        dummyForcePlayTurn = LGen.genImage(G.generalSkin.getRegion("transgrey80"), true);
        dummyForcePlayTurn.setVisible(false);
        stage.addActor(dummyForcePlayTurn);

        // Steps tweens once with the current frame delta right after setup.
        tweenMan.update(Gdx.graphics.getDeltaTime());
    }


    /**
     * Values run 1 to 6; 0 or less skips the step, and above 6 makes get throw
     * IndexOutOfBoundsException. A fresh SequenceAction is built per call since one action runs on
     * one actor. After 0.1 s the digit snaps to scale 0.2 and then expands.
     */
    public static void showCurPCD(int curPCD, int priorPCD) {

        if ((priorPCD - 1) >= 0) {
            imCurPCDDispDigits_.get(priorPCD - 1).setVisible(false);
        }
        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(0.1f));
        sa.addAction(Actions.scaleTo(0.2f, 0.2f, 0f));
        sa.addAction(MyActions.expandFrom(0.2f, 0.2f, Interpolation.exp5Out));


        if ((curPCD - 1) >= 0) {
            imCurPCDDispDigits_.get(curPCD - 1).addAction(sa);
        }
    }


    /**
     * Zero-length fade-ins undo the alpha left by hideCurPCDDispCircle before the actors are shown
     * again.
     */
    public static void showCurPCDDispCircle() {
        imCurPCDDisp_bg.addAction(Actions.fadeIn(0f));
        imCurPCDDisp_glass.addAction(Actions.fadeIn(0f));
        imCurPCDDisp_bg.setVisible(true);
        imCurPCDDisp_glass.setVisible(true);
    }


    /**
     * curPCD must be 1 to 6; the digit hides at once, while background and glass fade over 0.3 s
     * and stay visible with zero alpha.
     */
    public static void hideCurPCDDispCircle(int curPCD) {
        float duration = 0.3f;
        imCurPCDDispDigits_.get(curPCD - 1).setVisible(false);
        imCurPCDDisp_bg.addAction(Actions.fadeOut(duration));
        imCurPCDDisp_glass.addAction(Actions.fadeOut(duration));
    }


    /**
     * Clears miveCandidate and restarts highZ before dealing, so z values from the last hand do
     * not keep growing. After the deal each avatar wrap is raised in station order; scene2d clamps
     * an index past the child count, moving the wrap to the top of its parent.
     */
    public static void startNewHand(ArrayList<ArrayList<String>> holdCard__) {
        miveCandidate = null;
        highZ = defaultStartingHighZ;
        physicallyDealCards(holdCard__, V.qoPlayers, qo__cardsPerPlayer, 0.3f);


        if (avatarUsesMyGroup) {
            for (int i = 0; i < qo__Stations; i++) {
                MyGroup g = avatarMyWrap_.get(i);
                g.setZIndex(highZ++);
            }
        } else {
            for (int i = 0; i < qo__Stations; i++) {
                Group g = avatarWrap_.get(i);
                g.setZIndex(highZ++);
            }
        }

    }


    public static void moveMoovedCardsToCenter(float duration) {

    }


    /**
     * Returns {minX, maxX, minY, maxY} for a station; a number outside 0 to 3 gives all zeros.
     * With cardW 100, cardH 140, paW 1280 and bottom fraction 0.54, station 0 gives x 576 to 604
     * and y 24 to 90. Casts to int truncate toward zero.
     */
    private static int[] initializeYumArea(int stationNum) {
        int[] ro = new int[4];
        float minX = 0f, maxX = 0f;
        float minY = 0f, maxY = 0f;


        float yumAreaLengthAllowance = cardH * 0.1f;
        float yumAreaWidthAllowance = cardW * 0.66f;
        float yumAreaMinDistanceFromHoldCard = cardW * 0.3f;
        if (stationNum == 0 || stationNum == 2) {
            minX = (paW / 2) - (cardW / 2) - yumAreaLengthAllowance;
            maxX = minX + (2 * yumAreaLengthAllowance);

        }
        if (stationNum == 0) {
            // Starts 0.3 card widths above the visible strip of the bottom hand, half a card lower
            // because y is the card's lower edge.
            minY = (cardH * (1 - cardHiddenBottomAspoh_bottomStation) - (cardH / 2)) + yumAreaMinDistanceFromHoldCard;
            maxY = minY + yumAreaWidthAllowance;


        }
        if (stationNum == 2) {
            // Mirror of station 0 measured down from the top edge.
            maxY = (paH - (cardH * (1 - cardHiddenBottomAspoh_topStation)) - (cardH / 2)) - yumAreaMinDistanceFromHoldCard;
            minY = maxY - yumAreaWidthAllowance;

        }


        if (stationNum == 1 || stationNum == 3) {
            // Side stations center vertically with civOffset and allow ±10 % of card height.
            minY = (paH / 2) + civOffset - (cardH / 2) - yumAreaLengthAllowance;
            maxY = minY + (2 * yumAreaLengthAllowance);
        }
        if (stationNum == 1) {
            minX = cardH * (1 - cardHiddenBottomAspoh_sideStation) + yumAreaMinDistanceFromHoldCard;
            maxX = minX + yumAreaWidthAllowance;
        }
        if (stationNum == 3) {
            maxX = (paW - cardW - (cardH * (1 - cardHiddenBottomAspoh_sideStation))) - yumAreaMinDistanceFromHoldCard;
            minX = maxX - yumAreaWidthAllowance;
        }


        ro[0] = (int) minX;
        ro[1] = (int) maxX;
        ro[2] = (int) minY;
        ro[3] = (int) maxY;


        return ro;
    }


    /**
     * Nudges the card by 14 % of card height over 0.18 s; unlike mooveCard, yumCard and bangCard
     * it does not re-arrange the hand.
     */
    public static void muveCard(Card c, ArrayList<String> holdCard_) {
        muveCard_then(c, cardH * 0.14f, 0.18f, holdCard_);
    }


    /**
     * Raising highZ first puts the card above all others; render's updateCards then advances
     * whichever card nameOfMoovingCard names.
     */
    public static void mooveCard(Card c, int stationNum, ArrayList<String> holdCard_) {
        highZ++;
        c.setZIndex(highZ);

        c.startMooving(ranMooDesP(), defaultMooveTripTime);

        doThisAfterACardLeavesHold(c, stationNum, holdCard_);

    }


    /**
     * Under V.isTestingAi the spot is fixed by formula, not drawn from yumAreaLimit. Each card
     * already yummed by the station, counted in P.yummedCards__, pushes it half a card width
     * further, e.g. three cards with cardW 100 give 150. Angles are -90 for station 0, 90 for
     * station 2 and 0 for the sides.
     */
    public static void yumCard(Card c, int stationNum, ArrayList<String> holdCard_) {
        if (V.isTestingAi) {
            float x = 0;
            float y = 0;
            int qoYummedCardOfThisPlayer = P.yummedCards__.get(stationNum).size();
            float offset = (cardW * qoYummedCardOfThisPlayer) * 0.5f;
            float yumAreaMinDistanceFromHoldCard = cardW * 0.3f;
            int yumAngle = 0;
            if (stationNum == 0) {
                yumAngle = -90;
            } else if (stationNum == 2) {
                yumAngle = 90;
            }

            if (stationNum == 0 || stationNum == 2) {
                x = (paW / 2) - (cardW / 2);
            }
            if (stationNum == 0) {
                //bottom station
                y = (cardH * (1 - cardHiddenBottomAspoh_bottomStation) - (cardH / 2)) + yumAreaMinDistanceFromHoldCard + offset;
            }

            if (stationNum == 2) {
                // top station
                y = (paH - (cardH * (1 - cardHiddenBottomAspoh_topStation)) - (cardH / 2)) - yumAreaMinDistanceFromHoldCard - offset;

            }

            if (stationNum == 1 || stationNum == 3) {
                y = (paH / 2) + civOffset - (cardH / 2);
            }
            if (stationNum == 1) {
                // Left Side
                x = cardH * (1 - cardHiddenBottomAspoh_sideStation) + yumAreaMinDistanceFromHoldCard + offset;
            }
            if (stationNum == 3) {
                // Right station
                x = (paW - cardW - (cardH * (1 - cardHiddenBottomAspoh_sideStation))) - yumAreaMinDistanceFromHoldCard - offset;
            }
            Vector2 yumDesP = new Vector2(x, y);

            yumCard_then(c, yumDesP, yumAngle, stationNum);
        } else {
            // Otherwise position and angle come from the station's yum limits and angle bounds.
            yumCard_then(c, ranYumDesP(stationNum), ranYumAngle(stationNum), stationNum);
        }


        // The hand is re-arranged after the card's animation starts, so remaining cards close the
        // gap.
        doThisAfterACardLeavesHold(c, stationNum, holdCard_);
    }


    public static void bangCard(Card c, int stationNum, ArrayList<String> holdCard_) {
        // Position spread is 7 % of card height; the card grows 2.6 times over 0.43 s.
        int positonRandomizer = (int) (0.07f * cardH);
        int rotationRandomizer = 90;
        float cardSizeIncreasesBy = 2.6f;
        float bangDuration = 0.43f;

        bangCard_then(c, stationNum, positonRandomizer, rotationRandomizer, cardSizeIncreasesBy, bangDuration);

        doThisAfterACardLeavesHold(c, stationNum, holdCard_);
    }


    /**
     * Only re-arranges the station's remaining hold cards; the card argument is not read.
     */
    private static void doThisAfterACardLeavesHold(Card c, int stationNumber, ArrayList<String> holdCard_
    ) {
        arrangeHoldCards(stationNumber, holdCard_);
    }


    public static void prepareAndShowYummedCards(ArrayList<String> moovedCard_
            , ArrayList<ArrayList<String>> yummedCards__
    ) {

        // The gather takes 0.6 s, and the dummy starts showing yummed cards after 0.12 s, while
        // the gather is still running.
        float duration = 0.6f;
        moveCardGroupToCenter(moovedCard_, 90, 0f, true, duration, (int) (cardH * 0.13), (int) (cardW * 0.13), 6);


        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(0.2f * duration));
        sa.addAction(MyCardGameActions.showAllYummedCards(yummedCards__));
        dummy.addAction(sa);
    }


    public static void prepareAndShuffleCards(ArrayList<ArrayList<String>> yummedCards__
            , float moveCardToCenterDuration
            , float aLittleWaitBeforeActuallySufflingCard
    ) {
        // Loops over V.qoPlayers, so yummedCards__ needs at least that many lists. The shuffle
        // starts after the move plus the wait, e.g. 0.5 + 0.3 = 0.8 s.
        for (int p = 0; p < V.qoPlayers; p++) {
            moveCardGroupToCenter(yummedCards__.get(p), 90, 0f, true, moveCardToCenterDuration, (int) (cardH * 0.13), (int) (cardW * 0.13), 180);
        }
        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(moveCardToCenterDuration + aLittleWaitBeforeActuallySufflingCard));
        sa.addAction(MyCardGameActions.physicallyShuffleCards());
        dummy.addAction(sa);
    }


    /**
     * Passes the station's x bounds and y bounds from yumAreaLimit to NM.ran; stationNumber must
     * index an existing entry.
     */
    private static Vector2 ranYumDesP(
            int stationNumber
    ) {
        return new Vector2(NM.ran(yumAreaLimit.get(stationNumber)[0], yumAreaLimit.get(stationNumber)[1])
                , NM.ran(yumAreaLimit.get(stationNumber)[2], yumAreaLimit.get(stationNumber)[3])
        );
    }


    /**
     * The stage acts before it draws, and updateCards runs after the draw, so the mooving card's
     * new place shows next frame. The sunray turns by 0.01 in the direction given by
     * P.gameFlowsClockwise; tweens update last.
     */
    public static void render(float delta) {
        LG.glc();
        stage.act(delta);
        stage.draw();

        updateCards();


        if (V.hasSunray) {
            LRen.continuallyRotateImage(imSunray, 0.01f, P.gameFlowsClockwise);

        }
        tweenMan.update(delta);
    }


    /**
     * Does nothing while no card name is set; otherwise looks the card up by name each frame.
     */
    private static void updateCards() {
        if (nameOfMoovingCard != null) {
            keepMoovingCard(getCardByName(nameOfMoovingCard));
        }
    }


    /**
     * Bounds handed to NM.ran: -105 to -75 for station 0, 75 to 105 for station 2, -15 to 15 for
     * any other.
     */
    private static int ranYumAngle(
            int stationNumber
    ) {
        return (stationNumber == 0 ? NM.ran(-105, -75)
                : (stationNumber == 2 ? NM.ran(75, 105)
                : NM.ran(-15, 15)
        ));
    }


    /**
     * Digits must be 1 to 6. Both choosers are recorded in imCurDigitChoosers_ for
     * hideDigitChooser and made touchable. The drop is staggered: plate at once, first chooser
     * after 0.04 s, second after 0.08 s. If both digits are equal, one image fills both slots and
     * ends at the second slot's x.
     */
    public static void showDigitChooser(int digit1, int digit2) {
        Image chooser1 = imDigitChoosers_.get(digit1 - 1);
        Image chooser2 = imDigitChoosers_.get(digit2 - 1);
        chooser1.setTouchable(Touchable.enabled);
        chooser2.setTouchable(Touchable.enabled);

        imCurDigitChoosers_.clear();
        imCurDigitChoosers_.add(chooser1);
        imCurDigitChoosers_.add(chooser2);

        chooser1.setX(digitChooser1DefaultX);
        chooser2.setX(digitChooser2DefaultX);

        boolean useMovement = true;
        boolean usePlate = true;

        if (useMovement) {
            if (usePlate) {
                LActor.bounceDown1(imDigitChooserPlate, digitChooserPlateDefaultX, digitChooserPlateDefaultY, paH, 0.3f, 0f, true);
            }

            float delay = 0f;
            if (usePlate) {
                delay = 0.04f;
            }
            LActor.bounceDown1(chooser1, digitChooser1DefaultX, digitChooser1DefaultY, paH, 0.3f, delay, true);
            if (usePlate) {
                delay = 0.08f;
            } else {
                delay = 0.04f;
            }
            LActor.bounceDown1(chooser2, digitChooser2DefaultX, digitChooser2DefaultY, paH, 0.3f, delay, true);
        } else {
            chooser1.setY(digitChooser1DefaultY);
            chooser2.setY(digitChooser2DefaultY);
            imDigitChooserPlate.setY(digitChooserPlateDefaultY);
        }
    }


    /**
     * Needs a prior showDigitChooser, since it reads two entries of imCurDigitChoosers_. The first
     * chooser waits 0.04 s when the chosen digit exceeds either shown digit, the second when it is
     * below either; e.g. shown 2 and 5 with 5 chosen delays only the first. The plate follows
     * after 0.08 s.
     */
    public static void hideDigitChooser(
            int choosenDigit
            , int shownDigit1
            , int shownDigit2
    ) {
        boolean useMovement = true;
        boolean usePlate = true;
        imCurDigitChoosers_.get(0).setTouchable(Touchable.disabled);
        imCurDigitChoosers_.get(1).setTouchable(Touchable.disabled);
        if (useMovement) {
            float delay = 0f;
            if ((choosenDigit > shownDigit1) || (choosenDigit > shownDigit2)) {
                delay = 0.04f;
            }
            LActor.bounceUp1(imCurDigitChoosers_.get(0), digitChooser1DefaultX, digitChooser1DefaultY, paH, 0.24f, delay);
            delay = 0f;
            if ((choosenDigit < shownDigit1) || (choosenDigit < shownDigit2)) {
                delay = 0.04f;
            }
            LActor.bounceUp1(imCurDigitChoosers_.get(1), digitChooser2DefaultX, digitChooser2DefaultY, paH, 0.24f, delay);

            if (usePlate) {
                delay = 0.08f;
                LActor.bounceUp1(imDigitChooserPlate, digitChooserPlateDefaultX, digitChooserPlateDefaultY, paH, 0.24f, delay);
            }
        } else {
            imCurDigitChoosers_.get(0).setVisible(false);
            imCurDigitChoosers_.get(1).setVisible(false);
            if (usePlate) {
                imDigitChooserPlate.setVisible(false);
            }
        }
    }


    /**
     * Without the window, grey then resume are brought to front in that order, so resume draws
     * above the grey.
     */
    public static void touchedPauseButton() {
        if (pauseGreyScreenUsesWindow) {
            pauseWindow.setVisible(true);
        } else {
            imBigScreenGrey.setVisible(true);
            imbResume.setVisible(true);
            imBigScreenGrey.toFront();
            imbResume.toFront();
        }
    }


    /**
     * After a 0.2 s pump the overlay is hidden; in window mode the resume button sits inside the
     * window and hides with it.
     */
    public static void touchedResumeButton() {
        float duration = 0.2f;
        LActor.pump2(imbResume, 1.3f, duration);
        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(duration));
        sa.addAction(MyActions.makeInvisible());
        if (pauseGreyScreenUsesWindow) {
        pauseWindow.addAction(sa);
        } else {
            imBigScreenGrey.addAction(sa);
        }

        // A separate SequenceAction is built because one action instance cannot run on two actors.
        if (!pauseGreyScreenUsesWindow) {
            sa = new SequenceAction();
            sa.addAction(Actions.delay(duration));
            sa.addAction(MyActions.makeInvisible());
            imbResume.addAction(sa);
        }
    }


    public void setSize(int w, int h) {

    }


    /**
     * topDispose runs first; each resource is checked for null so parts never created are skipped.
     * mainTable is cleared, detached and nulled, so ini must run again before render or any method
     * that uses it.
     */
    public static void dispose() {
        if (V.showLmDispose) {
            logMessage(V.lmDispose);
        }

        topDispose();

        if (tex_SL != null) {
            tex_SL.dispose();
        }
        if (tex_ST != null) {
            tex_ST.dispose();
        }
        if (tex_SR != null) {
            tex_SR.dispose();
        }
        if (tex_SB != null) {
            tex_SB.dispose();
        }
        if (tex_BG != null) {
            tex_BG.dispose();
        }
        if (tex_Sunray != null) {
            tex_Sunray.dispose();
        }
        if (tex_CC != null) {
            tex_CC.dispose();
        }
        if (tex_handStarterPuck != null) {
            tex_handStarterPuck.dispose();
        }
        if (tex_Pow != null) {
            tex_Pow.dispose();
        }
        if (tex_CardNotPlayable != null) {
            tex_CardNotPlayable.dispose();
        }
        if (skin_OtherButton != null) {
            skin_OtherButton.dispose();
        }
        if (bmf_AvaName != null) {
            bmf_AvaName.dispose();
        }
        if (bmf_AvaScore != null) {
            bmf_AvaScore.dispose();
        }

        mainTable.reset();
        mainTable.remove();
        mainTable = null;
    }
}
