/*
 * Holds the static state of a card table with up to four stations, numbered 0 bottom, 1 left, 2
 * top and 3 right by the code's own markers, and stages scene2d actions that deal, fan, select,
 * slide, bang, yum, shuffle and return Card actors, plus avatar, score, fuse, pow and overlay
 * effects. Cards are found by name through getCardByName, which turns a name in CN_ into an index
 * into c_, so both lists share one order. Drawing order rests on the inherited highZ counter,
 * which steps that raise an actor bump first. physicallyDealCards chains the hand layout by
 * queuing preArrangeHoldCards and then arrangeHoldCards on the inherited dummy actor.
 * keepMoovingCard advances one frame of a slide, and moveCardToDeck resets its per-trip flags
 * before the next one; topDispose frees the atlases, textures and sounds the fields hold.
 */
package ValbeRel;

import DorreTro.AM;
import DorreTro.NM;
import DorreTro.Trigo;

import MelmeRex.AvatarAndFuse;
import MelmeRex.LActor;
import MelmeRex.LG;
import MelmeRex.MyActions;
import MelmeRex.MyGroup;
import MelmeRex.TopAV;
import MelmeRex.TopGar;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.ui.Window;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Timer;
import com.alvemex.deng8.V;

import java.util.ArrayList;
import java.util.Collections;

public class CardGar extends TopGar {
    public static int qo__Stations = 0; // how many number of stations we have
    public static int qo__players = 0;
    public static int qo__cardsPerPlayer = 0;
    /**
     * Card names; getCardByName searches this array with AM.io_s and uses the returned int as an
     * index into c_, so CN_[k] has to name c_.get(k).
     */
    public static String[] CN_;
    public static String selfScreenName;
    public static ArrayList<String> playerSelfAndOppo_; // indexed by station number, 0 is self
    public static boolean playSound = false;
    public static boolean resumeButtonUsesSprite = false;
    public static boolean hasReplayLastFinishedHandButton = false;
    protected static Texture tex_PauseBn;
    protected static Texture tex_ResumeBn;
    public static Image imbStartGame;
    public static Image imbReplayLastFinishedHand;
    public static TextButton tbStartGame;
    public static TextButton tbStartGameV2;
    public static boolean pauseGreyScreenUsesWindow;
    public static Window pauseWindow;
    public static Image imbResume;
    public static Sprite spResumeButton;
    public static Image dummyForcePlayTurn;
    public static int civOffset = 0; // vertical offset applied to the side stations
    public static boolean digitChooserIsVisible = false;
    public static float dealing_CardsTakesHowLong;
    public static ArrayList<Image> imCurDigitChoosers_;
    public static ArrayList<Image> imDigitChoosers_;
    public static Image imDigitChooserPlate;
    public static float ahocDuration;
    public static Image imbPause;
    public static boolean flipAllCardsUp;
    protected static boolean isUsingHandStarterPuck;
    protected static Image imHandStarterPuck;
    protected static ArrayList<Vector2> handStarterPuckP_;
    protected static float handStarterPuckMovementDuration;
    public static int stationNumWhoWonTheLastHand;
    public static boolean run__Test1Quick = false; // shortens the dealing durations for quick testing of game logic
    /**
     * Every Card actor on the table; moveAllCardsToDeck and physicallyShuffleCards act on each
     * entry, and getCardByName indexes into it.
     */
    protected static ArrayList<Card> c_;
    protected static ArrayList<Image> avatarFrame_;
    protected static int avatarFrameW;
    protected static int avatarFrameH;
    protected static ArrayList<MyGroup> avatarMyWrap_;
    public static ArrayList<Group> avatarWrap_;
    protected static ArrayList<Image> avatarPic_;
    protected static ArrayList<Label> avatarHandScore_;
    protected static int avatarScoreTextSize;
    protected static ArrayList<Label> avatarPlayerName_;
    protected static int avatarScoreHolderToMoveUpBy;
    protected static float avatarScoreProgressDuration;
    protected static float avatarScoreFadeOutDuration;
    protected static float avatarScoreRemainOnScreenForHowLong;
    protected static Color avatarScorePositiveColor;
    protected static Color avatarScoreNegativeColor;
    protected static ArrayList<Vector2> avatarWrapInitialP_;
    protected static int[] avatarHandScoreTextAlignment_;
    protected static boolean avatarUsesMyGroup;
    protected static int pow_XOffset;
    protected static int pow_YOffset;
    protected static float card_Ora;
    protected static float card_DiagonalLength;
    protected static float card_BlurAspow;
    protected static Image imCardNotPlayable;
    public static float initialPhysicallyDealCardDelay;
    /**
     * Base trip time for one shuffle pass; shufflingCardsTakesHowLong multiplies it by
     * shuffle_CardsHowManyTimes, and spreadOutEachSuffleMovementTripTime derives the per-pass list
     * below from it.
     */
    protected static float each_SuffleMovementTripTime;
    /**
     * Per-pass trip times appended by spreadOutEachSuffleMovementTripTime; physicallyShuffleCards
     * reads the first shuffle_CardsHowManyTimes entries of a reordered copy for each card, so the
     * list has to be filled before shuffling.
     */
    protected static ArrayList<Float> each_SuffleMovementTripTime_ = new ArrayList<>();
    public static float delay_between_physically_deal_card_and_prearrange_holdcards;
    public static float delay_between_prearrange_and_arrange_holdcards;
    /**
     * Target point for bangCard_then and moveCardGroupToCenter, which subtract half a card from it
     * so the card's center lands there; setStandardDeckXYR measures the deck position from it too.
     */
    protected static Vector2 center_OfCC;
    /**
     * Deck pose computed by setStandardDeckXYR and used by moveCardToDeck for each return to the
     * deck.
     */
    protected static float deckAngle;
    protected static float deckX;
    protected static float deckY;
    protected static TextureRegionDrawable tredCardBack;
    protected static float defaultMooveTripTime;
    protected static float defaultYumTripTime;
    protected static int shuffle_CardsHowManyTimes;
    protected static int shuffle_CardPositionRandomizer;
    protected static float whenCardIsMoovingFlipItAtThisTripPoint;
    protected static float whenCardIsMoovingPlaySoundAtThisTripPoint;
    protected static float whenCardIsYummingPlaySoundAtThisTripPoint;
    protected static float ahocSidewayDistanceBetweenCardsIncrementalModifier;
    protected static float ahocRotationIncrementalModifier;
    protected static float ahocStickOutIncrementAspoh;
    protected static float ahocDistanceBetweenCardsAspow;
    protected static int ahocRotationIncrement;
    protected static float ahocRotationOriginAspoh;
    protected static float pre_ahocXrandomizer;
    protected static float cardHiddenBottomAspoh_bottomStation;
    protected static float cardHiddenBottomAspoh_topStation;
    protected static float cardHiddenBottomAspoh_sideStation;
    protected static ArrayList<Float> showYummedCardXoffset_;
    protected static ArrayList<Float> showYummedCardYoffset_;
    /**
     * One [x, y] start per station for the end-of-hand display of yummed cards; a 0 in either slot
     * makes arrangeHoldOrYummedCards_method_a compute that coordinate instead.
     */
    protected static ArrayList<int[]> showYummedCardPresetXYstart__;
    public static float powStaysOnScreenForHowLong;
    protected static Sound sound_Flip;
    protected static Sound sound_Moove;
    protected static Sound sound_Yum;
    protected static Sound sound_Deal;
    protected static Sound sound_Shuffle;
    protected static Sound sound_BangCard;
    protected static Image imPow;
    protected static int cardw = 0;
    protected static int cardh = 0;
    protected static int cardW = 0;
    protected static int cardH = 0;
    /**
     * Name of the card keepMoovingCard is sliding; keepMoovingCard sets it back to null on the
     * frame it finds the card at or past its destination in madot's direction.
     */
    protected static String nameOfMoovingCard = null;
    /**
     * Card that most recently reached its slide destination in keepMoovingCard; the next moving
     * card that touches it pushes it aside, after which the field is cleared.
     */
    protected static Card miveCandidate = null;
    /**
     * Gates the push check in keepMoovingCard; when false, landed cards are still recorded in
     * miveCandidate but never pushed.
     */
    protected static boolean allowMiving;
    protected static Vector2 oov_P;
    protected static Vector2 mooveDesPosExactCenter;
    protected static int mooveRandomOffsetMin;
    protected static int mooveRandomOffsetMax;
    protected static float mooveRandomOffsetAspoScreenH;
    protected static float mivingDuration;
    protected static float mivingDistance;
    protected static float mivingDistanceRandomizer;
    protected static TextureAtlas ta_Card;
    protected static TextureAtlas ta_DigitChooser;
    protected static TextureAtlas ta_Fuse;
    /**
     * mooveDecelPoint, mooveFlipPoint and mooveLandPoint are fractions of a slide compared with
     * percentageTraveled in keepMoovingCard: before the decel point the card speeds up, past the
     * flip point it is raised once, and past the land point the landed speed floor and the one-off
     * landed scaling apply.
     */
    protected static float mooveDecelPoint;
    protected static float mooveFlipPoint;
    protected static float mooveLandPoint;
    /**
     * Factors applied once, on the first frame past mooveLandPoint, to the velocity and rotation
     * speed the card had just before landing.
     */
    protected static float mooveLandedVelocityAspoPreLandedOne;
    protected static float mooveLandedRotationSpeedAspoPreLandedOne;
    protected static ArrayList<int[]> yumAreaLimit;
    /**
     * Last card sent to the out pile by bangCard_then.
     */
    public static Card topCardOnOutPile = null;
    // ######### for fuse ###################
    protected static Color fuseColor;
    /**
     * One [x, y, w, h] entry per fuse segment, in the shape genFusePD returns.
     */
    protected static ArrayList<int[]> fusePD__;
    /**
     * Fuse segment images per station; fuse and stopFuse index it by station number.
     */
    protected static ArrayList<ArrayList<Image>> fuseComponents__;
    // ############## game flow stuff, this is the clock wise or anti clock wise arrow ##########
    protected static TextureAtlas ta_GameFlowArrow;
    protected static TextureRegionDrawable trdGameFlowArrowCW;
    protected static TextureRegionDrawable trdGameFlowArrowACW;
    public static Image imGameFlowArrow;
    // ########## screen grey ################
    public static Image imBigScreenGrey;
    // ############### Avatar ###################
    public static TextureAtlas ta_Avatar;
    public static int avatarPicW;
    public static int avatarPicH;
    protected static TextureAtlas ta_CurPCDDisp;
    protected static final String tag = "CardGar";

