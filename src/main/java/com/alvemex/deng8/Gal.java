/*
 * Holds the static state and rules for a card game in which each card name starts with two digits,
 * 1 to 6 being the only keys the count maps hold. A card's face value is the sum of its digits,
 * and equal digits make a twin. startNewHand must run at the start of each hand to rebuild
 * per-station digit counts and name lists from the dealt hands. doThisWhenCardIsOutedForSure then
 * keeps them current as cards are played or yummed, and aiDecides reads them to choose a computer
 * player's move. The other methods handle dealing, scoring, turn order, the digit that follows a
 * play, and checking a replay stored in Preferences against the same playability rule.
 */
package com.alvemex.deng8;

import DorreTro.AM;
import DorreTro.NM;
import DorreTro.SM;
import DorreTro.SSM;

import ValbeRel.Card;

import MelmeRex.LG;

import com.badlogic.gdx.Preferences;
import com.alvemex.deng8.screens.P;

import java.util.ArrayList;
import java.util.HashMap;

public class Gal {
    /**
     * Assigned from P.PR in ini; the replay methods take their Preferences as a parameter instead
     * of reading this field.
     */
    private static Preferences preferences;

    /**
     * getCardByName indexes this list with the position AM.io_s gives for a name in G.CN_, so the
     * list is expected to follow G.CN_'s order entry for entry.
     */
    public static ArrayList<Card> c_;
    /**
     * Set by ini to the number of names in G.CN_.
     */
    public static int qoCardsInAFullDeck;
    /**
     * Digit-to-count map that ini fills for digits 1 through 6.
     */
    private static HashMap<Integer, Integer> qoedInADeck_;
    /**
     * Names of cards played, not yummed, during the current hand, in the order they were played;
     * startNewHand empties it.
     */
    private static ArrayList<String> cardsPlayed_ = new ArrayList<>();
    /**
     * Starts each hand as every name in G.CN_, and a card leaves it only when it is played, so
     * yummed cards stay in it and are included when aiDecides sums unplayed face value.
     */
    private static ArrayList<String> cardsUnplayed_= new ArrayList<>();
    /**
     * One list per station: every card name except that station's own dealt cards and the cards
     * other stations have played. Yummed cards are never removed, so each list holds the cards the
     * station has neither held nor seen played.
     */
    private static ArrayList<ArrayList<String>> cardsInohoyp__= new ArrayList<>();
    /**
     * For each digit, how many cards carrying it are not yet played; a twin counts once for its
     * digit, and any other card counts once for each of its two digits.
     */
    private static HashMap<Integer, Integer> qocwedUnplayed_= new HashMap<>();
    /**
     * Per-station copy of the unplayed counts, lowered for the station's own hand at deal time and
     * for cards other stations play; aiDecides looks for a zero here before forcing a twin yum.
     */
    private static ArrayList<HashMap<Integer, Integer>> qocwedInohoyp__= new ArrayList<>();
    /**
     * Per-station digit counts of the cards still in hand, raised at deal time and lowered for
     * either kind of out; a twin adds or removes one for its digit.
     */
    private static ArrayList<HashMap<Integer, Integer>> qocwedInHold__= new ArrayList<>();
    /**
     * Per-station flag map: 1 once that station has yummed while the given digit was current,
     * otherwise 0; only startNewHand clears it.
     */
    private static ArrayList<HashMap<Integer, Integer>> hasYummedThisDigit__= new ArrayList<>();


    /**
     * Tag passed with every log line from this class.
     */
    private static final String tag = "Gal";

    /**
     * Logs unconditionally through LG.s with this class's tag; the PROBLEM reports go through
     * here.
     */
    private static void logMessage(String message) {
        LG.s(tag, message);
    }

    /**
     * Logs only while V.isTestingAi is set, which gates the long decision traces in aiDecides and
     * the deal dump in dealCards.
     */
    private static void logAiMessage(String message) {
        if (V.isTestingAi) {
            LG.s(tag, message);
        }
    }

    /**
     * Logs only while V.isTesting is set.
     */
    private static void logTestMessage(String message) {
        if (V.isTesting) {
            LG.s(tag, message);
        }
    }

    // ************************  IMPORTANT METHOD DEFINITIONS  ************************

    public static Card getCardByName(String cardName) {
        // The name is located in G.CN_ through AM.io_s and that position is read from c_, so c_
        // must be filled before any lookup.
        return c_.get(AM.io_s(G.CN_, cardName));
    }

    /**
     * Sets per-game values; the per-hand structures are built separately by startNewHand.
     */
    public static void ini() {
        qoedInADeck_ = new HashMap<>();

        // The deck size is taken straight from the number of card names.
        qoCardsInAFullDeck = G.CN_.length;
        preferences = P.PR;

        int totalFaceValueOfAllCards = 0;
        for (int i = 0; i < G.CN_.length; i++) {
            totalFaceValueOfAllCards += getCardFaceValue(G.CN_[i]);
        }


        // Each digit's count here is two more than the value startNewHand gives qocwedUnplayed_
        // for the same digit (12 against 10, 9 against 7, and so on).
        qoedInADeck_.put(1, 12);
        qoedInADeck_.put(2, 9);
        qoedInADeck_.put(3, 10);
        qoedInADeck_.put(4, 10);
        qoedInADeck_.put(5, 11);
        qoedInADeck_.put(6, 12);

    }

    /**
     * Rebuilds every per-hand structure from the dealt hands, with holdCard__ indexed by station.
     * It must run before doThisWhenCardIsOutedForSure or aiDecides in a hand, because they index
     * the per-station lists by station number. holdCard__ needs at least V.qoPlayers entries.
     */
    public static void startNewHand(ArrayList<ArrayList<String>> holdCard__) {
        qocwedInohoyp__.clear();
        qocwedInHold__.clear();
        hasYummedThisDigit__.clear();
        cardsPlayed_.clear();
        cardsUnplayed_.clear();
        cardsInohoyp__.clear();
        // Resets the counter that aiDecides, hasPlayableCard and getARandomPlayableCard read to
        // detect the first card of a hand.
        P.qoCardsPlayed = 0;

        // Only keys 1 to 6 are put in, so a card digit outside that range would make a later get()
        // return null and fail when unboxed.
        qocwedUnplayed_.clear();
        qocwedUnplayed_.put(1, 10);
        qocwedUnplayed_.put(2, 7);
        qocwedUnplayed_.put(3, 8);
        qocwedUnplayed_.put(4, 8);
        qocwedUnplayed_.put(5, 9);
        qocwedUnplayed_.put(6, 10);

        // Every name starts out unplayed, including the ones just dealt.
        for (int c=0; c<G.CN_.length; c++) {
            cardsUnplayed_.add(G.CN_[c]);
        }

        // The maps are appended in station order, so list index p is station p in every
        // per-station list.
        for (int p=0; p<V.qoPlayers; p++) {
            ArrayList<String> hc_ = holdCard__.get(p);
            hasYummedThisDigit__.add(new HashMap<Integer, Integer>());
            for (int d=1; d<7; d++) {
                hasYummedThisDigit__.get(p).put(d, 0);
            }

            qocwedInHold__.add(new HashMap<Integer, Integer>());
            for (int d=1; d<7; d++) {
                qocwedInHold__.get(p).put(d, 0);
            }

            // Each station gets its own copy of the unplayed counts, so later decrements for one
            // station change neither another station's map nor qocwedUnplayed_.
            qocwedInohoyp__.add(new HashMap<Integer, Integer>(qocwedUnplayed_));

            // Likewise, each station gets a fresh copy of the full name list, which the loop below
            // trims to exclude its own cards.
            cardsInohoyp__.add(new ArrayList<String>(cardsUnplayed_));


            // Each dealt card raises this station's hold counts and lowers its unseen counts and
            // list. Dealing "24a" moves the hold counts for 2 and 4 from 0 to 1, and the unseen
            // counts from 7 to 6 for 2 and from 8 to 7 for 4; a twin such as "33a" changes only
            // the count for 3, by one.
            for (int c=0; c<hc_.size(); c++) {
                String cardName = hc_.get(c);
                int[] d_ = getCardDigits(cardName);

                qocwedInHold__.get(p).put(d_[0], qocwedInHold__.get(p).get(d_[0])+1);
                // A twin adds only once, matching how its digit is counted in qocwedUnplayed_.
                if (d_[0]!=d_[1]) {
                    qocwedInHold__.get(p).put(d_[1], qocwedInHold__.get(p).get(d_[1])+1);
                }

                qocwedInohoyp__.get(p).put(d_[0], qocwedInohoyp__.get(p).get(d_[0]) - 1);
                if (!cardIsTwin(cardName)) {
                    qocwedInohoyp__.get(p).put(d_[1], qocwedInohoyp__.get(p).get(d_[1])-1);
                }

                cardsInohoyp__.get(p).remove(cardName);
            }

        }


    } // END OF METHOD startNewHand(ArrayList<ArrayList<String>> holdCard__)

