/*
 * Builds the static tables that describe opponent avatars and play styles. ini appends sixteen
 * avatar maps to the inherited avaInfo__ list, each holding a nip, a screen name and one of eight
 * play-style names. It then copies each map's value under the inherited nip key into avaProgName_.
 * Finally it refills playStyleNames_ in a fixed order and stores, for each style, a map of seven
 * integer weights in playStyleCharacteristics__ keyed by the style name. The two collections
 * declared here are empty until ini runs.
 */
package com.alvemex.deng8;

import MelmeRex.LG;
import MelmeRex.TopAV;

import java.util.ArrayList;
import java.util.HashMap;

public class AV extends TopAV {
    private final static String tag = "AV";
    private static void log(String m) {
        LG.s(tag, m);
    }

    /**
     * Cleared and refilled by ini, so after each call it holds exactly the eight style names, from
     * very aggressive to weird.
     */
    public static ArrayList<String> playStyleNames_ = new ArrayList<String>();
    /**
     * Maps a style name to its weight table. put replaces an existing entry, so repeated ini calls
     * still leave eight entries.
     */
    public static HashMap<String, HashMap<String, Integer>> playStyleCharacteristics__ = new HashMap<String, HashMap<String, Integer>>();

/**
 * Key under which each avatar map stores its play-style name; every avatar below stores one of the
 * psn strings here.
 */
public final static String playStyleName = "playStyleName";

/**
 * These names serve both as values in the avatar maps and as keys into playStyleCharacteristics__,
 * so an avatar's style must match one of these texts exactly for its weights to be found.
 */
public final static String psnVeryAggressive    = "very aggressive";
public final static String psnAggressive        = "aggressive";
public final static String psnBalanced          = "balanced";
public final static String psnDefensive         = "defensive";
public final static String psnVeryDefensive     = "very defensive";
public final static String psnSimple            = "simple";
public final static String psnUnpredictable     = "unpredictable";
public final static String psnWeird             = "weird";

/**
 * Keys of the seven weights. All eight style maps set all seven, so a lookup by any of these keys
 * finds a value for every style.
 */
public final static String pscLikeToPlayTwin                        = "pscLikeToPlayTwin";
public final static String pscLikeToPlayBigFaceValue                = "pscLikeToPlayBigFaceValue";
public final static String pscLikeToPlayCommonInHold                = "pscLikeToPlayCommonInHold";
public final static String pscLikeToPlaySmallResultingDigit         = "pscLikeToPlaySmallResultingDigit";
public final static String pscLikeToPlayWhatHoGaHasYummed           = "pscLikeToPlayWhatHoGaHasYummed";
public final static String pscLikeToBeUnpredictable                 = "pscLikeToBeUnpredictable";
public final static String pscIsSimpleton                           = "pscIsSimpleton";

/**
 * Unlike playStyleNames_, avaInfo__ and avaProgName_ are appended to without being cleared in this
 * method. A second call therefore adds sixteen more maps, giving 32, and the name loop then adds
 * 32 more names, giving 48.
 */
public static void ini() {
/*avatar information BGN*/
HashMap<String, String> hm = new HashMap<String, String>();
// The sixteen avatars take the eight styles twice, in the same order as playStyleNames_, so
// avatars i and i+8 share a style; for example, Zopi and Minnie are both very aggressive.
hm.put("nip", "Zopi");
hm.put("screenName", "Photographer");
hm.put(playStyleName, psnVeryAggressive);
avaInfo__.add(hm);

// A new map is needed for each avatar because add keeps the reference; reusing one map would leave
// every list entry showing the last avatar's values.
hm = new HashMap<String, String>();
hm.put("nip", "generic");
hm.put("screenName", "Actor");
hm.put(playStyleName, psnAggressive);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Ronaldo");
hm.put("screenName", "Kung Fu Master");
hm.put(playStyleName, psnBalanced);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Ted");
hm.put("screenName", "Accountant");
hm.put(playStyleName, psnDefensive);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Evan");
hm.put("screenName", "Singer");
hm.put(playStyleName, psnVeryDefensive);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Edwin");
hm.put("screenName", "Secret Agent");
hm.put(playStyleName, psnSimple);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Frenchy");
hm.put("screenName", "Chef");
hm.put(playStyleName, psnUnpredictable);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Wong");
hm.put("screenName", "Deal Maker");
hm.put(playStyleName, psnWeird);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Minnie");
hm.put("screenName", "Designer");
hm.put(playStyleName, psnVeryAggressive);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Beatrice");
hm.put("screenName", "Nurse");
hm.put(playStyleName, psnAggressive);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Ling");
hm.put("screenName", "Poet");
hm.put(playStyleName, psnBalanced);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Tammy");
hm.put("screenName", "Waitress");
hm.put(playStyleName, psnDefensive);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Lisa");
hm.put("screenName", "Housewife");
hm.put(playStyleName, psnVeryDefensive);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Carol");
hm.put("screenName", "Student");
hm.put(playStyleName, psnSimple);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Jen");
hm.put("screenName", "Reporter");
hm.put(playStyleName, psnUnpredictable);
avaInfo__.add(hm);

hm = new HashMap<String, String>();
hm.put("nip", "Alison");
hm.put("screenName", "Dancer");
hm.put(playStyleName, psnWeird);
avaInfo__.add(hm);

// Reads with the inherited nip field as the key rather than the literal "nip" used in the puts
// above; the two must hold the same text for this loop to collect names instead of nulls.
for (int i = 0; i < avaInfo__.size(); i++) {
    avaProgName_.add(avaInfo__.get(i).get(nip));
}
/*avatar information END*/

/*play style names BGN*/
playStyleNames_.clear();
// This order matches the order in which the avatars above are assigned their styles.
playStyleNames_.add(psnVeryAggressive);
playStyleNames_.add(psnAggressive);
playStyleNames_.add(psnBalanced);
playStyleNames_.add(psnDefensive);
playStyleNames_.add(psnVeryDefensive);
playStyleNames_.add(psnSimple);
playStyleNames_.add(psnUnpredictable);
playStyleNames_.add(psnWeird);
/*play style names END*/

HashMap<String, HashMap<String, Integer>> ham__= new HashMap<String, HashMap<String, Integer>>();
// A fresh map is created before each style for the same reason as the avatar maps. Across styles,
// pscLikeToPlayWhatHoGaHasYummed falls 18, 9, 5, 3, 3 from very aggressive to very defensive.
HashMap<String, Integer> ham = new HashMap<String, Integer>();

//very aggressive
ham.put(pscLikeToPlayTwin, 5);
ham.put(pscLikeToPlayBigFaceValue, 5);
ham.put(pscLikeToPlayCommonInHold, 5);
ham.put(pscLikeToPlaySmallResultingDigit, 5);
ham.put(pscLikeToPlayWhatHoGaHasYummed, 18);
ham.put(pscLikeToBeUnpredictable, 1);
ham.put(pscIsSimpleton, 0);
playStyleCharacteristics__.put(psnVeryAggressive, ham);

//aggressive
ham = new HashMap<String, Integer>();
ham.put(pscLikeToPlayTwin, 5);
ham.put(pscLikeToPlayBigFaceValue, 5);
ham.put(pscLikeToPlayCommonInHold, 5);
ham.put(pscLikeToPlaySmallResultingDigit, 3);
ham.put(pscLikeToPlayWhatHoGaHasYummed, 9);
ham.put(pscLikeToBeUnpredictable, 1);
ham.put(pscIsSimpleton, 0);
playStyleCharacteristics__.put(psnAggressive, ham);

//balanced
ham = new HashMap<String, Integer>();
ham.put(pscLikeToPlayTwin, 5);
ham.put(pscLikeToPlayBigFaceValue, 5);
ham.put(pscLikeToPlayCommonInHold, 5);
ham.put(pscLikeToPlaySmallResultingDigit, 1);
ham.put(pscLikeToPlayWhatHoGaHasYummed, 5);
ham.put(pscLikeToBeUnpredictable, 1);
ham.put(pscIsSimpleton, 0);
playStyleCharacteristics__.put(psnBalanced, ham);

//defensive
ham = new HashMap<String, Integer>();
// The defensive styles raise the twin, big face value and common-in-hold weights, to 6 here and to
// 9 for very defensive.
ham.put(pscLikeToPlayTwin, 6);
ham.put(pscLikeToPlayBigFaceValue, 6);
ham.put(pscLikeToPlayCommonInHold, 6);
ham.put(pscLikeToPlaySmallResultingDigit, 1);
ham.put(pscLikeToPlayWhatHoGaHasYummed, 3);
ham.put(pscLikeToBeUnpredictable, 1);
ham.put(pscIsSimpleton, 0);
playStyleCharacteristics__.put(psnDefensive, ham);

//very defensive
ham = new HashMap<String, Integer>();
ham.put(pscLikeToPlayTwin, 9);
ham.put(pscLikeToPlayBigFaceValue, 9);
ham.put(pscLikeToPlayCommonInHold, 9);
ham.put(pscLikeToPlaySmallResultingDigit, 1);
ham.put(pscLikeToPlayWhatHoGaHasYummed, 3);
ham.put(pscLikeToBeUnpredictable, 1);
ham.put(pscIsSimpleton, 0);
playStyleCharacteristics__.put(psnVeryDefensive, ham);

//simple
ham = new HashMap<String, Integer>();
ham.put(pscLikeToPlayTwin, 5);
ham.put(pscLikeToPlayBigFaceValue, 5);
ham.put(pscLikeToPlayCommonInHold, 5);
ham.put(pscLikeToPlaySmallResultingDigit, 1);
ham.put(pscLikeToPlayWhatHoGaHasYummed, 5);
// This is the only style that sets pscIsSimpleton to 1; all the others use 0.
ham.put(pscLikeToBeUnpredictable, 2);
ham.put(pscIsSimpleton, 1);
playStyleCharacteristics__.put(psnSimple, ham);

//unpredictable
ham = new HashMap<String, Integer>();
ham.put(pscLikeToPlayTwin, 5);
ham.put(pscLikeToPlayBigFaceValue, 5);
ham.put(pscLikeToPlayCommonInHold, 5);
ham.put(pscLikeToPlaySmallResultingDigit, 1);
ham.put(pscLikeToPlayWhatHoGaHasYummed, 5);
// pscLikeToBeUnpredictable is 1 in the first five styles, 2 for simple, 5 here and 9 for weird.
ham.put(pscLikeToBeUnpredictable, 5);
ham.put(pscIsSimpleton, 0);
playStyleCharacteristics__.put(psnUnpredictable, ham);

//weird
ham = new HashMap<String, Integer>();
ham.put(pscLikeToPlayTwin, 5);
ham.put(pscLikeToPlayBigFaceValue, 5);
// Weird is the only style that lowers pscLikeToPlayCommonInHold, to 3.
ham.put(pscLikeToPlayCommonInHold, 3);
ham.put(pscLikeToPlaySmallResultingDigit, 1);
ham.put(pscLikeToPlayWhatHoGaHasYummed, 5);
ham.put(pscLikeToBeUnpredictable, 9);
ham.put(pscIsSimpleton, 0);
playStyleCharacteristics__.put(psnWeird, ham);
}
}