    /**
     * Passes this class's tag and msg to LG.s; topDispose uses it for its dispose line.
     */
    private static void logMessage(String msg) {
        LG.s(CardGar.tag, msg);
    }

    protected static void TopIni() {
    }

    /**
     * Only the drawable changes; the arrow keeps its position, rotation and z.
     */
    public static void setGameFlowArrow(boolean isClockWise) {
        if (isClockWise) {
            imGameFlowArrow.setDrawable(trdGameFlowArrowCW);
        } else {
            imGameFlowArrow.setDrawable(trdGameFlowArrowACW);
        }
    }

    /**
     * The avatar picture is looked up in ta_Avatar by the same string stored for the station in
     * playerSelfAndOppo_, so that string has to be a region name in the atlas. Station 0 shows
     * selfScreenName, while any other station shows what TopAV.getAvaScreenName returns for that
     * string.
     */
    protected static void setAvatarNameAndPic(int stationNumber) {
        String avaName = playerSelfAndOppo_.get(stationNumber);
        avatarPic_.get(stationNumber).setDrawable(new TextureRegionDrawable(ta_Avatar.findRegion(avaName)));
        if (stationNumber == 0) {
            avatarPlayerName_.get(stationNumber).setText(selfScreenName);
        } else {
            avatarPlayerName_.get(stationNumber).setText(TopAV.getAvaScreenName(playerSelfAndOppo_.get(stationNumber)));
        }
    }

    /**
     * Both hand-ended buttons go through LActor.bounceUp2 from their current position with paH and
     * tripTime; only the delays differ. With bounceReplayButtonFirst true the replay button starts
     * at once and the start button 0.16 s later, and the other way round when false. The replay
     * button is only animated when hasReplayLastFinishedHandButton is set.
     */
    public static void hideHandEndedButtons(float tripTime, boolean bounceReplayButtonFirst) {
        float delayPlayButton = 0;
        float delayReplayButton = 0;

        if (bounceReplayButtonFirst) {
            delayPlayButton = .16f;
        } else {
            delayReplayButton = .16f;
        }

        LActor.bounceUp2(imbStartGame, imbStartGame.getX(), imbStartGame.getY(),paH, tripTime, delayPlayButton);

        if (hasReplayLastFinishedHandButton) {
            LActor.bounceUp2(imbReplayLastFinishedHand, imbReplayLastFinishedHand.getX(), imbReplayLastFinishedHand.getY(), paH, tripTime, delayReplayButton);
        }

    }

    /**
     * Scattered landing spots for one station's dealt cards: method_a is called with moveCardToo
     * false, so it only returns one [x, y, rotation] per card. Spacing is 0.20 of a card width,
     * and the randomizer bounds are 0.50 of card width for x, 0.13 of card height for y and 90 for
     * rotation; method_a adds them card after card, so the scatter accumulates along the row.
     */
    private static ArrayList<float[]> getInitialHocoXYR(int stationNumber, ArrayList<ArrayList<String>> holdCards__) {
        return CardGar.arrangeHoldOrYummedCards_method_a(stationNumber, holdCards__.get(stationNumber),
                paW, paH, 0, 0, .20f, .13f, .30f, .20f, .37f, 0, .50f, 0.13f, 90f, 0, 0, false, false);
    }

    /**
     * Animates the dealing of hands already decided in holdCard__, then queues the two layout
     * steps. Each card waits its own delay, takes a z through setZ, and moves and rotates to a
     * scattered spot from getInitialHocoXYR. Station 0 cards are marked SLEEPING and flipped face
     * up halfway through their trip; other stations' cards are flipped at once only when
     * flipAllCardsUp is set. At most four players fit, since cardOrderInHoldCardBunch has four
     * slots, and each hand needs at least qoCardsPerPlayer names.
     */
    public static void physicallyDealCards(ArrayList<ArrayList<String>> holdCard__, int qoPlayers, int qoCardsPerPlayer, float tripTime) {
        float delay = CardGar.initialPhysicallyDealCardDelay;
        if (CardGar.playSound) {
            // The deal sound is scheduled for initialPhysicallyDealCardDelay, the moment the first
            // card starts moving when test-quick mode is off.
            Timer.schedule(new Timer.Task() {

                @Override
                public void run() {
                    CardGar.sound_Deal.play(.3f);
                }
            }, CardGar.initialPhysicallyDealCardDelay);
        }
        if (CardGar.run__Test1Quick) {
            tripTime = .02f;
            delay = .02f;
        }// for easier testing of game logic
        // Interleaves the hands round by round, so card i of player p lands at index i * qoPlayers
        // + p and index % qoPlayers recovers the player. Example with 2 players and 3 cards:
        // [p0c0, p1c0, p0c1, p1c1, p0c2, p1c2].
        ArrayList<Card> orderedDeck_ = new ArrayList<Card>();
        ArrayList<String> hc_;
        for (int i = 0; i < qoCardsPerPlayer; i++) {
            for (int p = 0; p < qoPlayers; p++) {
                hc_ = holdCard__.get(p);
                String cardName = hc_.get(i);
                orderedDeck_.add(CardGar.getCardByName(cardName));
            }
        }
        // One list of scattered [x, y, rotation] per player, consumed in dealing order through
        // cardOrderInHoldCardBunch.
        ArrayList<ArrayList<float[]>> hocaXYR__ = new ArrayList<ArrayList<float[]>>();
        for (int i = 0; i < qoPlayers; i++) {
            hocaXYR__.add(getInitialHocoXYR(i, holdCard__));
        }
        int[] cardOrderInHoldCardBunch = {0, 0, 0, 0};
        // Spreads the deal evenly: each card starts delayIncr after the previous one, so 20 cards
        // with dealing_CardsTakesHowLong 2.0 start 0.1 s apart. With no cards the loop below never
        // runs, and nothing is queued, not even the layout steps.
        float delayIncr = CardGar.dealing_CardsTakesHowLong / orderedDeck_.size();
        // Deals from the end of orderedDeck_, so the last player's last card flies first; in the
        // example above index 5 goes to station 1 and takes that station's first scattered spot.
        for (int i = orderedDeck_.size() - 1; i > -1; i--) {
            final Card iCard = orderedDeck_.get(i);
            iCard.setCardLocation(Card.CardLocation.HELD);
            int stationNumber = i % qoPlayers;
            if (stationNumber == 0) {
                iCard.setCardSleepState(Card.CardSleepState.SLEEPING);
            } else {
                iCard.setCardSleepState(Card.CardSleepState.NA);
            }
            ArrayList<float[]> hocaXYR_ = hocaXYR__.get(stationNumber);
            int hocaXYRIndex = cardOrderInHoldCardBunch[stationNumber];
            iCard.setOrigin(CardGar.cardW / 2, CardGar.cardH / 2);
            float x = hocaXYR_.get(hocaXYRIndex)[0];
            float y = hocaXYR_.get(hocaXYRIndex)[1];
            float angle = hocaXYR_.get(hocaXYRIndex)[2];

            // Each dealt card gets a larger z than the one before; the value is fixed when the
            // action is built and applied only when its delay ends, so later cards draw over
            // earlier ones.
            CardGar.highZ++;
            // This immediate call raises the avatar now and bumps highZ unless flipAllCardsUp is
            // set; the card's setZ and the delayed avatar setZ below both capture highZ after that
            // bump, and the avatar's action runs 0.01 s after the card's.
            CardGar.moveAvatarToFront(stationNumber);
            SequenceAction sa = new SequenceAction();
            sa.addAction(Actions.delay(delay));
            sa.addAction(MyActions.setZ(CardGar.highZ));

            sa.addAction(MyActions.moveAndRotateTo(x, y, angle, tripTime, Interpolation.pow2));
            iCard.addAction(sa);
            if (stationNumber == 0) {
                SequenceAction sa1 = new SequenceAction();
                // The face swap happens at the midpoint of the card's trip.
                sa1.addAction(Actions.delay((tripTime / 2) + delay));
                sa1.addAction(MyCardGameActions.flipCardUp());
                iCard.addAction(sa1);
            } else {
                if (CardGar.flipAllCardsUp) {
                    CardGar.flipCardUp(iCard);
                }
            }
            CardGar.moveAvatarToFront(stationNumber,
                    delay + .01f);
            delay = delay + delayIncr;
            cardOrderInHoldCardBunch[stationNumber]++;
            // Index 0 is the last card dealt; only then is every player's preArrangeHoldCards and
            // then arrangeHoldCards queued on the dummy actor, spaced by the two delay fields so
            // the layout starts once the deal has run.
            if (i == 0) {
                delay += CardGar.delay_between_physically_deal_card_and_prearrange_holdcards;
                for (int p = 0; p < qoPlayers; p++) {
                    SequenceAction sa1 = new SequenceAction();
                    sa1.addAction(Actions.delay(delay));
                    sa1.addAction(MyCardGameActions.preArrangeHoldCards(p, holdCard__.get(p)));
                    CardGar.dummy.addAction(sa1);
                }
                delay += CardGar.delay_between_prearrange_and_arrange_holdcards;
                for (int p = 0; p < qoPlayers; p++) {
                    SequenceAction sa1 = new SequenceAction();
                    sa1.addAction(Actions.delay(delay));
                    sa1.addAction(MyCardGameActions.arrangeHoldCards(p, holdCard__.get(p)));
                    CardGar.dummy.addAction(sa1);
                }
            }
        }
    }

    /**
     * Queues a delayed z change so the avatar rises together with the matching card. With
     * avatarUsesMyGroup each follower gets its own z counting up from the current highZ, e.g. 50,
     * 51, 52 for three followers, which keeps their order; otherwise the whole wrap takes highZ.
     * highZ itself is not advanced here, and the values are fixed at call time, not when the
     * action runs.
     */
    public static void moveAvatarToFront(int stationNumber, float delay) {
        if (avatarUsesMyGroup) {
            ArrayList<Actor> followers_ = avatarMyWrap_.get(stationNumber).getFollowers_();
            int iz = CardGar.highZ;
            for (int j = 0; j < followers_.size(); j++) {
                SequenceAction sa = new SequenceAction();
                sa.addAction(Actions.delay(delay));
                sa.addAction(MyActions.setZ(iz));
                followers_.get(j).addAction(sa);
                iz++;
            }
        } else {
            SequenceAction sa = new SequenceAction();
            sa.addAction(Actions.delay(delay));
            sa.addAction(MyActions.setZ(CardGar.highZ));

            avatarWrap_.get(stationNumber).addAction(sa);
        }
    }