    /**
     * Records that stationNum has outed card c. curPCD_before_change is the digit that was current
     * before the out and is used only for yums. Only a play updates the unplayed data and the
     * other stations' unseen data; both a play and a yum lower the outing station's hold counts.
     */
    public static void doThisWhenCardIsOutedForSure(Card c, int curPCD_before_change, int stationNum, boolean isYum) {
        String CARD_NAME = c.getCardName();
        int[] d_ = getCardDigits(CARD_NAME);
        if (!isYum) {
            // modify the variables that only change when the card is played rather than yummed
            cardsPlayed_.add(CARD_NAME);
            cardsUnplayed_.remove(CARD_NAME);

            // Remove one count of each digit of the card from the unplayed cards
            qocwedUnplayed_.put(d_[0], qocwedUnplayed_.get(d_[0])-1);
            // A twin is taken off once, mirroring how startNewHand counted it.
            if (d_[0]!=d_[1]) {
                qocwedUnplayed_.put(d_[1], qocwedUnplayed_.get(d_[1])-1);
            }

            // Remove one count of each digit of the card from every other player's count of unseen cards
            for (int p=0; p<V.qoPlayers; p++) {
                // The outing station is skipped because its unseen data already left this card out
                // when it was dealt.
                if (p!=stationNum) {
                    qocwedInohoyp__.get(p).put(d_[0], qocwedInohoyp__.get(p).get(d_[0])-1);
                    if (!cardIsTwin(CARD_NAME)) {
                        qocwedInohoyp__.get(p).put(d_[1], qocwedInohoyp__.get(p).get(d_[1])-1);
                    }

                    cardsInohoyp__.get(p).remove(CARD_NAME);
                }
            }
        }

        // A yum records the digit that was current, not a digit of the card; aiDecides reads this
        // flag for the station that moves next.
        if (isYum) {
            // remember that this player yummed on this digit
            hasYummedThisDigit__.get(stationNum).put(curPCD_before_change, 1);
            // hasYummedThisDigit__ is only reset when the hand ends and a new hand begins.
        }

        // update qocwedInHold__ of this player by decrementing the first or both digits of
        // the outed card
        qocwedInHold__.get(stationNum).put(d_[0], qocwedInHold__.get(stationNum).get(d_[0])-1);
        if (d_[0]!=d_[1]) {
            qocwedInHold__.get(stationNum).put(d_[1], qocwedInHold__.get(stationNum).get(d_[1])-1);
        }


    } // END OF METHOD doThisWhenCardIsOutedForSure(Card c, int curPCD_before_change, int stationNum, boolean isYum)

