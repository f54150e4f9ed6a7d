/*
 * Holds values shared across the program: a two-state game enum, nine size-label strings, a static
 * skin slot and five fixed key strings. The one method, getGenericTextSize, first picks a band
 * from the integer returned by LG.getMSSI(), in steps of ten, and then maps one of the nine size
 * labels to a fixed integer text size for that band. It keeps no state between calls, so for the
 * same label its result changes only when the value from LG.getMSSI() changes.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public class TopV {


    /**
     * Two states only; nothing in this class reads or switches it.
     */
    public static enum GameState {
        RUNNING,
        PAUSED
    }
    /**
     * getGenericTextSize compares against these texts with String.equals, so a caller's string
     * must match one of them exactly, including spaces and case.
     */
    public final static String L       = "large";
    public final static String M       = "medium";
    public final static String S       = "small";
    public final static String XL      = "extra large";
    public final static String XS      = "extra small";
    public final static String XXL     = "extra extra large";
    public final static String XXS     = "extra extra small";
    public final static String XXXL    = "extra extra extra large";
    public final static String XXXS    = "extra extra extra small";
    /**
     * Starts null and is not assigned in this class, so any code reading it must run after some
     * other code has stored a Skin here.
     */
    public static Skin generalSkin = null;

    /**
     * Finds the band first and then the label. For example, a value of 45 from LG.getMSSI() fails
     * the 40 test and lands in the 50 band, where M gives 30; XXXL in the 90 band gives 64. A null
     * size throws NullPointerException in any band that is entered.
     */
    public static int getGenericTextSize(String  size) {
        int mssi = LG.getMSSI();
        // Stays 0 whenever no branch below assigns it, for example for a label that is not one of
        // the nine constants.
        int textSize = 0;

        // Bands are tested in rising order with inclusive upper bounds, so a value of exactly 40
        // lands in the 40 band, not the 50 band.
        if (mssi <= 10) {

            if (size.equals(XXS)) {
            } else {
            }
        }

        else if (mssi <= 20) {

            if (size.equals(XXS)) {
            } else {
            }
        }

        else if (mssi <= 30) {

            if (size.equals(XXS)) {
            } else {
            }
        }

        else if (mssi <= 40) {

            // Within every band the sizes rise from XXXS to XXXL; here they run from 13 to 48.
            if (size.equals(XXXS)) {          textSize = 13;          }
            else if (size.equals(XXS)) {      textSize = 14;          }
            else if (size.equals(XS)) {       textSize = 18;          }
            else if (size.equals(S)) {        textSize = 22;          }
            else if (size.equals(M)) {        textSize = 28;          }
            else if (size.equals(L)) {        textSize = 36;          }
            else if (size.equals(XL)) {       textSize = 40;          }
            else if (size.equals(XXL)) {      textSize = 44;          }
            else if (size.equals(XXXL)) {     textSize = 48;          }
        }

        else if (mssi <= 50) {

            if (size.equals(XXXS)) {          textSize = 14;          }
            else if (size.equals(XXS)) {      textSize = 16;          }
            else if (size.equals(XS)) {       textSize = 20;          }
            else if (size.equals(S)) {        textSize = 24;          }
            else if (size.equals(M)) {        textSize = 30;          }
            else if (size.equals(L)) {        textSize = 38;          }
            else if (size.equals(XL)) {       textSize = 44;          }
            else if (size.equals(XXL)) {      textSize = 48;          }
            else if (size.equals(XXXL)) {     textSize = 52;          }
        }

        else if (mssi <= 60) {

            // Compared with the 50 band, XS rises to 22 and XL to 48, while XXXS and XXS stay at
            // 14 and 16.
            if (size.equals(XXXS)) {          textSize = 14;          }
            else if (size.equals(XXS)) {      textSize = 16;          }
            else if (size.equals(XS)) {       textSize = 22;          }
            else if (size.equals(S)) {        textSize = 26;          }
            else if (size.equals(M)) {        textSize = 32;          }
            else if (size.equals(L)) {        textSize = 40;          }
            else if (size.equals(XL)) {       textSize = 48;          }
            else if (size.equals(XXL)) {      textSize = 52;          }
            else if (size.equals(XXXL)) {     textSize = 56;          }
        }

        else if (mssi <= 70) {

            // Differs from the 60 band only in the two smallest labels, which are 16 and 18
            // instead of 14 and 16.
            if (size.equals(XXXS)) {          textSize = 16;          }
            else if (size.equals(XXS)) {      textSize = 18;          }
            else if (size.equals(XS)) {       textSize = 22;          }
            else if (size.equals(S)) {        textSize = 26;          }
            else if (size.equals(M)) {        textSize = 32;          }
            else if (size.equals(L)) {        textSize = 40;          }
            else if (size.equals(XL)) {       textSize = 48;          }
            else if (size.equals(XXL)) {      textSize = 52;          }
            else if (size.equals(XXXL)) {     textSize = 56;          }
        }

        else if (mssi <= 80) {

            // M rises only to 34 here while L jumps to 44, and XL through XXXL keep the 48, 52 and
            // 56 of the band below.
            if (size.equals(XXXS)) {          textSize = 20;          }
            else if (size.equals(XXS)) {      textSize = 22;          }
            else if (size.equals(XS)) {       textSize = 26;          }
            else if (size.equals(S)) {        textSize = 30;          }
            else if (size.equals(M)) {        textSize = 34;          }
            else if (size.equals(L)) {        textSize = 44;          }
            else if (size.equals(XL)) {       textSize = 48;          }
            else if (size.equals(XXL)) {      textSize = 52;          }
            else if (size.equals(XXXL)) {     textSize = 56;          }
        }

        else if (mssi <= 90) {

            if (size.equals(XXXS)) {          textSize = 22;          }
            else if (size.equals(XXS)) {      textSize = 24;          }
            else if (size.equals(XS)) {       textSize = 28;          }
            else if (size.equals(S)) {        textSize = 32;          }
            else if (size.equals(M)) {        textSize = 38;          }
            else if (size.equals(L)) {        textSize = 44;          }
            else if (size.equals(XL)) {       textSize = 52;          }
            else if (size.equals(XXL)) {      textSize = 60;          }
            else if (size.equals(XXXL)) {     textSize = 64;          }
        }

        return textSize;

    }
    /**
     * Lookups by these keys match the string text, not the field names, so renaming a field leaves
     * the key unchanged, but editing a string changes it.
     */
    public static final String pkChosenOppoNip = "chosenOpponentsProgramNames";
    public static final String pkChosenSelfAvatarNip = "chosenSelfAvatarProgameName";
    public static final String pkLang = "lang";
    public static final String pkPlayerScreenName = "playerScreenName";
    public static final String pkPlayerScreenNameIsSet = "playerScreenNameIsSet";
}