    /**
     * First layout step after a deal: method_a with zero rotation step and zero spacing, so a
     * station's cards gather in one spot with small jitter (pre_ahocXrandomizer, 0.01 of card
     * height, 2 of rotation) and move over ahocDuration. For station 0 the sort inside method_a
     * reorders holdCard_ in place, and that is the caller's list.
     */
    public static void preArrangeHoldCards(int stationNumber, ArrayList<String> holdCard_) {
        CardGar.arrangeHoldOrYummedCards_method_a(stationNumber, holdCard_, paW, paH,
                0, 0f, 0f, CardGar.cardHiddenBottomAspoh_bottomStation, CardGar.cardHiddenBottomAspoh_topStation,
                CardGar.cardHiddenBottomAspoh_sideStation, CardGar.ahocRotationOriginAspoh, CardGar.ahocDuration, CardGar.pre_ahocXrandomizer, 0.01f, 2f, 0, 0, true, false);
    }

    /**
     * Final fan, using the arc layout of arrangeHoldOrYummedCards_method_trigo with the ahoc
     * settings; the cards move as well, so nothing is returned.
     */
    public static void arrangeHoldCards(int stationNumber, ArrayList<String> holdCard_) {
        arrangeHoldOrYummedCards_method_trigo(stationNumber, holdCard_, paW, paH,
                CardGar.ahocRotationIncrement, CardGar.ahocStickOutIncrementAspoh, CardGar.ahocDistanceBetweenCardsAspow,
                CardGar.cardHiddenBottomAspoh_bottomStation, CardGar.cardHiddenBottomAspoh_topStation,
                CardGar.cardHiddenBottomAspoh_sideStation,
                CardGar.ahocRotationOriginAspoh, CardGar.ahocDuration, 0, 0, 0, 0, 0, true, false);
    }

    /**
     * Turns a point meant for the card's rotation origin into the actor's lower-left position by
     * subtracting the origin offset; with xShift 40 and yShift 30, pseudo (200, 100) becomes (160,
     * 70).
     */
    public static float[] translatePseudoXYtoRealXY(float pseudoX, float pseudoY, float xShift, float yShift) {
        float[] ro = {0, 0};
        ro[0] = pseudoX - xShift;
        ro[1] = pseudoY - yShift;
        return ro;
    }

    /**
     * Lays cards on an arc of a circle: the bottom-station layout is built first, then for
     * stations 1 to 3 it is moved and turned about a new center. When moveCardToo is false it
     * returns one [x, y, rotation] per card; when it is true the cards are animated and null is
     * returned. For station 0 hold cards that move, the list is sorted in place first, so the
     * caller sees the new order.
     */
    public static ArrayList<float[]> arrangeHoldOrYummedCards_method_trigo(int stationNumber,
                                                                           ArrayList<String> holdOrYummedCards_, int playAreaW, int playAreaH,
                                                                           int rotationIncr, float stickoutIncrAspoh, float sidewayDistanceBetweenCardsApow, float cardHiddenBottomAspoh,
                                                                           float cardHiddenBottomAspoh_forTopStation, float cardHiddenBottomAspoh_forSideStations, float rotationOriginAspoh,
                                                                           float duration, float xRandomizer, float yRandomizer, float rotationRandomizer, int presetXstart, int presetYstart,
                                                                           boolean moveCardToo, boolean isYummedCards) {
        ArrayList<float[]> ro = new ArrayList<float[]>();
        int qoCards = holdOrYummedCards_.size();
        if (stationNumber == 0) {
            if (!isYummedCards) {
                if (moveCardToo) {
                    Collections.sort(holdOrYummedCards_);
                }
            }
        }
        // Gap between neighbouring cards in pixels, as a fraction of card width.
        float sidewayDistanceBetweenCards = cardW * sidewayDistanceBetweenCardsApow;

        // The radius comes from Trigo.findHypotenuse_angle_opposite with half the per-card angle
        // and half the gap; rotationIncr / 2 is integer division, so an increment of 5 passes 2.
        float radius = Trigo.findHypotenuse_angle_opposite(rotationIncr / 2, sidewayDistanceBetweenCards / 2);
        float xCC = paW / 2;//xCC, yCC: center of the circle the cards are laid out on
        // The center lies below the bottom edge, so a card at the top of the arc, with its origin
        // at rotationOriginAspoh of its height, has its bottom at -cardH * cardHiddenBottomAspoh,
        // hidden below the edge by that fraction.
        float yCC = ((cardH * cardHiddenBottomAspoh) + radius - (cardH * rotationOriginAspoh)) * -1;
        ArrayList<Float> R_ = new ArrayList<Float>();
        ArrayList<float[]> pseudoXY__ = new ArrayList<float[]>(); //layout for the bottom station, before rotating to other stations
        ArrayList<float[]> realXY__ = new ArrayList<float[]>();
        float[] fs = {0, 0};
        // The first card's angle is minus half the total spread in integer arithmetic: 4 cards
        // with step 5 give (3 * 5) / 2 = 7, so the angles are -7, -2, 3 and 8.
        R_.add((float) ((qoCards - 1) * rotationIncr / 2 * -1));
        // The first card starts at the top of the circle turned by R_'s first angle; card i is
        // that point turned a further i * rotationIncr about the center.
        float[] firstCardPseudoXY = Trigo.findNewCoord(xCC, yCC, xCC, yCC + radius, R_.get(0));
        pseudoXY__.add(firstCardPseudoXY);
        float loopRotation = rotationIncr;
        for (int i = 1; i < qoCards; i++) {
            pseudoXY__.add(Trigo.findNewCoord(xCC, yCC, firstCardPseudoXY[0], firstCardPseudoXY[1], loopRotation));
            loopRotation += rotationIncr;
            R_.add(R_.get(0) + rotationIncr * i);
        }
        // Origin offset shared by the translation and by setOrigin below: horizontally the card's
        // middle, vertically rotationOriginAspoh of its height.
        float xShift = (cardW / 2);
        float yShift = (cardH * rotationOriginAspoh);
        for (int i = 0; i < qoCards; i++) {
            realXY__.add(translatePseudoXYtoRealXY(pseudoXY__.get(i)[0], pseudoXY__.get(i)[1], xShift, yShift));
        }
        // With more than two cards, every y is shifted by the difference between the middle card's
        // y and the first card's; qoCards / 2 is integer division, so 5 cards and 4 cards both use
        // index 2.
        float vsb = 0;//vsb: visual sideway boost
        if (qoCards > 2) {
            int middleCardIndex = Math.round(qoCards / 2);
            vsb = realXY__.get(middleCardIndex)[1] - realXY__.get(0)[1];
        }
        for (int i = 0; i < qoCards; i++) {
            realXY__.get(i)[1] = realXY__.get(i)[1] + vsb;
        }
        //Now, move everything toward their destination, civOffset should be taken into account
        float non0xCC = 0;
        float non0yCC = 0;
        float rotateAllBy = 0;
        float moveAllRotationBy = 0;
        // Stations 1 to 3 get a new circle center beyond their edge: the left one at mid-height
        // plus civOffset, the top one above paH, the right one past paW. vsb enters that center,
        // so the shift applied to station 0 carries over.
        if (stationNumber == 1) {
            non0yCC = (paH / 2) + CardGar.civOffset;
            non0xCC = ((cardH * cardHiddenBottomAspoh_forSideStations) + radius - (cardH * rotationOriginAspoh)) * -1 + vsb + 0;
            rotateAllBy = 90;
            moveAllRotationBy = 90;
        } else if (stationNumber == 2) {
            non0xCC = xCC;
            non0yCC = paH + ((cardH * cardHiddenBottomAspoh_forTopStation) + radius - (cardH * rotationOriginAspoh)) - vsb - 0;
            rotateAllBy = 180;
            moveAllRotationBy = -180;
        } else if (stationNumber == 3) {
            non0yCC = (paH / 2) + CardGar.civOffset;
            non0xCC = (paW + ((cardH * cardHiddenBottomAspoh_forSideStations) + radius - (cardH * rotationOriginAspoh)) - vsb - 0);
            rotateAllBy = -90;
            moveAllRotationBy = -90;
        }
        // Each bottom-layout point is shifted so the circle center moves to the station's center,
        // turned about it by rotateAllBy, then translated like station 0; card angles get the
        // matching quarter or half turn.
        if (stationNumber != 0) {
            float moveAllXBy = non0xCC - xCC;
            float moveAllYBy = non0yCC - yCC;

            for (int i = 0; i < qoCards; i++) {
                float x = pseudoXY__.get(i)[0] + moveAllXBy;
                float y = pseudoXY__.get(i)[1] + moveAllYBy;
                float[] xy_ = Trigo.findNewCoord(non0xCC, non0yCC, x, y, rotateAllBy);
                xy_ = translatePseudoXYtoRealXY(xy_[0], xy_[1], xShift, yShift);
                realXY__.set(i, xy_);
                R_.set(i, R_.get(i) + moveAllRotationBy);
            }
        }


        // When moving, each card takes the next highZ in list order, so later cards overlap
        // earlier ones, and its origin matches the point the layout was built around. Actor
        // rotation is R_ negated.
        for (int i = 0; i < qoCards; i++) {
            if (moveCardToo) {
                Card c = CardGar.getCardByName(holdOrYummedCards_.get(i));
                CardGar.highZ++;
                c.setZIndex(CardGar.highZ);
                c.setOrigin(xShift, yShift);
                float newX = realXY__.get(i)[0];
                float newY = realXY__.get(i)[1];
                if (stationNumber == 0) {
                    // Station 0 cards are made sleeping and awake again inside one sequence, so
                    // waking waits for the move to finish.
                    SequenceAction sa = new SequenceAction();
                    sa.addAction(MyCardGameActions.makeCardSleeping());
                    sa.addAction(MyActions.moveAndRotateTo(newX, newY, R_.get(i) * -1, duration, Interpolation.exp5Out));
                    sa.addAction(MyCardGameActions.makeCardAwake());
                    c.addAction(sa);
                } else {
                    c.addAction(MyActions.moveAndRotateTo(newX, newY, R_.get(i) * -1, duration, Interpolation.exp5Out));
                }
            } else {
                float[] xyr = {realXY__.get(i)[0], realXY__.get(i)[1], R_.get(i) * -1};
                ro.add(xyr);
            }
            // The station's avatar is raised after every card so it stays above the hand; for
            // yummed cards at station 1 or 2, the avatar of station 0 or 1 is raised as well.
            if (moveCardToo) {
                CardGar.moveAvatarToFront(stationNumber);
                if (isYummedCards) {

                    if (stationNumber == 1) {
                        CardGar.moveAvatarToFront(0);
                    } else if (stationNumber == 2) {

                        CardGar.moveAvatarToFront(1);
                    }
                }
            }

        }
        if (moveCardToo) {
            ro = null;
        }
        return ro;
    }