    /**
     * Chooses a computer player's move and returns four strings: the action as P.turnAction text,
     * the card name, the declared digit and the bang marker, each "" when not set. It relies on
     * the per-station counts and unseen lists being current. The sources, in order of precedence,
     * are: a random move against a weaker human; a forced card from the first-card search or from
     * the round or kill-hand check; the highest weighted score; and a random fallback.
     */
    public static String[] aiDecides(int stationNum, int curPCD) {
        // decision_[0] = play or yum
        // decision_[1] = which card to play or yum
        // decision_[2] = declared resulting digit, if any
        // decision_[3] = bang, if any

        boolean justDoRandom = false;
        // Only the first-card search below sets this, and when it does, the regular scoring loop
        // is skipped.
        boolean decisionIsMade = false;

        ArrayList<String> hc_ = P.holdCards__.get(stationNum);
        ArrayList<String> yc_ = P.yummedCards__.get(stationNum);

        // Evaluated once; the rest of the method splits on it into a play path and a yum path.
        boolean I_HAVE_PLAYABLE_CARD = hasPlayableCard(hc_, curPCD);


        // Variable for game logic uses ==================================================================
        String UNASSIGNED_decision_play_or_yum = "";
        String UNASSIGNED_decision_card = "";
        String UNASSIGNED_decision_digit = "";
        String UNASSIGNED_decision_bang = "";

        String decision_play_or_yum = UNASSIGNED_decision_play_or_yum;
        String decision_card = UNASSIGNED_decision_card;
        String decision_digit = UNASSIGNED_decision_digit;
        String decision_bang = UNASSIGNED_decision_bang;
        String[] decision_ = new String[4];
        decision_[0] = "";
        decision_[1] = "";
        decision_[2] = "";
        decision_[3] = "";


        // against a human below the yern cut-off score, sometimes just play or yum a random card
        String humanPlayersNip = P.selfAndOppo_selfUsesSelf_.get(0);
        float humanPlayersELO = P.ELO_.get(humanPlayersNip);
        int humanPlayersQoHandsPlayed = P.qoHandsPlayed_.get(humanPlayersNip);
        if (humanPlayersQoHandsPlayed > 50 && P.qoCardsPlayed>0) {
            if (humanPlayersELO < V.yernCutOffScore) {

                // Worked example: with a cut-off of 1000 and an ELO of 980, the gap is 20,
                // 20/1000*12 is 0.24 and hit is 24, so NM.chance gets 24 and 100. An ELO of 900
                // gives 120, which the cap brings down to 50.
                float inHoleFor = V.yernCutOffScore - humanPlayersELO;

                // the deeper below the cut-off, the likelier a random move
                float likelihoodOfYern = (inHoleFor/V.yernCutOffScore)*12;
                int hit = NM.floorToInt(likelihoodOfYern * 100);
                if (hit > 50) {
                    hit = 50; // at most a 50% chance
                }

                if(NM.chance(hit, 100)) {
                    // This early return leaves the digit and bang empty; the play comes from
                    // getARandomPlayableCard.
                    if (I_HAVE_PLAYABLE_CARD) {
                        decision_play_or_yum = P.turnAction.play.toString();
                        decision_card = getARandomPlayableCard(hc_, curPCD);
                    } else {
                        decision_play_or_yum = P.turnAction.yum.toString();

                        // yern might yum any card..
                        int randomIndex=0;
                        if (hc_.size()==1) {
                            randomIndex = 0;
                        } else {
                            randomIndex = NM.ran(0, hc_.size()-1);
                        }

                        decision_card = hc_.get(randomIndex);
                    }

                    decision_[0] = decision_play_or_yum;
                    decision_[1] = decision_card;
                    decision_[2] = decision_digit;
                    decision_[3] = decision_bang;

                    return decision_;
                }
            }
        }
        //===============================================================================


        ArrayList<Integer> playableDigits_=new ArrayList<>();


        logAiMessage("");
        logAiMessage("====== Player to Act: " +
                P.selfAndOppo_selfUsesAvatarNip_.get(stationNum) + " (StationNumber " +
                stationNum + ")   curPCD = " + curPCD + " =======================");


        // The style name keys AV.playStyleCharacteristics__; each value read below is an integer
        // weight that later multiplies one scoring component.
        String playStyleName = P.onScreenPlayersPlayStyleNames_.get(stationNum);

        // add unpredictability to this play style
        int pscLikeToBeUnpredictable = AV.playStyleCharacteristics__.get(playStyleName)
                .get(AV.pscLikeToBeUnpredictable);
        // NM.chance gets the style's unpredictability value and 10. On success, the weights below
        // come from a style drawn from AV.playStyleNames_, while pscLikeToBeUnpredictable keeps
        // the seat's own value for the digit swap further down.
        boolean beUnpredictableThisTime = NM.chance(pscLikeToBeUnpredictable, 10);
        if (beUnpredictableThisTime) {
            playStyleName = AV.playStyleNames_.get(NM.ran(0, AV.playStyleNames_.size()-1));
        }

        int pscLikeToPlayTwin = AV.playStyleCharacteristics__.get(playStyleName)
                .get(AV.pscLikeToPlayTwin);

        int pscLikeToPlayBigFaceValue = AV.playStyleCharacteristics__.get(playStyleName)
                .get(AV.pscLikeToPlayBigFaceValue);

        int pscLikeToPlayCommonInHold = AV.playStyleCharacteristics__.get(playStyleName)
                .get(AV.pscLikeToPlayCommonInHold);

        int pscLikeToPlaySmallResultingDigit =
                AV.playStyleCharacteristics__.get(playStyleName)
                        .get(AV.pscLikeToPlaySmallResultingDigit);

        int pscLikeToPlayWhatHoGaHasYummed =
                AV.playStyleCharacteristics__.get(playStyleName)
                        .get(AV.pscLikeToPlayWhatHoGaHasYummed);

        // haGa is the station that moves after this one, the same result as getNextInTurn: with
        // four players, station 3 gives 0 clockwise and station 0 gives 3 counter-clockwise.
        int haGa = 0;
        if (P.gameFlowsClockwise) {
            if (stationNum==V.qoPlayers-1) {
                haGa = 0;
            } else {
                haGa = stationNum+1;
            }
        } else {
            if (stationNum==0) {
                haGa = V.qoPlayers-1;
            } else {
                haGa = stationNum-1;
            }
        }

        // *************** PRE-COMPUTE EVERYTHING IMPORTANT *******************

        // for each player, how many cards he would have yummed if the hand were killed now
        boolean I_have_killHandAdvantage = false;
        // For each station, the number of cards it would have yummed if the hand ended now: hand
        // plus yummed cards, except that this station leaves out the card it is about to play when
        // it has one.
        HashMap<Integer, Integer> qoYumCardsIfKillHand_forEachPlayer_ = new HashMap<>();
        HashMap<Integer, Boolean> willDoubleCountIfKillHand_forEachPlayer_ = new HashMap<>();
        for (int p=0; p<V.qoPlayers; p++) {
            willDoubleCountIfKillHand_forEachPlayer_.put(p, false);
            int qoYumCardsIfKillHand_forEachPlayer;

            if (p==stationNum) {
                if (I_HAVE_PLAYABLE_CARD) {
                    qoYumCardsIfKillHand_forEachPlayer = P.holdCards__.get(p).size()-1 + P.yummedCards__.get(p).size();
                } else {
                    qoYumCardsIfKillHand_forEachPlayer = P.holdCards__.get(p).size() + P.yummedCards__.get(p).size();
                }
            } else {
                qoYumCardsIfKillHand_forEachPlayer = P.holdCards__.get(p).size() + P.yummedCards__.get(p).size();
            }

            qoYumCardsIfKillHand_forEachPlayer_.put(p, qoYumCardsIfKillHand_forEachPlayer);

            // yumDoubleCountAt starts at 4, the same threshold calculateScore uses to double a
            // total, so this flags the stations that would be doubled; 2 in hand plus 2 yummed
            // already reaches it.
            if (qoYumCardsIfKillHand_forEachPlayer>=yumDoubleCountAt) {
                willDoubleCountIfKillHand_forEachPlayer_.put(p, true);
            }

        }

        float myHoldCardsTotalFaceValue = 0, myYumCardsTotalFaceValue=0;
        for (int i=0; i<hc_.size(); i++) {
            myHoldCardsTotalFaceValue+=getCardFaceValue(hc_.get(i));
        }
        for (int i=0; i<yc_.size(); i++) {
            myYumCardsTotalFaceValue+=getCardFaceValue(yc_.get(i));
        }
        // The ratio below divides the unplayed face value per player by this station's hand plus
        // yum value. Example: 120 unplayed over four players is 30; with 15 in hand and 10 yummed,
        // 30/25 = 1.2, which clears the 1.1 threshold. When both sums are 0, float division gives
        // Infinity or NaN rather than throwing.
        float cardsUnplayedTotalFaceValue = 0;
        for (int i=0; i<cardsUnplayed_.size(); i++) {
            cardsUnplayedTotalFaceValue += getCardFaceValue(cardsUnplayed_.get(i));
        }

        // unplayed face value per player, relative to the face value of my hold and yum cards
        float myYumValueAdvantageIfKillHand = (cardsUnplayedTotalFaceValue/V.qoPlayers)/(
                myHoldCardsTotalFaceValue+myYumCardsTotalFaceValue);

        // These loops read keys 0 to size-1, which are exactly the station keys put above.
        boolean allWillDoubleCount = true;
        for (int i=0; i<willDoubleCountIfKillHand_forEachPlayer_.size(); i++) {
            if(!willDoubleCountIfKillHand_forEachPlayer_.get(i)) {
                allWillDoubleCount = false;
            }
        }
        boolean allWontDoubleCount = true;
        for (int i=0; i<willDoubleCountIfKillHand_forEachPlayer_.size(); i++) {
            if(willDoubleCountIfKillHand_forEachPlayer_.get(i)) {
                allWontDoubleCount = false;
            }
        }

        boolean I_willDoubleCount = willDoubleCountIfKillHand_forEachPlayer_.get(stationNum);
        // The advantage is withheld only in the mixed case, where some but not all stations would
        // be doubled and this station is one of them; otherwise it rests on the value ratio alone.
        if (!allWillDoubleCount && !allWontDoubleCount && I_willDoubleCount) {

        } else {
            // Value advantage
            if (myYumValueAdvantageIfKillHand > 1.1) {
                I_have_killHandAdvantage = true;
            }
        }
        //***************** END OF PRE-COMPUTE ********************

        if (I_HAVE_PLAYABLE_CARD) {

            logAiMessage("PLAY");

            // decision_play_or_yum will determine if PLAY or YUM card
            decision_play_or_yum = P.turnAction.play.toString();

            // Logic for playing a card===============================================================
            // score each card

            String UNASSIGNED_overrideScoringAndPlayThisCard = "";
            // Set either by the first-card search or by the round and kill-hand check in the
            // scoring loop; a later qualifying card overwrites an earlier one.
            String overrideScoringAndPlayThisCard = UNASSIGNED_overrideScoringAndPlayThisCard;

            // Per-card scoring arrays aligned with hc_ indexes; entries for unplayable cards stay
            // 0.
            float[] pFinal_ = new float[hc_.size()];
            float[] pBigFaceValue_ = new float[hc_.size()];
            float[] pCardCommonalityInHold_ = new float[hc_.size()];
            float[] pHaGaHasYummedRND_ = new float[hc_.size()];
            float[] pIsTwin_ = new float[hc_.size()];
            float[] pRND_isSmall_ = new float[hc_.size()];
            String nameOfCardUnderEvaluation, nameOfCardToPlay;

            // decide what digit I'm gonna declare if I am the first player
            if (P.qoCardsPlayed==0) {
                // determine list of valid digits
                for (int i=0; i<hc_.size(); i++) {
                    String cardName = hc_.get(i);
                    int[] digits_ = getCardDigits(cardName);
                    if (!AM.isInAL_i(playableDigits_, digits_[0])) {
                        playableDigits_.add(digits_[0]);
                    }
                    if (!AM.isInAL_i(playableDigits_, digits_[1])) {
                        playableDigits_.add(digits_[1]);
                    }
                }


                ArrayList<String> cwrndInohoyp_ = new ArrayList<>();
                ArrayList<String> cwrndInHold_ = new ArrayList<>();
                String iCardName;
                int[] digits_;
                int qoTwin_in_cwrndInohoyp;
                ArrayList<String> cardsInohoyp_ = cardsInohoyp__.get(stationNum);

                // For each candidate digit RND, a card is forced only when every card with RND in
                // this station's unseen list is a twin, including when there are none. Held
                // non-twins carrying RND then score face value plus three times the hold count of
                // their other digit, and held twins score 0.
                for (int pd=0; pd<playableDigits_.size(); pd++) {
                    cwrndInohoyp_.clear();
                    cwrndInHold_.clear();

                    int RND = playableDigits_.get(pd); // RND: the resulting digit
                    qoTwin_in_cwrndInohoyp=0;


                    for (int i=0; i<cardsInohoyp_.size(); i++) {
                        iCardName = cardsInohoyp_.get(i);
                        digits_ = getCardDigits(iCardName);
                        if (digits_[0] == RND || digits_[1] == RND) {
                            cwrndInohoyp_.add(iCardName);
                        }
                    }

                    for (int i=0; i<hc_.size(); i++) {
                        iCardName = hc_.get(i);
                        digits_ = getCardDigits(iCardName);
                        if (digits_[0] == RND || digits_[1] == RND) {
                            cwrndInHold_.add(iCardName);
                        }
                    }

                    for (int i=0; i<cwrndInohoyp_.size(); i++) {
                        iCardName = cwrndInohoyp_.get(i);
                        if (cardIsTwin(iCardName)) {
                            qoTwin_in_cwrndInohoyp++;
                        }
                    }

                    if (cwrndInohoyp_.size()==qoTwin_in_cwrndInohoyp) {
                        logAiMessage("-------------------yah! makes a round and come back-----------------------");

                        float[] pCommonality_ = new float[cwrndInHold_.size()];
                        float[] pFaceValue_ = new float[cwrndInHold_.size()];
                        float[] pTotal_ = new float[cwrndInHold_.size()];

                        int theOtherDigit;

                        for (int i=0; i<cwrndInHold_.size(); i++) {

                            iCardName = cwrndInHold_.get(i);
                            digits_ = getCardDigits(iCardName);

                            // Example: with RND 5 and a held "25a", if two held cards carry a 2,
                            // the score is 7 + 2*3 = 13, while a held "55a" scores 0.
                            if (!cardIsTwin(iCardName)) {
                                theOtherDigit = digits_[0];
                                if (digits_[0]==RND) {
                                    theOtherDigit = digits_[1];
                                }
                                pFaceValue_[i] = getCardFaceValue(iCardName);
                                pCommonality_[i] = qocwedInHold__.get(stationNum).get(theOtherDigit)*3;
                            } else {
                                pFaceValue_[i] = 0;
                                pCommonality_[i] = 0;
                            }

                            pTotal_[i] = pFaceValue_[i]+pCommonality_[i];

                        }

                        // find the highest pTotal_ then play that card
                        float highest_pTotal_soFar = 0;
                        // Strict comparison keeps the first of tied cards; a top total of 0 means
                        // only twins carried the digit, and then nothing is forced.
                        int io_highest_pTotal_soFar = 0;

                        for (int i=0; i<cwrndInHold_.size(); i++) {
                            if (pTotal_[i]>highest_pTotal_soFar) {
                                highest_pTotal_soFar = pTotal_[i];
                                io_highest_pTotal_soFar = i;
                            }
                        }

                        // A later digit in playableDigits_ that also yields a playable card
                        // overwrites this card, digit and bang, so the last qualifying digit wins.
                        if (highest_pTotal_soFar!=0) {
                            nameOfCardToPlay = cwrndInHold_.get(io_highest_pTotal_soFar);
                            // This runs only before any card is out, so playability depends on
                            // curPCD equalling P.curPCD_whenHandStarts or on the card carrying
                            // curPCD.
                            if (cardIsPlayable(nameOfCardToPlay, curPCD)) {
                                overrideScoringAndPlayThisCard = nameOfCardToPlay;
                                decision_card = nameOfCardToPlay;
                                decision_digit = RND + "";
                                decision_bang = P.turnAction.bang.toString();
                                decisionIsMade = true;
                            }
                        }

                        logAiMessage("highest_pTotal_soFar = " + highest_pTotal_soFar + "     io_highest_pFinal_soFar = " + io_highest_pTotal_soFar);


                    }
                    logAiMessage("");
                    logAiMessage("RND = " + RND);
                    logAiMessage("----------cwrndInohoyp_ = " + cwrndInohoyp_);
                    logAiMessage("----------cwrndInHold_ = " + cwrndInHold_);
                    logAiMessage("----------cardsInohoyp_ = " + cardsInohoyp_);
                }
            }

            if (!decisionIsMade) {
                // run my regular scoring system to determine what card to play
                for (int hci=0; hci<hc_.size(); hci++) {

                    nameOfCardUnderEvaluation = hc_.get(hci);
                    Card c = getCardByName(nameOfCardUnderEvaluation);

                    // An unplayable card keeps 0, which can never win the strict comparison in the
                    // search below.
                    if (!cardIsPlayable(c, curPCD)) {
                        pFinal_[hci] = 0;
                    } else {
                        int[] d_ = getCardDigits(c);
                        // RND is the digit the play would leave current, derived as in
                        // determineNewPCD. A twin keeps its digit, and otherwise it is the digit
                        // other than curPCD. A card with neither digit equal to curPCD, which is
                        // playable only at the hand-start value, uses its first digit.
                        int RND;
                        if (d_[0]==d_[1]) {
                            RND = d_[0];
                        } else if (d_[0]==curPCD) {
                            RND = d_[1];
                        } else {
                            RND = d_[0];
                        }
                        // PROPAGATE INFORMATION VALUES ===============================================

                        pBigFaceValue_[hci] = getCardFaceValue(nameOfCardUnderEvaluation);

                        // Twin card bonus
                        if (cardIsTwin(c)) {
                            // Twin bonus of 2 before the style weight is applied.
                            pIsTwin_[hci] = 2;
                        } else {
                            pIsTwin_[hci] = 0;
                        }


                        // ================ DETERMINE WHAT HO-GA HAS YUMMED then set float value
                        int int_haGaHasYummedResultingDigit = hasYummedThisDigit__.get(haGa).get(RND);
                        if (int_haGaHasYummedResultingDigit==1) {
                            pHaGaHasYummedRND_[hci] = 3;
                        } else {
                            pHaGaHasYummedRND_[hci] = 0;
                        }

                        // ===================== CARD COMMONALITY =========================
                        int firstDigitCommonalityInHold = qocwedInHold__.get(stationNum).get(d_[0]);
                        int secondDigitCommonalityInHold = qocwedInHold__.get(stationNum).get(d_[1]);

                        // Example: with two held cards carrying a 3 and three carrying a 4, "34a"
                        // gets (2+3)/2 = 2.5, and times 3 that is 7.5. If either digit is held
                        // only once, the base drops to 1 and the result is 3. A twin reads the
                        // same count twice.
                        if (firstDigitCommonalityInHold==1 ||  secondDigitCommonalityInHold==1) {
                            pCardCommonalityInHold_[hci] = 1;
                        } else {
                            pCardCommonalityInHold_[hci] = ((float) firstDigitCommonalityInHold + secondDigitCommonalityInHold)/2;
                        }
                        pCardCommonalityInHold_[hci] *= 3;

                        // ===========================================================

                        if (P.qoCardsPlayed!=0) {
                            ArrayList<String> CwrndInohoyp_ = new ArrayList<>();
                            ArrayList<String> CwrndInHold_ = new ArrayList<>();
                            String iCardName;
                            int[] digits_;
                            int qoNonTwin_in_CwrndInohoyp, qoTwin_in_CwrndInohoyp;
                            qoTwin_in_CwrndInohoyp=0;
                            int qoTwin_in_CwrndInHold=0;
                            ArrayList<String> cardsInohoyp_ = cardsInohoyp__.get(stationNum);
                            boolean playerInTurn_can_take_RND_if_it_makes_a_round;

                            for (int i=0; i<cardsInohoyp_.size(); i++) {
                                iCardName = cardsInohoyp_.get(i);
                                digits_ = getCardDigits(iCardName);
                                if (digits_[0] == RND || digits_[1] == RND) {
                                    CwrndInohoyp_.add(iCardName);
                                }
                            }

                            for (int i=0; i<hc_.size(); i++) {
                                iCardName = hc_.get(i);
                                digits_ = getCardDigits(iCardName);
                                if (digits_[0] == RND || digits_[1] == RND) {
                                    CwrndInHold_.add(iCardName);
                                }
                            }

                            for (int i=0; i<CwrndInohoyp_.size(); i++) {
                                iCardName = CwrndInohoyp_.get(i);
                                if (cardIsTwin(iCardName)) {
                                    qoTwin_in_CwrndInohoyp++;
                                }
                            }
                            qoNonTwin_in_CwrndInohoyp = CwrndInohoyp_.size()-qoTwin_in_CwrndInohoyp;
                            for (int i=0; i<CwrndInHold_.size(); i++) {
                                iCardName = CwrndInHold_.get(i);
                                if (cardIsTwin(iCardName)) {
                                    qoTwin_in_CwrndInHold++;
                                }
                            }
                            int qoNonTwin_in_CwrndInHold = CwrndInHold_.size()-qoTwin_in_CwrndInHold;

                            // A non-twin under evaluation is itself one of the held non-twins
                            // carrying RND, so it needs two of them to leave one behind; a twin
                            // needs only one.
                            playerInTurn_can_take_RND_if_it_makes_a_round = false;
                            if (cardIsTwin(nameOfCardUnderEvaluation)) {
                                if (qoNonTwin_in_CwrndInHold>=1) {
                                    playerInTurn_can_take_RND_if_it_makes_a_round=true;
                                }
                            } else {
                                if (qoNonTwin_in_CwrndInHold>=2) {
                                    playerInTurn_can_take_RND_if_it_makes_a_round=true;
                                }
                            }

                            // Same condition as the first-card search: every unseen card with RND
                            // is a twin, or there are none. With a follow-up card in hand, this
                            // card is forced with a bang. Otherwise it is forced without a bang
                            // only when the kill-hand advantage was found. Failing both, normal
                            // scoring decides.
                            if (CwrndInohoyp_.size()==qoTwin_in_CwrndInohoyp) {
                                if (playerInTurn_can_take_RND_if_it_makes_a_round) {
                                    overrideScoringAndPlayThisCard = nameOfCardUnderEvaluation;
                                    decision_bang = P.turnAction.bang.toString();

                                    logAiMessage("yah! makes a round and come back");

                                } else if (I_have_killHandAdvantage) {
                                    overrideScoringAndPlayThisCard = nameOfCardUnderEvaluation;

                                    logAiMessage("* * * * * * * * * * * * * * * * * this card will kill the hand and I have kill hand advantage");

                                } else {
                                    logAiMessage("* * * * * * * * * * * * * * * * * this card will kill the hand but I don't have kill hand advantage");
                                }
                            }

                            logAiMessage("");
                            logAiMessage("RND = " + RND);
                            logAiMessage("CwrndInohoyp_ = " + CwrndInohoyp_);
                            logAiMessage("CwrndInHold_ = " + CwrndInHold_);

                        }

                        // Smaller resulting digits score more: 2.5 for 1, down to 0 for 6 in steps
                        // of 0.5; any other digit leaves the entry at 0.
                        switch (RND) {
                            case 1: pRND_isSmall_[hci] = 2.5f; break;
                            case 2: pRND_isSmall_[hci] = 2; break;
                            case 3: pRND_isSmall_[hci] = 1.5f; break;
                            case 4: pRND_isSmall_[hci] = 1; break;
                            case 5: pRND_isSmall_[hci] = 0.5f; break;
                            case 6: pRND_isSmall_[hci] = 0; break;
                        }


                        // APPLY PLAY STYLE CHARACTERISTICS
                        pBigFaceValue_[hci]*= pscLikeToPlayBigFaceValue;
                        pIsTwin_[hci] *= pscLikeToPlayTwin;
                        pCardCommonalityInHold_[hci] *= pscLikeToPlayCommonInHold;
                        pHaGaHasYummedRND_[hci] *= pscLikeToPlayWhatHoGaHasYummed;
                        pRND_isSmall_[hci] *= pscLikeToPlaySmallResultingDigit;


                        // FINAL SCORE CALCULATION
                        pFinal_[hci] = pBigFaceValue_[hci]+ pIsTwin_[hci] + pCardCommonalityInHold_[hci] +
                                pHaGaHasYummedRND_[hci] + pRND_isSmall_[hci];


                        logAiMessage("cardName = " + nameOfCardUnderEvaluation + "   pRND_isSmall_=" + pRND_isSmall_[hci] + "   pBigFaceValue_=" + pBigFaceValue_[hci]+
                                "   pIsTwin_=" + pIsTwin_[hci] + "   pHaGaHasYummedRND_=" + pHaGaHasYummedRND_[hci]+
                                "   pCardCommonalityInHold_=" + pCardCommonalityInHold_[hci]+
                                "   pFinal_=" + pFinal_[hci]);

                    }

                } // END OF running through the cards in the hand

                // In this branch an override comes only from a card that passed cardIsPlayable
                // after the first card, so using it without declaring a digit leaves nothing
                // unset.
                if (!overrideScoringAndPlayThisCard.equals(UNASSIGNED_overrideScoringAndPlayThisCard) &&
                        cardIsPlayable(overrideScoringAndPlayThisCard, curPCD)) {
                    decision_card = overrideScoringAndPlayThisCard;

                } else {
                    // find the highest pFinal_ then play that card
                    float highest_pFinal_soFar = 0;
                    int io_highest_pFinal_soFar = 0;

                    for (int hoci=0; hoci<hc_.size(); hoci++) {
                        if (pFinal_[hoci]>highest_pFinal_soFar) {
                            highest_pFinal_soFar = pFinal_[hoci];
                            io_highest_pFinal_soFar = hoci;
                        }
                    }

                    logAiMessage("");
                    logAiMessage("highest_pFinal_soFar=" + highest_pFinal_soFar);

                    // A random playable card is set first, so a card is chosen even when every
                    // score is 0 or the top card fails the check.
                    decision_card = getARandomPlayableCard(hc_, curPCD);
                    if (highest_pFinal_soFar!=0) {
                        nameOfCardToPlay = hc_.get(io_highest_pFinal_soFar);

                        if (cardIsPlayable(nameOfCardToPlay, curPCD)) {
                            decision_card = nameOfCardToPlay;
                            // if this is the first card of the hand, declare a digit
                            if (P.qoCardsPlayed==0) {
                                int digits_[] = getCardDigits(nameOfCardToPlay);
                                if (cardIsTwin(nameOfCardToPlay)) {
                                    decision_digit = digits_[0] + "";
                                } else {
                                    if (digits_[0] < digits_[1]) {
                                        decision_digit = digits_[0] + "";
                                    } else {
                                        decision_digit = digits_[1] + "";
                                    }

                                    if (NM.chance(pscLikeToBeUnpredictable, 30)) {
                                        if (decision_digit.equals(digits_[0] + "")) {
                                            decision_digit = digits_[1]+"";
                                        } else {
                                            decision_digit = digits_[0]+"";
                                        }
                                    }
                                }
                            }
                        }
                    }


                }



            logAiMessage("overrideScoringAndPlayThisCard = " + overrideScoringAndPlayThisCard+"   decision_card = " + decision_card);

            // If not the first card and haGa has yummed the resulting digit, go bang
            if (P.qoCardsPlayed!=0 && !decision_card.equals(UNASSIGNED_decision_card)) {
                int[] digits_ = getCardDigits(decision_card);
                int finalRND = digits_[0];
                if (finalRND==curPCD) {
                    finalRND = digits_[1];
                }

                boolean haGaHasYummed_finalRND = false;
                int haGaHasYummedRND = hasYummedThisDigit__.get(haGa).get(finalRND);
                if (haGaHasYummedRND == 1) {
                    haGaHasYummed_finalRND= true;
                }

                if (haGaHasYummed_finalRND) {
                    decision_bang = P.turnAction.bang.toString();
                }
            }
            }
            // ----- End of Card Scoring section --------------


        }

        // ---- End of ----------- if (hasPlayableCard) ---------------------------
        //==============================================================================================



        // ----Logic for yumming a card if no playable card is available---------------
        if (!I_HAVE_PLAYABLE_CARD) {
            // With no playable card, every held card is scored as a yum candidate.
            decision_play_or_yum = P.turnAction.yum.toString();

            String UNASSIGNED_overrideScoringAndYumThisCard = "";
            String overrideScoringAndYumThisCard = UNASSIGNED_overrideScoringAndYumThisCard;

            float[] yFinal_ = new float[hc_.size()];
            float[] ySmallFaceValue_ = new float[hc_.size()];
            float[] yIsTwin_ = new float[hc_.size()];

            float[] yCardCommonalityInHold_ = new float[hc_.size()];
            String nameOfCardUnderEvaluation, nameOfCardToYum;
            Card c;

            logAiMessage("");
            logAiMessage("YUM");
            for (int hci=0; hci<hc_.size(); hci++) {
                nameOfCardUnderEvaluation = hc_.get(hci);
                c = getCardByName(nameOfCardUnderEvaluation);
                int[] d_ = getCardDigits(c);

                // ------ ADD UP ALL VALUE FOR EACH YUM ---------------

                ySmallFaceValue_[hci] = NM.findInverseValue(getCardFaceValue(nameOfCardUnderEvaluation),
                        -1f, 14f);

                // Twin is more likely to be yummed
                if (cardIsTwin(c)) {
                    yIsTwin_[hci] = 2;
                } else {
                    yIsTwin_[hci] = 0;
                }


                // commonality of the card's digits in my hand
                int firstDigitCommonalityInHold = qocwedInHold__.get(stationNum).get(d_[0]);
                int secondDigitCommonalityInHold = qocwedInHold__.get(stationNum).get(d_[1]);
                // Same commonality formula and factor as in the play scoring.
                if (firstDigitCommonalityInHold==1 ||  secondDigitCommonalityInHold==1) {
                    yCardCommonalityInHold_[hci] = 1;
                } else {
                    yCardCommonalityInHold_[hci] = ((float) firstDigitCommonalityInHold + secondDigitCommonalityInHold)/2;
                }
                yCardCommonalityInHold_[hci] *= 3;

                // Yum scores reuse the play weights. The face-value part, which is the face value
                // passed through NM.findInverseValue with -1 and 14, takes
                // pscLikeToPlayBigFaceValue.
                ySmallFaceValue_[hci]*= pscLikeToPlayBigFaceValue;
                yIsTwin_[hci] *= pscLikeToPlayTwin;
                yCardCommonalityInHold_[hci] *= pscLikeToPlayCommonInHold;
                yFinal_[hci] = ySmallFaceValue_[hci]+ yIsTwin_[hci] + yCardCommonalityInHold_[hci];

                logAiMessage("");
                logAiMessage("cardName = " + nameOfCardUnderEvaluation + "   ySmallFaceValue_=" + ySmallFaceValue_[hci]+
                        "   yIsTwin_=" + yIsTwin_[hci]+ "yCardCommonalityInHold_=" + yCardCommonalityInHold_[hci]
                         +"   yFinal_=" + yFinal_[hci]);

                // override scoring for a twin whose digit is in none of the cards I haven't seen,
                // if I hold all my cards with that digit as copies of this twin
                if (cardIsTwin(c) && qocwedInohoyp__.get(stationNum).get(d_[0])==0) {
                    // Copies are matched on the first two characters. Holding "33a" and "33b" and
                    // nothing else with a 3 gives a hold count of 2 for digit 3, one per twin,
                    // which equals the 2 copies, so that twin is yummed whatever its score.
                    int qoThisTwinInHold = howManyOfThisCardDoIhaveInHold(nameOfCardUnderEvaluation, hc_);

                    if (qoThisTwinInHold==qocwedInHold__.get(stationNum).get(d_[0])) {
                        overrideScoringAndYumThisCard = nameOfCardUnderEvaluation;
                    }
                }
            }

            // Strict comparison keeps the first of equal scores; if every score is 0,
            // decision_card stays "" and the final fallback picks a random card.
            float highest_yFinal_soFar = 0;
            int io_highest_yFinal_soFar = 0;

            for (int hoci=0; hoci<hc_.size(); hoci++) {
                if (yFinal_[hoci]>highest_yFinal_soFar) {
                    highest_yFinal_soFar = yFinal_[hoci];
                    io_highest_yFinal_soFar = hoci;
                }
            }

            if (highest_yFinal_soFar!=0) {
                nameOfCardToYum = hc_.get(io_highest_yFinal_soFar);

                decision_card = nameOfCardToYum;
            }

            if (justDoRandom) {
                int randomIndex=0;
                if (hc_.size()==1) {
                    randomIndex = 0;
                } else {
                    randomIndex = NM.ran(0, hc_.size()-1);
                }
                decision_card = hc_.get(randomIndex);
            }

            // The twin override is applied last, so it beats both the score and the random pick.
            if (!overrideScoringAndYumThisCard.equals(UNASSIGNED_overrideScoringAndYumThisCard)) {
                decision_card = overrideScoringAndYumThisCard;
            }

            logAiMessage("");
            logAiMessage("highest_yFinal_soFar=" + highest_yFinal_soFar);
            logAiMessage("overrideScoringAndYumThisCard=" + overrideScoringAndYumThisCard + "   decision_card = " + decision_card);
        } // ------- END OF IF (!I_HAVE_PLAYABLE_CARD)

        //==============================================================================================

        decision_[0] = decision_play_or_yum;
        decision_[1] = decision_card;
        decision_[2] = decision_digit;
        decision_[3] = decision_bang;


        if (P.qoCardsPlayed==0) {
            logAiMessage("decision_play_or_yum = " + decision_[0]);
            logAiMessage("decision_card = " + decision_[1]);
            logAiMessage("decision_digit = " + decision_[2]);
            logAiMessage("decision_bang = " + decision_[3]);
        }


        // If no action or no card was filled, a random legal move is made, and the digit and bang
        // are cleared so they cannot refer to a different card.
        if (decision_play_or_yum.equals(UNASSIGNED_decision_play_or_yum) || decision_card.equals(UNASSIGNED_decision_card)) {

            if (I_HAVE_PLAYABLE_CARD) {
                decision_play_or_yum = P.turnAction.play.toString();
                decision_card = getARandomPlayableCard(hc_, curPCD);
            } else {
                decision_play_or_yum = P.turnAction.yum.toString();

                int randomIndex=0;

                if (hc_.size()==1) {
                    randomIndex = 0;
                } else {
                    randomIndex = NM.ran(0, hc_.size()-1);
                }

                decision_card = hc_.get(randomIndex);
            }

            decision_digit = UNASSIGNED_decision_digit;
            decision_bang = UNASSIGNED_decision_bang;

            decision_[0] = decision_play_or_yum;
            decision_[1] = decision_card;
            decision_[2] = decision_digit;
            decision_[3] = decision_bang;

            logMessage("(((( PROBLEM ))))  THERE WAS A PROBLEM WITH aiDecides(). THE METHOD COULD NOT MAKE A DETERMINATION OF WHAT CARD TO PLAY!");

        }

        return decision_;

    } // END OF ****************  aiDecides(int stationNum, int curPCD)  *******************************

    /**
     * Counts held cards whose first two characters match the given name, so suffixes are ignored:
     * for "33a" against a hand of "33a", "33b" and "34a", it returns 2.
     */
    private static int howManyOfThisCardDoIhaveInHold(String cardName, ArrayList<String> hc_) {
        String cardNameWithoutSuffix = cardName.substring(0,2);
        int ttr = 0;

        for (int i=0; i<hc_.size(); i++) {
            String iCardName = hc_.get(i);
            if (iCardName.substring(0,2).equals(cardNameWithoutSuffix)) {
                ttr++;
            }
        }

        return ttr;
    }


    /**
     * Returns a random playable card, or null when none qualifies.
     */
    public static String getARandomPlayableCard(ArrayList<String> hc_, int curPCD) {
        String playableCard;

        // Before any card is out, every card is allowed and the index range comes from
        // P.qoCardsPerPlayer, so the hand must still hold that many cards.
        if (P.qoCardsPlayed==0) {
            playableCard = hc_.get(NM.ran(0, P.qoCardsPerPlayer-1));
        } else {
            // else make a random choice between playable cards
            ArrayList<String> playableCards_ = new ArrayList<>();
            for (int i=0; i<hc_.size(); i++) {
                if (cardIsPlayable(getCardByName(hc_.get(i)), curPCD)) {
                    playableCards_.add(hc_.get(i));
                }
            }

            if(playableCards_.size()==0) {
                playableCard = null;
            } else if (playableCards_.size()==1) {
                playableCard = playableCards_.get(0);
            } else {
                int random = NM.ran(0, playableCards_.size()-1);
                playableCard = playableCards_.get(random);
            }
        }



        return  playableCard;

    } // END OF *************************  getARandomPlayableCard(ArrayList<String> hc_, int curPCD)  ******************************