    /**
     * Straight-line fan: places the first card at a start point per station, then steps along the
     * station's edge, turning each card by rotationIncr and adding a stick-out that arches the
     * row. A preset of 0 means the start is computed, so 0 itself cannot be requested as a preset.
     * Returns [x, y, rotation] per card when moveCardToo is false, or null after animating when it
     * is true; station 0 hold cards that move are sorted in place first.
     */
    public static ArrayList<float[]> arrangeHoldOrYummedCards_method_a(int stationNumber,
                                                                       ArrayList<String> holdOrYummedCards_, int playAreaW, int playAreaH,
                                                                       int rotationIncr, float stickoutIncrAspoh, float sidewayDistanceBetweenCardsApow, float cardHiddenBottomAspoh,
                                                                       float cardHiddenBottomAspoh_forTopStation, float cardHiddenBottomAspoh_forSideStations, float rotationOriginAspoh,
                                                                       float duration, float xRandomizer, float yRandomizer, float rotationRandomizer, int presetXstart, int presetYstart,
                                                                       boolean moveCardToo, boolean isYummedCards) {
        ArrayList<float[]> ro = new ArrayList<float[]>();
        ArrayList<String> cardNamesString = holdOrYummedCards_;
        if (stationNumber == 0) {
            if (!isYummedCards) {
                if (moveCardToo) {
                    Collections.sort(cardNamesString);
                }
            }
        }
        // Stick-out step in whole pixels: a fraction of card height, truncated.
        int stickoutIncr = (int) (cardH * stickoutIncrAspoh);
        int qoCards = cardNamesString.size();
        float sidewayDistanceBetweenCards = cardW * sidewayDistanceBetweenCardsApow;
        // qoCards / 2 is already integer division, so floor changes nothing; 5 cards and 4 cards
        // both give 2.
        int middleCard = (int) Math.floor(qoCards / 2);
        int X = presetXstart;
        int Y = presetYstart;
        // Offset for the first card from NM.getHistorySum(middleCard) times the sideways modifier;
        // it is zeroed when the spacing is 0, so stacked cards stay stacked.
        float sideWayModifierForFirstCard = CardGar.ahocSidewayDistanceBetweenCardsIncrementalModifier * NM.getHistorySum(middleCard);
        if (sidewayDistanceBetweenCards == 0) {
            sideWayModifierForFirstCard = 0;
        }

        // Start X per station. Bottom centres the row: 5 cards 100 wide with gap 20 in a 1000-wide
        // area start at 500 - 50 - 40 = 410 before the modifier. Left and right put the card
        // beyond the edge by the side hidden fraction, and top starts from the right end because
        // it steps leftward.
        if (presetXstart == 0) {
            if (stationNumber == 0) {//bottom
                X = (int) (playAreaW / 2 - cardW / 2 - ((float) (qoCards - 1) * sidewayDistanceBetweenCards / 2.0f) + sideWayModifierForFirstCard);
            } else if (stationNumber == 1) {//left
                X = (int) (((cardH * cardHiddenBottomAspoh_forSideStations) * -1) - cardW / 2 + (cardH * rotationOriginAspoh));
            } else if (stationNumber == 2) {//top
                X = (int) (playAreaW / 2 - cardW / 2 + ((qoCards - 1) * sidewayDistanceBetweenCards / 2) - sideWayModifierForFirstCard);
            } else if (stationNumber == 3) {//right
                X = (int) (((cardH * cardHiddenBottomAspoh_forSideStations) + playAreaW - cardW) + (cardW / 2) - (cardH * rotationOriginAspoh));
            }
        }

        // Start Y per station: bottom hides cardHiddenBottomAspoh of the card below the edge, left
        // starts at the top end of a row centred at mid-height plus civOffset, and right starts at
        // the bottom end. For top, once the card is turned 180 about its origin it spans up to paH
        // + cardH * cardHiddenBottomAspoh_forTopStation, hiding that fraction past the top edge.
        if (presetYstart == 0) {
            if (stationNumber == 0) {//bottom
                Y = (int) (cardH * cardHiddenBottomAspoh) * -1;
            } else if (stationNumber == 1) {//left
                Y = (int) (playAreaH / 2 - (cardH * rotationOriginAspoh) + ((float) (qoCards - 1) * sidewayDistanceBetweenCards / 2) + CardGar.civOffset
                        - sideWayModifierForFirstCard);
            } else if (stationNumber == 2) {//top
                Y = (int) ((cardH * cardHiddenBottomAspoh_forTopStation) + playAreaH - (cardH * rotationOriginAspoh * 2));
            } else if (stationNumber == 3) {//right
                Y = (int) (playAreaH / 2 - (cardH * rotationOriginAspoh) - ((float) (qoCards - 1) * sidewayDistanceBetweenCards / 2) + CardGar.civOffset
                        + sideWayModifierForFirstCard);
            }
        }

        // First card's rotation before the station turn, with the incremental modifier at 0: 5
        // cards with step 10 go 20, 10, 0, -10, -20, and 4 cards start at 20 - 5 = 15 and go 15,
        // 5, -5, -15. rotationIncr / 2 is integer division.
        float rotationModifierForFirstCard = CardGar.ahocRotationIncrementalModifier * NM.getHistorySum(middleCard);
        float rotation;
        if (NM.isEven(qoCards)) {
            rotation = (float) ((Math.floor(qoCards / 2) * rotationIncr) - (rotationIncr / 2)) - rotationModifierForFirstCard;
        } else {
            rotation = (float) ((Math.floor(qoCards / 2) * rotationIncr) - rotationModifierForFirstCard);
        }
        // Turns the whole fan toward its station: -90 for left, +180 for top, +90 for right.
        if (stationNumber == 1) {
            rotation -= 90;
        } else if (stationNumber == 2) {
            rotation += 180;
        } else if (stationNumber == 3) {
            rotation += 90;
        }

        // The randomizers are added to X, Y and rotation before each card is placed and never
        // undone, so the jitter accumulates along the row.
        for (int i = 0; i < qoCards; i++) {
            if (xRandomizer != 0) {

                X += NM.ran((int) (cardW * xRandomizer * -1), (int) (cardW * xRandomizer));
            }
            if (yRandomizer != 0) {
                Y += NM.ran((int) (cardH * yRandomizer * -1), (int) (cardH * yRandomizer));
            }
            if (rotationRandomizer != 0) {
                rotation += NM.ran((int) (-1 * rotationRandomizer), (int) rotationRandomizer);
            }
            // moveTo and rotateTo are added as separate actions and run side by side over the same
            // duration.
            if (moveCardToo) {
                Card c = CardGar.getCardByName(cardNamesString.get(i));
                CardGar.highZ++;
                c.setZIndex(CardGar.highZ);
                c.setOrigin(cardW / 2, cardH * rotationOriginAspoh);
                c.addAction(Actions.moveTo(X, Y, duration, Interpolation.exp5Out));
                c.addAction(Actions.rotateTo(rotation, duration, Interpolation.exp5Out));
            } else {
                float[] xyr = {X, Y, rotation};
                ro.add(xyr);
            }
            if (moveCardToo) {
                CardGar.moveAvatarToFront(stationNumber);
                if (isYummedCards) {

                    if (stationNumber == 1) {
                        CardGar.moveAvatarToFront(0);
                    } else if (stationNumber == 2) {

                        CardGar.moveAvatarToFront(1);
                    }
                }
            }
            //swing x y r
            int distanceFromMiddle = (int) NM.abs(i - (middleCard - 1));
            // distanceFromMiddle counts from card middleCard - 1: with 5 cards it is 1, 0, 1, 2, 3
            // for i = 0 to 4. The spacing and rotation steps shrink by the incremental modifiers
            // times this distance.
            float sideWayIncrementalModifier = distanceFromMiddle * CardGar.ahocSidewayDistanceBetweenCardsIncrementalModifier;
            if (sidewayDistanceBetweenCards == 0) {
                sideWayIncrementalModifier = 0;
            }
            // This step shapes the next card, since the current one is already placed; with
            // ahocRotationIncrementalModifier 0 each card turns rotationIncr less than the one
            // before.
            rotation -= rotationIncr - (distanceFromMiddle * CardGar.ahocRotationIncrementalModifier);
            // Steps along the edge: right at the bottom, down on the left, left at the top, up on
            // the right; yummed cards at station 3 step down by the plain gap instead.
            if (stationNumber == 0) {
                X = (int) (X + (sidewayDistanceBetweenCards - sideWayIncrementalModifier));
            } else if (stationNumber == 1) {
                Y = (int) (Y - (sidewayDistanceBetweenCards - sideWayIncrementalModifier));
            } else if (stationNumber == 2) {
                X = (int) (X - (sidewayDistanceBetweenCards - sideWayIncrementalModifier));
            } else if (stationNumber == 3) {
                if (isYummedCards) {
                    Y = (int) (Y - sidewayDistanceBetweenCards);
                } else {
                    Y = (int) (Y + (sidewayDistanceBetweenCards - sideWayIncrementalModifier));
                }
            }
            //swing x y r done
            //stickout
            int soi = stickoutIncr * distanceFromMiddle;
            // The stick-out also moves the next card, arching the row. Trace for 5 cards with step
            // s at station 0: the cards sit at Y0, Y0 + s, Y0 + 1.5s, Y0 + s, Y0, because Y gains
            // s and then s/2, then loses s/2 and then s. For 4 cards it is Y0, Y0 + s, Y0 + s, Y0.
            int sois = soi;
            if (i < middleCard) {//up
                if (i < middleCard - 1) {
                    sois = soi;
                } else if (i == middleCard - 1) {
                    if (NM.isEven(qoCards)) {
                        sois = soi;
                    } else {
                        sois = stickoutIncr / 2;
                    }
                }

                if (stationNumber == 0) {
                    Y = Y + sois;
                } else if (stationNumber == 1) {
                    X = X + sois;
                } else if (stationNumber == 2) {
                    Y = Y - sois;
                } else if (stationNumber == 3) {
                    X = X - sois;
                }
            } else {//down
                if (i == middleCard) {
                    if (NM.isEven(qoCards)) {
                        sois = soi;
                    } else {
                        sois = stickoutIncr / 2;
                    }
                } else if (i > middleCard) {
                    if (NM.isEven(qoCards)) {
                        sois = soi;
                    } else {
                        if (soi == 0) {
                            sois = stickoutIncr / 2;
                        }
                        sois = sois - stickoutIncr;
                    }
                }
                if (stationNumber == 0) {
                    Y = Y - sois;
                } else if (stationNumber == 1) {
                    X = X - sois;
                } else if (stationNumber == 2) {
                    Y = Y + sois;
                } else if (stationNumber == 3) {
                    X = X + sois;
                }
            }
            //stickout done
        }
        if (moveCardToo) {
            ro = null;
        }
        return ro;
    }