    /**
     * Steps one station in the flow direction with wrap-around: clockwise adds 1 and wraps to 0 at
     * qoPlayers, otherwise it subtracts 1 and wraps to qoPlayers-1. With 4 players, 3 goes to 0
     * clockwise and 0 goes to 3 counter-clockwise.
     */
    public static int getNextInTurn(int curInTurn, int qoPlayers, boolean gameFlowsCW){
        int ro = 0;

        if (gameFlowsCW) {
            ro = curInTurn+1;
            if (ro>=qoPlayers) {
                ro = 0;
            }
        } else {
            ro = curInTurn-1;
            if (ro<=-1) {
                ro = qoPlayers-1;
            }
        }


        return ro;
    }

    /**
     * Only a count of four gives a nonzero result, G.CN_.length / 4 with integer division; every
     * other count gives 0, which replayAvailableAndWillRunProperly then uses as the per-player
     * hand size.
     */
    public static int calculateQoCardsPerPlayer(int qoPlayer) {
        int vtr=0;

        if (qoPlayer==1) {
            vtr = 0;
        } else if (qoPlayer==2) {
            vtr = 0;
        } else if (qoPlayer==3) {
            vtr = 0;
        } else if (qoPlayer==4) {
            vtr = G.CN_.length/qoPlayer;
        }

        return vtr;
    }

    /**
     * Returns qoPlayer lists of qo_cardsPerPlayer names each, drawn from G.CN_.
     */
    public static ArrayList<ArrayList<String>> dealCards(int qoPlayer, int qo_cardsPerPlayer) {
        ArrayList<ArrayList<String>> ro = new ArrayList<>();

        for (int i=0; i<qoPlayer; i++) {
            ro.add(new ArrayList<String>());
        }

        // ------------- add all cards to uc_ -----------------
        ArrayList<String> uc_= new ArrayList<>();

        for (int i=0; i<G.CN_.length; i++) {
            uc_.add(G.CN_[i]);
        }

        // ------------------------ method to deal cards ----------------------------

        int qoCardsToDeal = qoPlayer * qo_cardsPerPlayer;

        // Card i goes to player i % qoPlayer, so with 4 players the cards go to 0, 1, 2, 3, 0 and
        // so on. Each pick is removed from uc_, so no name is dealt twice, and the total must not
        // exceed G.CN_.length.
        for (int i=0; i<qoCardsToDeal; i++) {
            int randomIndex = NM.ran(0, uc_.size()-1);
            ro.get(i%qoPlayer).add(uc_.get(randomIndex));
            uc_.remove(randomIndex);
        }


        // here, I hard-set cards into the players' hand
        // hsc__ holds 4 hands, so this only works for up to 4 players
        boolean hardsetCards = false;
        // Runs only when V.isTestingAi and the local hardsetCards are both true, and it then
        // replaces the random deal entirely.
        if (V.isTestingAi && hardsetCards) {
            ro = new ArrayList<>();

            for (int i=0; i<qoPlayer; i++) {
                ro.add(new ArrayList<String>());
            }

            // ------------- add all cards to uc_1 -----------------
            ArrayList<String> uc_1= new ArrayList<>();

            for (int i=0; i<G.CN_.length; i++) {
                uc_1.add(G.CN_[i]);
            }

            // ------------------------ method to deal cards ----------------------------
            int c;
            String cardToDeal = "";

            ArrayList<String[]> hsc__ = new ArrayList<>();
            hsc__.add(new String[0]);
            hsc__.add(new String[]{"24a", "45a", "12a", "13a", "14a", "36a", "15a", "16b"});
            hsc__.add(new String[]{"22b"});
            hsc__.add(new String[0]);

            // carforand_ excludes every preset card of every listed hand, so random top-ups never
            // deal a card that is preset for another player.
            ArrayList<String> carforand_ = new ArrayList<>(uc_1);
            for (int p=0; p<hsc__.size(); p++) {
                for (c=0; c<hsc__.get(p).length; c++) {
                    carforand_.remove(hsc__.get(p)[c]);
                }
            }

            // deal cards based on cards set atop
            for (int p=0; p<qoPlayer; p++) {
                String[] hsc_ = hsc__.get(p);

                for (c=0; c<hsc_.length; c++) {
                    cardToDeal = hsc_[c];
                    ro.get(p).add(cardToDeal);
                    uc_1.remove(cardToDeal);
                }


                // Each hand is topped up to qo_cardsPerPlayer; a preset longer than that gives a
                // negative count and the loop adds nothing.
                int qoCardsStillNeededForThisPlayer = qo_cardsPerPlayer-hsc_.length;
                if (qoCardsStillNeededForThisPlayer!=0) {
                    for (c=0; c<qoCardsStillNeededForThisPlayer; c++) {
                        int randomIndex = NM.ran(0, carforand_.size()-1);
                        cardToDeal = carforand_.get(randomIndex);
                        ro.get(p).add(cardToDeal);

                        carforand_.remove(cardToDeal);
                        uc_1.remove(cardToDeal);
                    }
                }
            }

            // ======================= end of hard set of cards
        } // ---------- if (V.isTestingAi && hardsetCards)-------------------------------
        // *** end of hard set of cards ---------------------------------------------------------


        for (int r=0; r<ro.size(); r++) {
            logAiMessage("( ) dealCard ro.get("+r+") = " + ro.get(r));
        }

        return ro;
    } // END OF METHOD dealCards


    /**
     * There is always a play before any card is out, or while curPCD still equals
     * P.curPCD_whenHandStarts. Otherwise a held card must carry curPCD, and the method returns at
     * the first match.
     */
    public static boolean hasPlayableCard(ArrayList<String> hc_, int curPCD) {
        // ro = has any playable card.
        if (P.qoCardsPlayed==0 || curPCD==P.curPCD_whenHandStarts) {
            return true;
        } else {
            Card c;
            for (int i=0; i<hc_.size(); i++) {
                c = Gal.getCardByName(hc_.get(i));
                if (cardIsPlayable(c, curPCD)) {
                    return true;
                }
            }

            return false;
        }
    } // ------- END OF METHOD hasPlayableCard(ArrayList<String> hc_, int curPCD)-------------------


    /**
     * Any card is playable while curPCD equals P.curPCD_whenHandStarts; otherwise one of its two
     * digits must equal curPCD, so "24a" is playable on 2 or on 4.
     */
    public static boolean cardIsPlayable(Card c, int curPCD) {
        // ro = is this card playable.
        if (curPCD==P.curPCD_whenHandStarts) {
            return true;
        } else {
            int[] cd_ = getCardDigits(c);
            return (cd_[0]==curPCD || cd_[1]==curPCD);
        }
    } // ------- END OF METHOD cardIsPlayable(Card c, int curPCD)-------------------

    /**
     * Name-based form of the same rule, for callers that have only the name.
     */
    public static boolean cardIsPlayable(String cardName, int curPCD) {
        // ro = is this card playable.
        if (curPCD==P.curPCD_whenHandStarts) {
            return true;
        } else {
            int[] cd_ = getCardDigits(cardName);
            return (cd_[0]==curPCD || cd_[1]==curPCD);
        }
    } // ------- END OF METHOD cardIsPlayable(String cardName, int curPCD)-------------------

    /**
     * Yum count from which calculateScore doubles a total; aiDecides reads it too. As a static
     * initializer it is set before any method of the class runs.
     */
    private static int yumDoubleCountAt = 4;
    /**
     * Returns one score per player, in yummedCards__ order, from the face values of each player's
     * yummed cards.
     */
    public static ArrayList<Integer> calculateScore(ArrayList<ArrayList<String>> yummedCards__) {
        ArrayList<Integer> tFV_ = new ArrayList<>(); // tFV_ stands for totalFaceValue_
        ArrayList<Integer> tFV_d_ = new ArrayList<>(); // tFV_d_ stands for totalFaceValue_doubled_
        ArrayList<String> yc_;
        int p, c;
        int qoPlayers = yummedCards__.size();
        // A single empty yum list anywhere doubles every nonempty total once more.
        boolean someoneHasNotYummedAtAll = false;

        // first thing first, determine if someone has not yummed at all
        for (p=0; p<qoPlayers; p++) {
            yc_ = yummedCards__.get(p);
            if (yc_.size()==0) {
                someoneHasNotYummedAtAll = true;
            }
        }


        for (p=0; p<qoPlayers; p++) {
            yc_ = yummedCards__.get(p);

            // A player with no yums gets 0 for both the plain and the doubled total.
            if (yc_.size()== 0) {
                // no yummed cards: zero
                tFV_d_.add(0);
                tFV_.add(0);
            } else {
                int tFV = 0;
                for (c=0; c<yc_.size(); c++) {
                    tFV+= getCardFaceValue(yc_.get(c));
                    // The totals are recorded only at the last card, so each nonempty list adds
                    // exactly one entry and the indexes stay aligned with players.
                    if (c==yc_.size()-1) {
                        tFV_.add(tFV);
                        int tFV_d = tFV;

                        // Example: four yummed cards with a face sum of 10 give 20, or 40 if some
                        // player yummed nothing; two cards with a sum of 6 give 6, or 12.
                        if (yc_.size()>=yumDoubleCountAt) {
                            tFV_d = tFV*2;
                        }

                        if (someoneHasNotYummedAtAll) {
                            tFV_d*=2;
                        }

                        tFV_d_.add(tFV_d);
                    }
                }
            }

        }


        int me, oppo;
        int score;
        int myTFV_d, opponentTFV_d;
        ArrayList<Integer> score_= new ArrayList<>();

        // A score is the sum over opponents of their doubled total minus the player's own, so a
        // smaller total scores higher and all scores add to 0. With doubled totals 0, 40, 12 and
        // 6, player 0 gets 58, player 1 gets 18 - 120 = -102, player 2 gets 10 and player 3 gets
        // 34.
        for (me=0; me<qoPlayers; me++) {
            score = 0;

            myTFV_d = tFV_d_.get(me);

            for (oppo=0; oppo<qoPlayers; oppo++) {

                if (oppo!=me) {

                    opponentTFV_d = tFV_d_.get(oppo);

                    score += opponentTFV_d-myTFV_d;

                }

                // Added once per player, on the last opponent index, so score_ lines up with
                // yummedCards__.
                if (oppo==qoPlayers-1) {
                    score_.add(score);
                }
            }

        }

        return score_;
    } // END OF METHOD calculateScore(ArrayList<ArrayList<String>> yummedCards__)