    /**
     * Slides a hold card along the direction it faces by distance pixels: a positive distance
     * marks it SELECTED, a negative one HELD. When hc_ has two or more cards, each card in it
     * already SELECTED is first slid back and marked HELD, even c itself, so c ends as the only
     * selected card among them.
     */
    public static void muveCard_then(Card c, float distance, float duration, ArrayList<String> hc_) {
        if (hc_ != null) {
            if (hc_.size() > 1) {
                for (int i = 0; i < hc_.size(); i++) {
                    Card cardy = CardGar.getCardByName(hc_.get(i));
                    Card.CardLocation cardLocation = cardy.getCardLocation();
                    if (cardLocation == Card.CardLocation.SELECTED) {
                        CardGar.muveCard_then(cardy, distance * -1, duration, null);
                    }
                }
            }
        }
        if (distance >= 0) {
            c.setCardLocation(Card.CardLocation.SELECTED);
        } else {
            c.setCardLocation(Card.CardLocation.HELD);
        }
        // Offsets come from the card's tilt: x = sin(|rotation|) * distance and y = sin(90 -
        // |rotation|) * distance, with x negated for positive rotation. For rotation 30 and
        // distance 20 the card moves by (-10, about 17.3); at rotation 0 it moves straight up by
        // distance.
        float xAngle = c.getRotation();
        float xAngleAbsolute = NM.abs(xAngle);
        float yAngle = 90 - xAngleAbsolute;
        float xAmount;
        if (xAngle == 0) {
            xAmount = 0;
        } else {
            xAmount = (float) Math.sin(Math.toRadians(xAngleAbsolute)) * distance;
        }
        float yAmount = (float) Math.sin(Math.toRadians(yAngle)) * distance;
        if (xAngle > 0) {
            xAmount = xAmount * -1;
        }
        c.addAction(Actions.moveBy(xAmount, yAmount, duration, Interpolation.exp5Out));
    }

    /**
     * Advances a slide by one frame: speeds are per second and divided by the fps value read on
     * each call, so it is called once per frame until nameOfMoovingCard becomes null. The Card
     * carries the slide state: start, destination, direction word, trip lengths, velocity,
     * rotation speed, acceleration, deceleration and minimum speeds.
     */
    protected static void keepMoovingCard(final Card c) {
        float x = c.getX();
        float y = c.getY();
        float dX = c.getMooDesX();
        float dY = c.getMooDesY();
        String madot = c.getMadot(); //moveDestinationUpDownORightLeft
        // The arrival test looks at the main axis only; a madot other than up, left, down or right
        // skips it.
        if (madot.equals("up")) {
            if (y >= dY) {
                CardGar.nameOfMoovingCard = null;
                return;
            }
        } else if (madot.equals("left")) {
            if (x <= dX) {
                CardGar.nameOfMoovingCard = null;
                return;
            }
        } else if (madot.equals("down")) {
            if (y <= dY) {
                CardGar.nameOfMoovingCard = null;
                return;
            }
        } else if (madot.equals("right")) {
            if (x >= dX) {
                CardGar.nameOfMoovingCard = null;
                return;
            }
        }
        //keep moving here
        float sX = c.getMooStartX();
        float sY = c.getMooStartY();
        float v = c.getV();
        float rs = c.getRS();
        float fps = LG.getFPS();
        float tripLength = c.getTripLength();
        int tripLengthX = c.getTripLengthX();
        int tripLengthY = c.getTripLengthY();
        // Share of the speed along each axis: trip lengths of 300 by 400 over a 500 trip give 0.6
        // and 0.8, so at velocity 600 and 60 fps the card moves 6 and 8 pixels this frame.
        float perXd = tripLengthX / tripLength;
        float perYd = tripLengthY / tripLength;
        int accel = c.getAccel();
        float accelFps = accel / fps;
        float decelFps = c.getDecel() / fps;
        float percentageTraveled;
        // Progress is measured on the slide's main axis, from the start point.
        if (madot.equals("up") || madot.equals("down")) {
            percentageTraveled = (y - sY) / tripLengthY;
        } else {
            percentageTraveled = (x - sX) / tripLengthX;
        }
        // The card is raised above the others only once per trip, after it passes mooveFlipPoint.
        // mooZIndexChanged must be reset before it can be raised again, and moveCardToDeck does
        // that when the card goes back to the deck. The digit chooser then goes one above highZ
        // so the card does not cover it.
        if (percentageTraveled > CardGar.mooveFlipPoint) {
            if (!c.getMooZIndexChanged()) {
                CardGar.highZ++;
                c.setZIndex(CardGar.highZ);
                CardGar.moveDigitChooserToFront();
                c.setMooZIndexChanged(true);
            }
        }
        //check for card-card hit if allowed
        Vector2 miverP_ucoo;

        // Push check against the card that last landed: it has to exist and differ from c, and the
        // hit test uses both centers, the angle between them and both rotations. After any hit the
        // candidate is cleared, whether or not the push happened, so a landed card is pushed at
        // most once.
        if (CardGar.allowMiving) {
            if (miveCandidate != null) {
                if (miveCandidate != c) {
                    miverP_ucoo = miveCandidate.getPosition_useCenterOfObject();
                    Vector2 mooverP_ucoo = c.getPosition_useCenterOfObject();
                    float hitAngle = Trigo.findAngle(mooverP_ucoo.x, mooverP_ucoo.y, miverP_ucoo.x, miverP_ucoo.y, true);
                    float miverRotation = miveCandidate.getRotation();
                    float mooverRotation = c.getRotation();
                    if (LG.hitBoundy(CardGar.cardW, CardGar.cardH, card_DiagonalLength, card_Ora, hitAngle, mooverP_ucoo, miverP_ucoo, mooverRotation, miverRotation)) {
                        // The push follows the slide: its main-axis part is ranMivDist in the
                        // slide's direction, and its cross-axis part comes from the hit angle
                        // folded into a band around that direction. For an upward slide a hit
                        // angle of 60 gives findOpposite_angle_adjacent(30, ranMivDist) sideways;
                        // angles outside the handled bands leave the sideways part at 0.
                        if (NM.chance(19, 20)) {
                            float mivX = 0;
                            float mivY = 0;
                            float miha = hitAngle;//miveCandidate Hit Angle
                            float ranMivDist = NM.ranPer(mivingDistance, mivingDistanceRandomizer);
                            if (madot.equals("up")) {
                                mivY = ranMivDist;
                                if (hitAngle > 180) {
                                    miha = miha - 180;
                                }
                                if (miha == 90) {
                                    mivX = 0;
                                } else if (miha >= 45 && miha <= 90) {
                                    mivX = Trigo.findOpposite_angle_adjacent(90 - miha, ranMivDist);
                                } else if (miha >= 90 && miha <= 135) {
                                    mivX = Trigo.findOpposite_angle_adjacent(miha - 90, ranMivDist) * -1;
                                }
                            } else if (madot.equals("left")) {
                                mivX = ranMivDist * -1;
                                if (hitAngle >= 180 && hitAngle <= 226) {
                                    miha = miha - 180;
                                } else if (hitAngle >= 135 && hitAngle <= 180) {
                                    miha = miha + 180;
                                }
                                if (miha == 0) {
                                    mivY = 0;
                                } else if (miha >= 0 && miha <= 45) {
                                    mivY = Trigo.findOpposite_angle_adjacent(miha, ranMivDist) * -1;
                                } else if (miha >= 315 && miha <= 360) {
                                    mivY = Trigo.findOpposite_angle_adjacent(NM.abs(360 - miha), ranMivDist);
                                }
                            } else if (madot.equals("right")) {
                                mivX = ranMivDist;
                                if (hitAngle >= 315 && hitAngle <= 360) {
                                    miha = miha - 180;
                                } else if (hitAngle >= 0 && hitAngle <= 45) {
                                    miha = miha + 180;
                                }
                                if (miha == 180) {
                                    mivY = 0;
                                }
                                if (miha >= 135 && miha <= 180) {
                                    mivY = Trigo.findOpposite_angle_adjacent(180 - miha, ranMivDist) * -1;
                                } else if (NM.isBetweenInclusive(180, 225, miha)) {
                                    mivY = Trigo.findOpposite_angle_adjacent(miha - 180, ranMivDist);
                                }
                            } else if (madot.equals("down")) {
                                mivY = ranMivDist * -1;
                                if (NM.isBetweenInclusive(45, 135, hitAngle)) {
                                    miha = miha + 180;
                                }
                                if (miha == 270) {
                                    mivX = 0;
                                }
                                if (NM.isBetweenInclusive(225, 270, miha)) {
                                    mivX = Trigo.findOpposite_angle_adjacent(270 - miha, ranMivDist) * -1;
                                } else if (NM.isBetweenInclusive(270, 315, miha)) {
                                    mivX = Trigo.findOpposite_angle_adjacent(miha - 270, ranMivDist);
                                }
                            }
                            miveCandidate.addAction(Actions.moveBy(mivX, mivY, mivingDuration, Interpolation.exp5Out));
                        }
                        miveCandidate = null;
                    }
                }
            }
        }
        float newV;
        float newRS;
        // Before mooveDecelPoint the card accelerates and its spin grows away from zero by a
        // quarter of the same step. After that, speed drops by decelFps, a positive spin drops by
        // decelFps and a negative one rises by accelFps / 4, each stopped at 0.
        if (percentageTraveled < CardGar.mooveDecelPoint) {
            newV = v + accelFps; //create new velocity
            if (rs >= 0) {
                newRS = rs + accelFps / 4; //create new rotation speed
            } else {
                newRS = rs - accelFps / 4; //create new rotation speed
            }
        } else {
            newV = v - decelFps; //create new velocity
            if (rs >= 0) {
                newRS = rs - decelFps; //create new rotation speed
                if (newRS < 0) {
                    newRS = 0;
                }
            } else {
                newRS = rs + accelFps / 4; //create new rotation speed
                if (newRS > 0) {
                    newRS = 0;
                }
            }
            float minV;
            // Speed floor: getMinPreLandedV until mooveLandPoint and getMinLandedV after it, so a
            // positive floor keeps the card moving until it reaches its destination.
            if (percentageTraveled < CardGar.mooveLandPoint) {
                minV = c.getMinPreLandedV();
            } else {//landed
                // The landed scaling happens once per trip; moveCardToDeck clears the flag for the
                // next one.
                if (!c.getLanded()) {
                    c.setLanded(true);
                    newV = v * CardGar.mooveLandedVelocityAspoPreLandedOne;
                    newRS = rs * CardGar.mooveLandedRotationSpeedAspoPreLandedOne;
                }
                minV = c.getMinLandedV();
            }
            if (newV < minV) {
                newV = minV;
            }
        }
        float newX = x + (((newV / fps) * perXd));
        float newY = y + (((newV / fps) * perYd));
        //check if exceeding destination. If so, make it so you are exactly at destination
        boolean setCardToFinalState = false;
        if (sX == dX) {
            newX = dX;
        } else if (sX < dX) {
            if (newX >= dX) {
                newX = dX;
                setCardToFinalState = true;
            }
        } else {
            if (newX <= dX) {
                newX = dX;
                setCardToFinalState = true;
            }
        }
        if (sY == dY) {
            newY = dY;
        } else if (sY < dY) {
            if (newY >= dY) {
                newY = dY;
                setCardToFinalState = true;
            }
        } else {
            if (newY <= dY) {
                newY = dY;
                setCardToFinalState = true;
            }
        }
        if (setCardToFinalState) {
            if (!c.getTurnedOver()) {
                CardGar.flipCardUp(c);
            }
            miveCandidate = c;
        }
        // The card can flip before arrival, once progress passes
        // whenCardIsMoovingFlipItAtThisTripPoint.
        if (percentageTraveled > CardGar.whenCardIsMoovingFlipItAtThisTripPoint) {
            if (!c.getTurnedOver()) {
                CardGar.flipCardUp(c);
            }
        }
        // One sound per trip, guarded by flipSoundPlayed: the flip sound if the card is still face
        // down at this point, the move sound if it is already face up.
        if (percentageTraveled > CardGar.whenCardIsMoovingPlaySoundAtThisTripPoint) {
            if (!c.getTurnedOver()) {
                if (!c.getFlipSoundPlayed()) {
                    if (CardGar.playSound) {
                        CardGar.sound_Flip.play(.7f);
                    }
                    c.setFlipSoundPlayed(true);
                }
            } else {
                if (!c.getFlipSoundPlayed()) {
                    if (CardGar.playSound) {
                        CardGar.sound_Moove.play(.8f);
                    }
                    c.setFlipSoundPlayed(true);
                }
            }

        }
        // Writes the new state back on the card; rotation advances by spin divided by fps.
        c.setV(newV);
        c.setX(newX);
        c.setY(newY);
        c.setRS(newRS);
        c.setRotation(c.getRotation() + (newRS / fps));
    }