    /**
     * Reads the two digits from the first two characters of the card's name, so "24a" gives {2,
     * 4}; a shorter name or a non-digit in those places throws.
     */
    public static int[] getCardDigits(Card c) {
        String cardName = c.getCardName();
        String id_s = cardName.substring(0,2);
        String[] id_s_=id_s.split("");

        // split("") may yield 3 elements, the first of which is ""
        int[] ro;
        // String.split("") puts a leading empty element first on older Java runtimes and none from
        // Java 8 on; both shapes are handled here.
        if (id_s_.length==3 && id_s_[0].equals("")) {
            ro = new int[]{Integer.parseInt(id_s_[1]), Integer.parseInt(id_s_[2])};
        } else {
            ro = new int[]{Integer.parseInt(id_s_[0]), Integer.parseInt(id_s_[1])};
        }

        return ro;
    }

    /**
     * Name-based form with the same parsing.
     */
    public static int[] getCardDigits(String cardName) {
        String id_s = cardName.substring(0,2);
        String[] id_s_=id_s.split("");

        // split("") may yield 3 elements, the first of which is ""
        int[] ro;
        if (id_s_.length==3 && id_s_[0].equals("")) {
            ro = new int[]{Integer.parseInt(id_s_[1]), Integer.parseInt(id_s_[2])};
        } else {
            ro = new int[]{Integer.parseInt(id_s_[0]), Integer.parseInt(id_s_[1])};
        }

        return ro;
    }


    /**
     * Face value is the digit sum: "24a" is 6 and "66a" is 12.
     */
    private static int getCardFaceValue(String cardName) {
        int[] d_ = getCardDigits(cardName);
        return d_[0]+d_[1];
    }

    /**
     * A twin has equal digits, such as "33a".
     */
    private static boolean cardIsTwin(String cardName) {
        int[] d_ = getCardDigits(cardName);
        return d_[0] == d_[1];
    }

    private static boolean cardIsTwin(Card c) {
        int[] d_ = getCardDigits(c);
        return d_[0] == d_[1];
    }

    /**
     * Tells whether a stored replay can be offered: a finished hand when the flag is true, an
     * unfinished one otherwise. The answer is false when the names entry is unfilled or does not
     * list V.qoPlayers names, or when replayCanRunProperly rejects the data; in that last case
     * every replay entry except the names is reset.
     */
    public static boolean replayAvailableAndWillRunProperly(Preferences pr, boolean testingForAvailabilityOfFinishedHand) {
        boolean ro = false;

        if (pr.getString(V.gpk_replay_namesOfTheFourPlayers()).equals(V.UNFILLED_replayStringValue)) {
            // if namesOfTheFourPlayers has not yet been filled,
            // then replay is not available
        } else {
            ArrayList<String> al = SSM.convertStringToArrayList(pr.getString(V.gpk_replay_namesOfTheFourPlayers()));

            if (al.size()!=V.qoPlayers) {
                logMessage("(((( PROBLEM ))))  [METHOD] replayAvailableAndWillRunProperly() says: Preferences value for replay_namesOfTheFourPlayers contains less than "+V.qoPlayers+ "players. " +
                        "pr.getString(V.gpk_replay_namesOfTheFourPlayers()) = "+ pr.getString(V.gpk_replay_namesOfTheFourPlayers()));
            } else {

                boolean replayCanRunProperly = Gal.replayCanRunProperly(pr);

                if (!replayCanRunProperly) {
                    // if not able to run properly, then you need to reset its Preferences values so that the next run can be proper
                    Gal.clearReplayRelatedPreferencesValuesExceptNamesOfTheFourPlayers(pr);
                } else {
                    // The outed-card count separates finished from unfinished: a finished hand has
                    // V.qoPlayers times calculateQoCardsPerPlayer cards out, for example 40 for
                    // four players holding 10 each.
                    ArrayList<ArrayList<String>> replayOutActionPlusCardNames__ = generate_replayOutActionPlusCardNames__(pr);

                    int replayQoOutedCards = getReplayQoOutedCards(replayOutActionPlusCardNames__);

                    int qoCardsPerPlayer = Gal.calculateQoCardsPerPlayer(V.qoPlayers);

                    // A finished hand also needs a winning-station string with no '-', a single
                    // character when there are at most 10 players, and a digit from 0 to 3 with
                    // four players. The default "" fails the single-character test.
                    if (testingForAvailabilityOfFinishedHand) {
                        // the hand is finished only if all cards are outed
                        if (replayQoOutedCards==V.qoPlayers*qoCardsPerPlayer) {
                            // make sure that the stationNumberThatWonTheHand has been filled.
                            String stationNumberThatWonTheHand = pr.getString(V.gpk_replay_stationNumberThatWonTheHand(), "");

                            // invalid station number
                            if (stationNumberThatWonTheHand.indexOf("-")!=-1) {

                            } else if (V.qoPlayers<=10 && stationNumberThatWonTheHand.length()!=1) {
                                // 10 player station numbers is limited to 0-9
                            } else if (V.qoPlayers==4 && !stationNumberThatWonTheHand.matches("[0-3]+")) {
                                // 4 player station numbers is limited to 0-3

                            } else {
                                ro = true;
                            }
                        }
                    } else {
                        // if not all cards are outed then it is unfinished
                        if (replayQoOutedCards!=V.qoPlayers*qoCardsPerPlayer) {
                            ro = true;
                        }
                    }
                } // END OF ELSE
            } //  END OF ELSE STATEMENT
        } //  END OF ELSE STATEMENT

        return ro;
    }

    /**
     * One list of hold-card names per station, read from that station's key with "," as separator;
     * each is wrapped in a new ArrayList so callers can modify it.
     */
    public static ArrayList<ArrayList<String>> generate_replayHoldCards__(Preferences pr) {
        ArrayList<ArrayList<String>> ttr__ = new ArrayList<>();

        for (int i=0; i<V.qoPlayers; i++) {
            ttr__.add(new ArrayList<>(SM.convertStringToArrayList_trimAll(pr.getString(V.gpk_replay_holdCardsForStationNumber(i)), ",")));
        }

        return ttr__;
    }

    /**
     * One list per station of its outed entries, each an action letter followed by a card name,
     * such as "p24a" for a play.
     */
    public static ArrayList<ArrayList<String>> generate_replayOutActionPlusCardNames__(Preferences pr) {
        ArrayList<ArrayList<String>> ttr__ = new ArrayList<>();


        for (int i=0; i<V.qoPlayers; i++) {
            ttr__.add(new ArrayList<>(SM.convertStringToArrayList_trimAll(pr.getString(V.gpk_replay_outedCardsByStationNumber(i)), ",")));
        }

        logTestMessage("[METHOD] generate_replayOutActionPlusCardNames__() returns this : " + ttr__);

        return ttr__;
    }

    /**
     * Merges the per-station outed lists into a single turn-order sequence, taking each station's
     * next entry on its turn. It works on copies, so the caller's lists keep their entries. If a
     * station runs out early the result is empty, and replayCanRunProperly catches that through
     * the size mismatch.
     */
    public static ArrayList<String> generate_replayOutActionPlusCardNamesInOrder_(Preferences pr, ArrayList<ArrayList<String>> replayOutedActionPlusCards__) {
        ArrayList<String> ttr_ = new ArrayList<>();

        boolean gameFlowsClockwise = pr.getBoolean(V.gpk_replay_gameFlowsClockWise());

        ArrayList<ArrayList<String>> cof_replayOutedCards__ = new ArrayList<>(); // cof stands for copy of
        for (int i=0; i<replayOutedActionPlusCards__.size(); i++) {
            cof_replayOutedCards__.add(new ArrayList<>(replayOutedActionPlusCards__.get(i)));
        }

        int stationNumberThatStartedTheHand = Integer.parseInt(pr.getString(V.gpk_replay_stationNumberThatStartedTheHand()));
        int qoOutedCards = getReplayQoOutedCards(replayOutedActionPlusCards__);
        String outActionPlusCardName;
        int player_;

        for (int i=0; i<qoOutedCards; i++) {
            player_ = determineReplayIterationPlayerNumber(i, qoOutedCards, stationNumberThatStartedTheHand, gameFlowsClockwise);

            if (cof_replayOutedCards__.get(player_).size()==0) {
                // something is wrong with the replay: return an empty list
                ttr_ = new ArrayList<>();
                break;
            }

            outActionPlusCardName = cof_replayOutedCards__.get(player_).get(0);

            ttr_.add(outActionPlusCardName);

            cof_replayOutedCards__.get(player_).remove(0);
        }

        return ttr_;
    }