    /**
     * Throws a card onto the out pile at the table center. The end position is the center less
     * half a card, jittered on each axis by positionRandomizer. The card first turns 200 beyond
     * its rotation (forward for station 1, backward otherwise) and settles 90 back plus an NM.ran
     * part of up to rotationRandomizer; the ending rotation stays 0 unless qo__Stations is 4.
     * Example for station 0 at rotation 0: raised -200, ending -290 minus the NM.ran part.
     */
    public static void bangCard_then(Card c, int stationNumber, int positionRandomizer, int rotationRandomizer, float cardSizeIncreasesBy, float bangDuration) {
        c.setOrigin(cardW / 2, cardH / 2);
        int endX = (int) (center_OfCC.x - (cardW / 2));
        int endY = (int) (center_OfCC.y - (cardH / 2));
        endX += NM.ran(positionRandomizer * -1, positionRandomizer);
        endY += NM.ran(positionRandomizer * -1, positionRandomizer);
        float startingRotation = c.getRotation();
        float endingRotation = 0;
        float raisedRotation;
        if (stationNumber == 1) {
            raisedRotation = startingRotation + 200;
        } else {
            raisedRotation = startingRotation - 200;
        }
        if (CardGar.qo__Stations == 4) {
            if (stationNumber == 0) {
                endingRotation = (raisedRotation - 90) - NM.ran(0, rotationRandomizer);
            } else if (stationNumber == 1) {
                endingRotation = (90 + raisedRotation) + NM.ran(0, rotationRandomizer);
            } else if (stationNumber == 2) {
                endingRotation = (raisedRotation - 90) - NM.ran(0, rotationRandomizer);
            } else if (stationNumber == 3) {
                endingRotation = (raisedRotation - 90) - NM.ran(0, rotationRandomizer);
            }
        }
        // The pow image is placed at the card's end pose and given the current highZ, and the card
        // gets the next value, so the card lands above the pow.
        c.addAction(MyCardGameActions.bangCard(stationNumber, cardSizeIncreasesBy,
                endX, endY, raisedRotation, endingRotation, bangDuration, Interpolation.exp5In));
        c.setCardLocation(Card.CardLocation.OUTED);
        CardGar.setPowXYR(endX, endY, endingRotation);
        CardGar.imPow.setZIndex(CardGar.highZ);
        CardGar.highZ++;
        c.setZIndex(CardGar.highZ);
        if (CardGar.playSound) {
            CardGar.sound_BangCard.play();
        }
        topCardOnOutPile = c;
    }

    /**
     * Sends a card to a station's captured pile: it is marked YUMMED, raised to a new highZ,
     * centred on its origin, moved linearly and rotated with exp5Out over defaultYumTripTime, and
     * turned face down unless flipAllCardsUp. The sound plays at the
     * whenCardIsYummingPlaySoundAtThisTripPoint fraction of the trip, e.g. 0.2 s into a 0.4 s trip
     * for a fraction of 0.5.
     */
    public static void yumCard_then(Card c, Vector2 desP, int angle, final int stationNumber) {
        c.setCardLocation(Card.CardLocation.YUMMED);
        CardGar.highZ++;
        c.setZIndex(CardGar.highZ);
        c.setOrigin(cardW / 2, cardH / 2);
        c.addAction(Actions.moveTo(desP.x, desP.y, CardGar.defaultYumTripTime));
        c.addAction(Actions.rotateTo(angle, CardGar.defaultYumTripTime, Interpolation.exp5Out));
        CardGar.moveAvatarToFront(stationNumber);
        if (!CardGar.flipAllCardsUp) {
            CardGar.flipCardDown(c);
        }
        Timer.schedule(new Timer.Task() {
            @Override
            public void run() {
                if (CardGar.playSound) {
                    CardGar.sound_Yum.play(.5f);
                }
            }
        }, CardGar.whenCardIsYummingPlaySoundAtThisTripPoint * CardGar.defaultYumTripTime);
    }

    /**
     * Clears the per-trip flags keepMoovingCard sets (raised once, landed), so the next slide
     * behaves like a fresh one. A duration of 0 snaps the card to the deck pose at once; otherwise
     * it eases there.
     */
    public static void moveCardToDeck(Card c, float duration) {
        c.setMooZIndexChanged(false);
        c.setLanded(false);
        if (duration == 0) {
            c.setX(CardGar.deckX);
            c.setY(CardGar.deckY);
            c.setRotation(CardGar.deckAngle);
        } else {
            c.addAction(Actions.moveTo(CardGar.deckX, deckY, duration, Interpolation.exp5Out));
            c.addAction(Actions.rotateTo(CardGar.deckAngle, duration, Interpolation.exp5Out));
        }
    }

    /**
     * Start points for the end-of-hand display come from showYummedCardPresetXYstart__ per
     * station. The call neither moves nor sorts the cards, puts the origin at mid-height, and
     * randomizes x, y and rotation by 0.50 of card width, 0.05 of card height and 3.
     */
    public static ArrayList<float[]> getShowYumXYR(int stationNumber, ArrayList<ArrayList<String>> yummedCard__) {
        int presetXstart = CardGar.showYummedCardPresetXYstart__.get(stationNumber)[0];
        int presetYstart = CardGar.showYummedCardPresetXYstart__.get(stationNumber)[1];
        return arrangeHoldOrYummedCards_method_a(stationNumber, yummedCard__.get(stationNumber),
                paW, paH, 0, 0, .20f, 0, 0, 0, .50f, 0, 0.50f, 0.05f, 3.0f, presetXstart, presetYstart, false, true
        );
    }

    /**
     * Reveals every player's captured cards: each station's first card starts 0.20 s in and the
     * rest follow 0.07 s apart, so 3 cards start at 0.20, 0.27 and 0.34 s. Each flips up, takes a
     * new z and moves to its spot over 0.50 s. After a station's last card, if it has more than
     * one, MyCardGameActions.spreadOutYummedCards is queued on the dummy actor at the next slot
     * plus 0.80 s, which is 1.21 s in that example. Player and station numbers match because
     * getStationNumberByPlayerNumber returns its argument, and at most four players fit the
     * counter array.
     */
    public static void showAllYummedCards(ArrayList<ArrayList<String>> yummedCards__) {
        ArrayList<ArrayList<float[]>> yumcaXYR__ = new ArrayList<ArrayList<float[]>>();
        for (int i = 0; i < qo__players; i++) {
            yumcaXYR__.add(getShowYumXYR(i, yummedCards__));
        }
        int[] cardOrderInYummedCardBunch = {0, 0, 0, 0};
        ArrayList<Float> delay_ = new ArrayList<Float>();
        for (int p = 0; p < qo__players; p++) {
            delay_.add(.20f);
        }
        for (int p = 0; p < qo__players; p++) {
            ArrayList<String> yummedCard_ = yummedCards__.get(p);
            ArrayList<float[]> yumcaXYR_ = yumcaXYR__.get(p);
            for (int i = 0; i < yummedCard_.size(); i++) {
                Card iCard = CardGar.getCardByName(yummedCard_.get(i));
                int yumXYRIndex = cardOrderInYummedCardBunch[p];
                float x = yumcaXYR_.get(yumXYRIndex)[0];
                float y = yumcaXYR_.get(yumXYRIndex)[1];
                float angle = yumcaXYR_.get(yumXYRIndex)[2];
                int stationNumber = CardGar.getStationNumberByPlayerNumber(p);

                CardGar.highZ++;
                iCard.setOrigin(cardW / 2, cardH / 2);
                SequenceAction sa = new SequenceAction();
                sa.addAction(Actions.delay(delay_.get(p)));
                sa.addAction(MyCardGameActions.flipCardUp());
                sa.addAction(MyActions.setZ(CardGar.highZ));
                sa.addAction(MyActions.moveAndRotateTo(x, y, angle, .50f, Interpolation.pow2));
                iCard.addAction(sa);

                CardGar.moveAvatarToFront(stationNumber, delay_.get(p) + .01f
                );

                cardOrderInYummedCardBunch[p]++;
                delay_.set(p, delay_.get(p) + .07f);
                if (i == yummedCard_.size() - 1) {//split the cards a bit after last one is showing up
                    if (yummedCard_.size() > 1) {//show card in a line if more than 1
                        SequenceAction sa1 = new SequenceAction();
                        sa1.addAction(Actions.delay(delay_.get(p) + .80f));
                        sa1.addAction(MyCardGameActions.spreadOutYummedCards(stationNumber, yummedCards__.get(stationNumber)));
                        CardGar.dummy.addAction(sa1);
                    }
                }
            }
        }
    }