    /**
     * Maps the iteration-th outed card to the station that outed it; clockwise this is (iteration
     * + start) % V.qoPlayers.
     */
    public static int determineReplayIterationPlayerNumber(int iteration, int qoOutedCards, int stationNumberThatStartedTheHand, boolean gameFlowsClockwise) {
        int ttr;

        if (gameFlowsClockwise) {
            ttr = (iteration+stationNumberThatStartedTheHand)%V.qoPlayers;
        } else {
            // Below four outed cards, the station is the start minus the iteration, wrapped into
            // range below; start 1 and iteration 2 give -1, which becomes 3 with 4 players.
            if (qoOutedCards<4) {
                // in case the hand hasn't even completed 1 round

                if (iteration==0) {
                    ttr = stationNumberThatStartedTheHand;
                } else {
                    ttr = stationNumberThatStartedTheHand-iteration;
                }
            } else {
                // Longer counter-clockwise replays count backward from the last card, and an
                // offset realigns the count to the start. With 4 players, start 2 and 6 outed
                // cards, the end station is 0 and the offset 2. Iterations 0 to 5 then give 2,
                // 5→1, 4→0, 3, 2 and 5→1, so the order is 2, 1, 0, 3, 2, 1.
                int startStation = stationNumberThatStartedTheHand;
                int endStation = (qoOutedCards+stationNumberThatStartedTheHand)%V.qoPlayers;
                int offset = startStation-endStation;
                // Now that I have the offset, the iteration must count in reverse

                int reverseIterationPlus1 = qoOutedCards-iteration;
                ttr=(reverseIterationPlus1+stationNumberThatStartedTheHand)%V.qoPlayers+offset;

            }

        }

        // A single correction of V.qoPlayers in either direction, which covers results up to one
        // lap out of range.
        if (ttr<0) {
            ttr = ttr+V.qoPlayers;
        }
        if (ttr>V.qoPlayers-1) {
            ttr = ttr-V.qoPlayers;
        }

        return ttr;
    }

    /**
     * Sums the sizes of the first V.qoPlayers lists, so the argument must hold at least that many.
     */
    public static int getReplayQoOutedCards(ArrayList<ArrayList<String>> replayOutedActionPlusCards__) {
        int ttr=0;
        for (int i=0; i<V.qoPlayers; i++) {
            ttr+=replayOutedActionPlusCards__.get(i).size();
        }

        return ttr;
    }

    /**
     * Checks that a stored replay is consistent. The start station must be filled, and the
     * per-station lists must merge in turn order. Every outed card must be in its station's stored
     * hand. The first out must be a play carrying the first current digit, and each later play
     * must carry the digit current at that point.
     */
    public static boolean replayCanRunProperly(Preferences pr) {
        boolean ro;
        // ro variable will stand for returnValue
        // Method will return a false if the replay is not legitimate

        String stationNumberThatStartedTheHand_string = pr.getString(V.gpk_replay_stationNumberThatStartedTheHand());

        if (stationNumberThatStartedTheHand_string.equals(V.UNFILLED_replayStringValue)) {
            // if stationNumberThatStartedTheHand has not yet been filled,
            // then replay is not available
            ro = false;
        } else {


            int stationNumberThatStartedTheHand, PCD, player_;
            // A malformed start value throws NumberFormatException here, which this method does
            // not catch.
            stationNumberThatStartedTheHand = Integer.parseInt(stationNumberThatStartedTheHand_string);

            ArrayList<ArrayList<String>> replayHoldCards__ = generate_replayHoldCards__(pr);
            ArrayList<ArrayList<String>> replayOutedCards__ = generate_replayOutActionPlusCardNames__(pr);
            boolean gameFlowsClockwise = pr.getBoolean(V.gpk_replay_gameFlowsClockWise());

            ArrayList<String> outActionPlusCardNamesInOrder_ = generate_replayOutActionPlusCardNamesInOrder_(pr, replayOutedCards__);


            int qoOutedCards = getReplayQoOutedCards(replayOutedCards__);

            if (outActionPlusCardNamesInOrder_.size()!=qoOutedCards) {
                logMessage("(((( PROBLEM ))))  [METHOD] replayCanRunProperly() says:outActionPlusCardNamesInOrder_.size() != qoOutedCards ..... qoOutedCards = " + qoOutedCards + "   outActionPlusCardNamesInOrder_.size() = " + outActionPlusCardNamesInOrder_.size());
                ro = false;
            } else {

                /* IMPORTANT CODE START */

                String firstCurPCD_string = pr.getString(V.gpk_replay_first_curPCD());

                int firstCurPCD = 0;
                // An unfilled first digit leaves 0, and an unparsable one is logged and replaced
                // by P.UNASSIGNED_replayFirstCurPCD; either way, the first card must then carry
                // that value.
                if (firstCurPCD_string.equals(V.UNFILLED_replayStringValue)) {
                    // unfilled: firstCurPCD stays 0
                } else {
                    try {
                        firstCurPCD = Integer.parseInt(firstCurPCD_string);
                    } catch (NumberFormatException e) {
                        logMessage("(((( PROBLEM ))))  [METHOD] replayCanRunProperly() caught exception = " + e);
                        firstCurPCD = P.UNASSIGNED_replayFirstCurPCD;
                    }
                }

                PCD = firstCurPCD;



                String outActionPlusCardName, outAction, cardName;


                for (int i=0; i<qoOutedCards; i++) {
                    outActionPlusCardName = outActionPlusCardNamesInOrder_.get(i);
                    // Splits an entry such as "p24a" into the action "p" and the card "24a".
                    outAction = outActionPlusCardName.substring(0,1);
                    cardName = outActionPlusCardName.substring(1);

                    player_ = determineReplayIterationPlayerNumber(i, qoOutedCards, stationNumberThatStartedTheHand, gameFlowsClockwise);
                    if (!AM.isInAL_s(replayHoldCards__.get(player_), cardName)) {
                        // meaning the card is not in the hand
                        return false;
                    }

                    int[] d_ = getCardDigits(cardName);

                    // The first entry must be a play carrying firstCurPCD; it leaves PCD at
                    // firstCurPCD, so the next play is checked against that same digit.
                    if (i==0) {
                        // one of the two digits of the first card must be the firstCurPCD
                        if (d_[0]==firstCurPCD || d_[1]==firstCurPCD) {

                            if (!outAction.equals("p")) {
                                return false;
                            }
                        } else {
                            // fail here immediately, cause the first card can't be played (none of its digits equals 'firstCurPCD')
                            return false;
                        }
                    } else {
                        // Entries other than "p" pass with no digit test and leave PCD unchanged.
                        // A play must carry PCD and then moves it: with PCD 4, "p24a" passes and
                        // sets PCD to 2.
                        if (outAction.equals("p")) {
                            // if play
                            if (d_[0]==PCD || d_[1]==PCD) {
                            } else {
                                // fail here immediately, cause the player is playing a card which can't be played (not one of the cards equal to the 'PCD')
                                return false;
                            }

                            PCD = determineNewPCD(cardName, PCD);
                        }
                    }
                }

                /* IMPORTANT CODE END */

                logTestMessage("[METHOD] replayCanRunProperly() returns true");

                ro = true;
            }
        }



        return ro;
    }

    /**
     * Writes the unfilled marker to the first-digit and starting-station entries and to the hold
     * and outed entries of stations 0 to 3, then flushes. The names, the flow direction and the
     * winning-station entry are left as they are.
     */
    public static void clearReplayRelatedPreferencesValuesExceptNamesOfTheFourPlayers(Preferences pr) {

        pr.putString(V.gpk_replay_first_curPCD(), V.UNFILLED_replayStringValue);
        pr.putString(V.gpk_replay_stationNumberThatStartedTheHand(), V.UNFILLED_replayStringValue);
        pr.putString(V.gpk_replay_holdCardsForStationNumber(0), V.UNFILLED_replayStringValue);
        pr.putString(V.gpk_replay_holdCardsForStationNumber(1), V.UNFILLED_replayStringValue);
        pr.putString(V.gpk_replay_holdCardsForStationNumber(2), V.UNFILLED_replayStringValue);
        pr.putString(V.gpk_replay_holdCardsForStationNumber(3), V.UNFILLED_replayStringValue);
        pr.putString(V.gpk_replay_outedCardsByStationNumber(0), V.UNFILLED_replayStringValue);
        pr.putString(V.gpk_replay_outedCardsByStationNumber(1), V.UNFILLED_replayStringValue);
        pr.putString(V.gpk_replay_outedCardsByStationNumber(2), V.UNFILLED_replayStringValue);
        pr.putString(V.gpk_replay_outedCardsByStationNumber(3), V.UNFILLED_replayStringValue);


        pr.flush();
    }

    /**
     * Card form that delegates to the name form.
     */
    public static int determineNewPCD(Card card, int activePCD) {
        return determineNewPCD(card.getCardName(), activePCD);
    }

    /**
     * Returns the digit that becomes current after the card is played on activePCD. A twin keeps
     * its digit, a first digit matching activePCD gives the second digit, and anything else gives
     * the first: "24a" on 2 gives 4, on 4 gives 2, and on 5 gives 2.
     */
    public static int determineNewPCD(String cardName, int activePCD) {
        int ttr;

        int[] d_ = getCardDigits(cardName);
        if  (d_[0] == d_[1]) {
            ttr = d_[0];
        } else if (d_[0] == activePCD) {
            ttr = d_[1];
        } else {
            ttr = d_[0];
        }

        return ttr;
    }

}