    /**
     * Moves a station's captured cards into a wide row, 0.80 card widths apart, from the preset
     * start with light jitter over 0.30 s; yummed cards skip sorting and at station 3 step by the
     * plain gap. The pause button is brought to the front 0.10 s after the move ends, so the row
     * does not cover it.
     */
    public static void spreadOutYumCards(int stationNumber, ArrayList<String> yummedCards_) {
        int presetXstart = CardGar.showYummedCardPresetXYstart__.get(stationNumber)[0];
        int presetYstart = CardGar.showYummedCardPresetXYstart__.get(stationNumber)[1];
        float duration = .30f;
        CardGar.arrangeHoldOrYummedCards_method_a(stationNumber, yummedCards_, paW, paH, 0, .00f,
                .80f, 0, 0, 0, .50f, duration, .06f, .06f, 6.0f, presetXstart, presetYstart, true, true);
        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.delay(.10f + duration));
        sa.addAction(MyActions.toFront());
        CardGar.imbPause.addAction(sa);
    }

    /**
     * Gathers cards at the center, walking the list from the end. A randomizer applies only when
     * it is non-zero; a zero one leaves that value at its standard. With flipCard set the cards
     * switch to the back image 30% into the move; z order and card location stay as they were.
     */
    public static void moveCardGroupToCenter(ArrayList<String> cards_, float standardRotation,
                                             float timeDelayPerCard, boolean flipCard, float duration, int xRandomizer, int yRandomizer, int rotationRandomizer) {
        float standardX, standardY;
        standardX = center_OfCC.x - (cardW / 2);
        standardY = center_OfCC.y - (cardH / 2);
        float x = standardX;
        float y = standardY;
        float r = standardRotation;
        for (int i = cards_.size() - 1; i > -1; i--) {
            String cardName = cards_.get(i);
            Card c = CardGar.getCardByName(cardName);
            if (xRandomizer != 0) {
                x = standardX + NM.ran(xRandomizer * -1, xRandomizer);
            }
            if (yRandomizer != 0) {
                y = standardY + NM.ran(yRandomizer * -1, yRandomizer);
            }
            if (rotationRandomizer != 0) {
                r = standardRotation + NM.ran(rotationRandomizer * -1, rotationRandomizer);
            }
            c.addAction(Actions.moveTo(x, y, duration, Interpolation.exp5Out));
            c.addAction(Actions.rotateTo(r, duration, Interpolation.exp5Out));
            if (flipCard) {
                SequenceAction sa = new SequenceAction();
                sa.addAction(Actions.delay(duration * .30f));
                sa.addAction(MyCardGameActions.flipCardDown(CardGar.tredCardBack));
                c.addAction(sa);
            }
        }
    }

    /**
     * Raises the score label, reading highZ and then bumping it, and runs one sequence:
     * progression, the final value set at once, a hold of avatarScoreRemainOnScreenForHowLong,
     * rise and fade, a 0.4 s pause, then an instant move down by avatarScoreHolderToMoveUpBy.
     */
    public static void showHandScore(int stationNumber, int handScore) {
        avatarHandScore_.get(stationNumber).setZIndex(CardGar.highZ++);
        SequenceAction sa = new SequenceAction();
        sa.addAction(MyCardGameActions.showProgressionScore(handScore));
        sa.addAction(MyCardGameActions.setHandScoreInstantly(handScore));
        sa.addAction(Actions.delay(avatarScoreRemainOnScreenForHowLong));
        sa.addAction(MyCardGameActions.moveUpAndFadeOutScore(handScore));
        sa.addAction(Actions.delay(0.4f));
        sa.addAction(Actions.moveBy(0, avatarScoreHolderToMoveUpBy * -1));
        avatarHandScore_.get(stationNumber).addAction(sa);
    }

    /**
     * Places the deck on the screen diagonal to the left of center. The angle from Trigo.findAngle
     * over the play area less civOffset gives deckAngle as 90 minus it; x goes
     * distanceFromCenterOfScreen left of center and y rises by the matching opposite side so the
     * point stays on the diagonal. Half a card height is then taken off y, civOffset is added, and
     * x moves left by the adjacent side for half a card height. center_OfCC, civOffset and the
     * card size have to be set first.
     */
    public static void setStandardDeckXYR(float distanceFromCenterOfScreen) {
        float aspectRatio = Trigo.findAngle(paW, paH - civOffset, true);
        deckAngle = 90 - aspectRatio;
        deckX = center_OfCC.x - distanceFromCenterOfScreen;
        deckY = center_OfCC.y + Trigo.findOpposite_angle_adjacent(aspectRatio, center_OfCC.x - deckX);
        deckY -= (cardH / 2);
        deckY += civOffset;
        deckX -= Trigo.findAdjacent_angle_hypotenuse(aspectRatio, cardH / 2);
    }

    /**
     * Each card is turned face down, marked DECKED, centred on its origin and sent to the deck
     * with its own travel time of NM.ran(0, 60) / 100; a card whose time comes out as 0 snaps
     * there at once.
     */
    public static void moveAllCardsToDeck() {
        ArrayList<Float> moveCardToDeckEachCardTravelTime = new ArrayList<Float>();
        {// random travel time for each card
            for (int i = 0; i < c_.size(); i++) {
                moveCardToDeckEachCardTravelTime.add((float) NM.ran(0, 60) / 100);
            }
        }
        for (int i = 0; i < c_.size(); i++) {
            Card c = c_.get(i);
            flipCardDown(c);
            c.setCardLocation(Card.CardLocation.DECKED);
            c.setOrigin(cardW / 2, cardH / 2);
            moveCardToDeck(c, moveCardToDeckEachCardTravelTime.get(i));
        }
    }

    /**
     * The pow image takes the card's pose plus fixed offsets.
     */
    public static void setPowXYR(float cardX, float cardY, float cardRotation) {
        CardGar.imPow.setX(pow_XOffset + cardX);
        CardGar.imPow.setY(pow_YOffset + cardY);
        CardGar.imPow.setRotation(cardRotation);
    }

    /**
     * Splits powStaysOnScreenForHowLong into 19% expand, 2% contract to 0.85, 60% hold and 19%
     * contract from 0.85, which together fill the whole time, then hides the image; with 1 s that
     * is 0.19, 0.02, 0.60 and 0.19 s.
     */
    public static void flashPow() {
        float td = powStaysOnScreenForHowLong;
        float intermediateScale = 0.85f;
        SequenceAction sa = new SequenceAction();
        sa.addAction(MyActions.expand(td * .19f, Interpolation.exp5Out));
        sa.addAction(MyActions.contractTo(intermediateScale, .02f * td, Interpolation.exp10Out));
        sa.addAction(Actions.delay(.60f * td));
        sa.addAction(MyActions.contractFrom(intermediateScale, td * .19f, Interpolation.exp5In));
        sa.addAction(MyActions.makeInvisible());
        CardGar.imPow.addAction(sa);
    }

    // builds [x, y, w, h] for the eight fuse segments around an avatar frame
    public static ArrayList<int[]> genFusePD(int avatarFrameW, int avatarFrameH, int fusePicW, int fuseW) {
        // Entries run bottom-right corner, bottom edge, bottom-left corner, left edge, top-left
        // corner, top edge, top-right corner, right edge, with y growing upward. Trace for a 100
        // by 120 frame, fusePicW 12, fuseW 4: the inset is 8, hfw 84, vfh 104; the first corner
        // sits at (92, -4), 12 by 12, reaching x 104, which is the frame width plus fuseW, and the
        // right edge starts at x 100.
        ArrayList<int[]> ro = new ArrayList<int[]>();
        int vfh = avatarFrameH - ((fusePicW - fuseW) * 2);// vertical fuse segment height
        int hfw = avatarFrameW - ((fusePicW - fuseW) * 2);// horizental fuse segment width
        ///generate corner
        {//PD[x,y,w,h]
            int[] i = {0, 0, 0, 0};
            i[0] = (fusePicW - fuseW) + hfw;
            i[1] = -fuseW;
            i[2] = fusePicW;
            i[3] = fusePicW;
            ro.add(i);
        }
        ///generate horizental fuse
        {
            int[] i = {0, 0, 0, 0};
            i[0] = (fusePicW - fuseW);
            i[1] = -fuseW;
            i[2] = hfw;
            i[3] = fuseW;
            ro.add(i);
        }
        {
            int[] i = {0, 0, 0, 0};
            i[0] = -fuseW;
            i[1] = -fuseW;
            i[2] = fusePicW;
            i[3] = fusePicW;
            ro.add(i);
        }
        ///generate vertical
        {
            int[] i = {0, 0, 0, 0};
            i[0] = -fuseW;
            i[1] = (fusePicW - fuseW);
            i[2] = fuseW;
            i[3] = vfh;
            ro.add(i);
        }
        {
            int[] i = {0, 0, 0, 0};
            i[0] = -fuseW;
            i[1] = (fusePicW - fuseW) + vfh;
            i[2] = fusePicW;
            i[3] = fusePicW;
            ro.add(i);
        }
        ///generate horizental fuse
        {
            int[] i = {0, 0, 0, 0};
            i[0] = (fusePicW - fuseW);
            i[1] = avatarFrameH;
            i[2] = hfw;
            i[3] = fuseW;
            ro.add(i);
        }
        {
            int[] i = {0, 0, 0, 0};
            i[0] = (fusePicW - fuseW) + hfw;
            i[1] = (fusePicW - fuseW) + vfh;
            i[2] = fusePicW;
            i[3] = fusePicW;
            ro.add(i);
        }
        ///generate vertical
        {
            int[] i = {0, 0, 0, 0};
            i[0] = avatarFrameW;
            i[1] = (fusePicW - fuseW);
            i[2] = fuseW;
            i[3] = vfh;
            ro.add(i);
        }

        return ro;
    }

    /**
     * Hides every segment of a station's fuse and removes its actions, so a burn in progress
     * stops.
     */
    public static void stopFuse(int stationNumber) {
        ArrayList<Image> im_ = fuseComponents__.get(stationNumber);
        for (int i = 0; i < im_.size(); i++) {
            Image im = im_.get(i);
            im.setVisible(false);
            LActor.removeAllActionFromActor(im);
        }
    }

    /**
     * Only one fuse burns at a time: all stations' fuses are stopped first, the chosen station's
     * segments are reset to rotation 0 and scale 1, then handed with the turn limit to
     * AvatarAndFuse, which starts at segment 0.
     */
    public static void fuse(int stationNumber, Float ttLim) {
        for (int i = 0; i < qo__Stations; i++) {
            stopFuse(i);
        }

        ArrayList<Image> im_ = fuseComponents__.get(stationNumber);
        for (int i = 0; i < im_.size(); i++) {
            im_.get(i).setRotation(0);
            im_.get(i).setScale(1);
        }
        AvatarAndFuse.currentFuseComponents_ = im_;
        AvatarAndFuse.currentTurnTimeLimit = ttLim;
        AvatarAndFuse.startFusingSegment(0);
    }

    /**
     * Swaps the drawable at once and records the side; keepMoovingCard reads getTurnedOver to
     * decide whether to flip and which sound to play.
     */
    public static void flipCardUp(Card c) {
        c.setDrawable(c.getTredrawFace());
        c.setTurnedOver(true);
    }

    public static void flipCardDown(Card c) {
        c.setDrawable(CardGar.tredCardBack);
        c.setTurnedOver(false);
    }

    /**
     * Adds NM.ran(mooveRandomOffsetMin, mooveRandomOffsetMax) to each axis of
     * mooveDesPosExactCenter, using a separate call for each axis.
     */
    public static Vector2 ranMooDesP() {
        return new Vector2(mooveDesPosExactCenter.x + NM.ran(mooveRandomOffsetMin, mooveRandomOffsetMax),
                mooveDesPosExactCenter.y + NM.ran(mooveRandomOffsetMin, mooveRandomOffsetMax));
    }

    /**
     * Shows a turn by squeezing the width to 0 over half the duration, swapping the face through
     * MyCardGameActions.flipCardUp, then restoring the width over the other half.
     */
    public static void flipCard___(Card c, float duration, TextureRegionDrawable trd) {
        SequenceAction sa = new SequenceAction();
        sa.addAction(Actions.scaleTo(0, 1, duration / 2));
        sa.addAction(MyCardGameActions.flipCardUp());
        sa.addAction(Actions.scaleTo(1, 1, duration / 2));
        c.addAction(sa);
    }

    /**
     * Each card gets one sequence of shuffle_CardsHowManyTimes moves to the center, with trip
     * times from a reordered copy of each_SuffleMovementTripTime_, ending with a move to the deck
     * lasting NM.ran(20, 35) / 100f. The sequence is attached only on the last pass, so a count of
     * 0 adds no action to any card.
     */
    public static void physicallyShuffleCards() {
        if (CardGar.playSound) {
            CardGar.sound_Shuffle.play();
        }
        for (int i = 0; i < c_.size(); i++) {
            Card c = c_.get(i);
            SequenceAction sa = new SequenceAction();
            ArrayList<Float> tripTime_ = NM.randomizeOrdering(each_SuffleMovementTripTime_);
            for (int t = 0; t < CardGar.shuffle_CardsHowManyTimes; t++) {
                sa.addAction(MyCardGameActions.moveCardToCenter(CardGar.shuffle_CardPositionRandomizer, 380, tripTime_.get(t), NM.ran(0, 20), false));
                if (t == CardGar.shuffle_CardsHowManyTimes - 1) {
                    sa.addAction(MyCardGameActions.moveOneCardToDeck(NM.ran(20, 35) / 100f));
                    c.addAction(sa);
                }
            }
        }
    }

    /**
     * The total equals the sum of the spread list, because spreadOutEachSuffleMovementTripTime
     * adds values in matching pairs: base 0.2, two per side and difference 0.1 give 0.16, 0.18,
     * 0.22 and 0.24, which sum to 0.8 = 4 * 0.2.
     */
    public static float shufflingCardsTakesHowLong() {
        return CardGar.shuffle_CardsHowManyTimes * CardGar.each_SuffleMovementTripTime;
    }

    /**
     * Needs exactly half of shuffle_CardsHowManyTimes per side, so the list gets one value per
     * shuffle pass; any other count throws IllegalArgumentException. Values are appended, so
     * calling it again makes the list longer.
     */
    protected static void spreadOutEachSuffleMovementTripTime(int howManyValuesInEachDirection, float firstDifference) {
        if ((2 * howManyValuesInEachDirection) != CardGar.shuffle_CardsHowManyTimes) {
            throw new IllegalArgumentException("howManyValuesInEachDirection must be 1/2 of shuffle_CardsHowManyTimes");
        }
        for (int i = howManyValuesInEachDirection; i > 0; i--) {
            CardGar.each_SuffleMovementTripTime_.add(CardGar.each_SuffleMovementTripTime - (CardGar.each_SuffleMovementTripTime * (i * firstDifference)));
        }
        for (int i = 1; i <= howManyValuesInEachDirection; i++) {
            CardGar.each_SuffleMovementTripTime_.add(CardGar.each_SuffleMovementTripTime + (CardGar.each_SuffleMovementTripTime * (i * firstDifference)));
        }

    }

    /**
     * All avatars share one z, the value highZ had before this call bumps it; the puck, when used,
     * is then moved to the very front.
     */
    public static void moveAllAvatarToFront() {
        int hizi = CardGar.highZ++;
        if (avatarUsesMyGroup) {
            for (int i = 0; i < qo__Stations; i++) {
                avatarMyWrap_.get(i).setZ(hizi);
            }
        } else {
            for (int i = 0; i < qo__Stations; i++) {
                avatarWrap_.get(i).setZIndex(hizi);
            }
        }
        if (isUsingHandStarterPuck) {
            imHandStarterPuck.toFront();
        }
    }

    /**
     * Does nothing when flipAllCardsUp is set. Otherwise each call uses one highZ value, and the
     * puck follows only for the station that won the last hand.
     */
    public static void moveAvatarToFront(int stationNumber) {
        if (!CardGar.flipAllCardsUp) {
            if (avatarUsesMyGroup) {
                avatarMyWrap_.get(stationNumber).setZ(CardGar.highZ++);
            } else {
                avatarWrap_.get(stationNumber).setZIndex(CardGar.highZ++);
            }
            if (isUsingHandStarterPuck) {
                if (stationNumWhoWonTheLastHand == stationNumber) {
                    imHandStarterPuck.toFront();
                }
            }
        }
    }

    /**
     * Players and stations are numbered alike, and showAllYummedCards relies on that.
     */
    public static int getStationNumberByPlayerNumber(int playerNumber) {
        return playerNumber;
    }

    // getters / setters=====================================================
    public static ArrayList<Card> getC_() {
        return c_;
    }

    /**
     * Puts the chooser one above highZ without advancing highZ, so the next highZ++ reaches the
     * same value.
     */
    private static void moveDigitChooserToFront() {
        imDigitChooserPlate.setZIndex(CardGar.highZ + 1);
        for (int i = 0; i < imDigitChoosers_.size(); i++) {
            imDigitChoosers_.get(i).setZIndex(CardGar.highZ + 1);
        }
    }

    /**
     * Pops the symbol from 0.80 to 1.13 in 0.05 s and back to 1 in 0.03 s, holds it 0.40 s, then
     * hides it; its z is highZ from before the bump.
     */
    public static void flashCardNotPlayableSymbol() {
        SequenceAction sa = new SequenceAction();

        CardGar.imCardNotPlayable.setZIndex(CardGar.highZ ++);
        CardGar.imCardNotPlayable.setScale(.80f);
        CardGar.imCardNotPlayable.setVisible(true);
        sa.addAction(Actions.scaleTo(1.13f, 1.13f, .05f, Interpolation.exp5Out));
        sa.addAction(Actions.scaleTo(1f, 1f, .03f, Interpolation.exp5In));
        sa.addAction(Actions.delay(.40f));
        sa.addAction(MyActions.makeInvisible());
        CardGar.imCardNotPlayable.addAction(sa);
    }

    /**
     * Brought to the front before being shown, so it covers every actor already on the stage.
     */
    public static void showBigScreenGrey() {
        CardGar.imBigScreenGrey.toFront();
        CardGar.imBigScreenGrey.setVisible(true);

    }

    /**
     * Same as showBigScreenGrey, plus a fade-in lasting fadeInSpeed seconds.
     */
    public static void fadeInBigScreenGrey(float fadeInSpeed) {
        CardGar.imBigScreenGrey.toFront();
        CardGar.imBigScreenGrey.setVisible(true);
        CardGar.imBigScreenGrey.addAction(Actions.fadeIn(fadeInSpeed));
    }

    /**
     * Slides the puck to the spot stored at index stationNumWhoWonTheLastHand, so that index has
     * to be set first.
     */
    public static void moveHandStarterPuck() {
        imHandStarterPuck.addAction(Actions.moveTo(handStarterPuckP_.get(stationNumWhoWonTheLastHand).x,
                handStarterPuckP_.get(stationNumWhoWonTheLastHand).y, CardGar.handStarterPuckMovementDuration, Interpolation.sine));
    }

    public static Card getCardByName(String cardName) {
        return c_.get(AM.io_s(CN_, cardName));
    }

    /**
     * Each atlas, texture and sound is disposed only if it was loaded; the log line is written
     * only when V.showLmDispose is set.
     */
    protected static void topDispose() {
        if (V.showLmDispose) {
            logMessage(V.lmDispose);
        }
        if (ta_Avatar != null) {
            ta_Avatar.dispose();
        }
        if (ta_Card != null) {
            ta_Card.dispose();
        }
        if (ta_DigitChooser != null) {
            ta_DigitChooser.dispose();
        }
        if (ta_Fuse != null) {
            ta_Fuse.dispose();
        }
        if (ta_CurPCDDisp != null) {
            ta_CurPCDDisp.dispose();
        }

        if (ta_GameFlowArrow != null) {
            ta_GameFlowArrow.dispose();
        }
        if (tex_PauseBn != null) {
            tex_PauseBn.dispose();
        }

        if (tex_ResumeBn != null) {
            tex_ResumeBn.dispose();
        }
        if (sound_Flip != null) {
            sound_Flip.dispose();
        }
        if (sound_Moove != null) {
            sound_Moove.dispose();
        }
        if (sound_Yum != null) {
            sound_Yum.dispose();
        }
        if (sound_Deal != null) {
            sound_Deal.dispose();
        }
        if (sound_BangCard != null) {
            sound_BangCard.dispose();
        }
        if (sound_Shuffle != null) {
            sound_Shuffle.dispose();
        }
    }
}
