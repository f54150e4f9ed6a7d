/*
 * Builds configured Scene2D actions for the card table by taking each action class from the libGDX
 * action pool through Actions.action, setting its duration and parameters, and returning it for a
 * caller to add to an actor or sequence. Most factories set a zero duration, so the action
 * finishes on its first act call. Only the center move, score progression, score fade and bang
 * factories set a nonzero duration. Several factories read shared timing and angle settings from
 * CardGar at creation time, so later changes to those settings do not affect actions already
 * built.
 */
package ValbeRel;

import DorreTro.NM;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import java.util.ArrayList;

public class MyCardGameActions extends Actions {
    
    /**
     * Zero duration makes the texture swap happen at once, on the first frame the action runs.
     */
    public static ActionFlip flip__(TextureRegionDrawable newTextureRegionDrawable) {

        ActionFlip a = Actions.action(ActionFlip.class);
        a.setDuration(0);
        a.setNewTrd(newTextureRegionDrawable);
        return a;
    }
    
    public static ActionFlipCardUp flipCardUp() {

        ActionFlipCardUp a = Actions.action(ActionFlipCardUp.class);
        a.setDuration(0);
        return a;
    }
    
    public static ActionFlipCardDown flipCardDown(TextureRegionDrawable tredrawCardBack) {

        ActionFlipCardDown a = Actions.action(ActionFlipCardDown.class);
        a.setDuration(0);
        a.setTredrawCardBack(tredrawCardBack);
        return a;
    }
    
    public static ActionMakeCardAwake makeCardAwake() {

        ActionMakeCardAwake a = Actions.action(ActionMakeCardAwake.class);
        a.setDuration(0);
        return a;
    }
    
    public static ActionMakeCardSleeping makeCardSleeping() {

        ActionMakeCardSleeping a = Actions.action(ActionMakeCardSleeping.class);
        a.setDuration(0);
        return a;
    }
    
    /**
     * The trip time becomes the action's duration, and exp5Out eases it so the card moves fast at
     * first and settles slowly at the end.
     */
    public static ActionMoveCardToCenter moveCardToCenter(
            int positionRandomizer,
            int rotationRandomizer,
            float tripTime,
            int changeZIndexBy,
            boolean flipCard) {

        ActionMoveCardToCenter a = Actions.action(ActionMoveCardToCenter.class);
        a.setDuration(tripTime);

        a.setPositionRandomizer(positionRandomizer);
        a.setChangeZIndexBy(changeZIndexBy);
        a.setFlipCard(flipCard);

        a.setInterpolation(Interpolation.exp5Out);
        
        // A zero randomizer skips the random call, so the card ends exactly at the deck angle.
        // Otherwise, for example, with a randomizer of 5 the end angle is the deck angle plus a
        // value from NM.ran over -5 to 5.
        if(rotationRandomizer != 0){
            a.setEndRotation(CardGar.deckAngle + NM.ran(-1 * rotationRandomizer, rotationRandomizer));
        }else{
            a.setEndRotation(CardGar.deckAngle);
        }

        return a;
    }
    
    public static ActionMoveAllCardsToDeck moveAllCardsToDeck() {

        ActionMoveAllCardsToDeck a = Actions.action(ActionMoveAllCardsToDeck.class);
        a.setDuration(0);
        return a;
    }
    
    /**
     * Counts the score up in steps at 30 steps per second, scaled so the whole progression fits
     * the configured avatar progress duration.
     */
    public static ActionProgressionScore showProgressionScore(int handScore){
        
        ActionProgressionScore a = Actions.action(ActionProgressionScore.class);
        float progressDuration = CardGar.avatarScoreProgressDuration;
        // With a progress duration of 1 second this gives 30 steps.
        int qoSteps = (int) (30f * progressDuration);
        float eachStepTakesHowLong = 1f / 30f;
        
        // Uses the magnitude for step sizing, while the signed score is still passed to the action
        // below.
        int handScoreAbs = (int) NM.abs(handScore);
        
        // Small scores: one step per point, so the animation gets shorter
        if(handScoreAbs / qoSteps < 1){
            // For example, with 30 steps and a score of -12, 12/30 is 0 in integer division, so
            // there are 12 steps lasting 12/30 = 0.4 s. With a score of 45, 45/30 is 1, so it
            // keeps 30 steps over the full duration. A score of 0 gives zero steps and zero
            // duration.
            qoSteps = handScoreAbs;
            progressDuration = handScoreAbs * eachStepTakesHowLong;
        }
        
        a.setDuration(progressDuration);
        a.setHandScore(handScore);
        a.setQoSteps(qoSteps);
        
        return a;
    }
    
    public static ActionSetHandScoreInstantly setHandScoreInstantly(int handScore){
        
        ActionSetHandScoreInstantly a = Actions.action(ActionSetHandScoreInstantly.class);
        a.setDuration(0);
        a.setHandScore(handScore);
        return a;
    }
    
    public static ActionMoveUpAndFadeOut moveUpAndFadeOutScore(int handScore) {

        ActionMoveUpAndFadeOut a = Actions.action(ActionMoveUpAndFadeOut.class);
        
        // The same fade-out time is passed both as the action's own duration and as a separate
        // stored duration.
        a.setDuration(CardGar.avatarScoreFadeOutDuration);
        a.setMyDuration(CardGar.avatarScoreFadeOutDuration);
        a.setMoveUpBy(CardGar.avatarScoreHolderToMoveUpBy);
        
        return a;
    }
    
    public static ActionBangCard bangCard(int stationNum, 
            float sizeIncreaseBy, 
            int endX, 
            int endY,
            float raisedRotation,
            float endingRotation,
            float duration,
            Interpolation interpolation) {

        ActionBangCard a = Actions.action(ActionBangCard.class);
        
        a.setDuration(duration);
        a.setInterpolation(interpolation);
        
        a.setSizeIncreaseBy(sizeIncreaseBy);
        a.setStationNumber(stationNum);

        a.setEndX(endX);
        a.setEndY(endY);
        
        a.setEndingRotation(endingRotation);
        a.setRaisedRotation(raisedRotation);

        // Clears both flags here so that an instance taken from the pool starts with neither the
        // flash step nor the flip step done.
        a.setPowWasFlashed(false);
        a.setCardWasFlipped(false);
        
        return a;
    }
    
    public static ActionPreArrangeHoldCards preArrangeHoldCards(int stationNum, ArrayList<String> holdCards_){
        
        ActionPreArrangeHoldCards a = Actions.action(ActionPreArrangeHoldCards.class);
        a.setDuration(0);
        a.setHoldCards_(holdCards_);
        a.setStationNum(stationNum);
        
        return a;
    }
    
    public static ActionArrangeHoldCards arrangeHoldCards(int stationNum, ArrayList<String> holdCards_){
        
        ActionArrangeHoldCards a = Actions.action(ActionArrangeHoldCards.class);
        a.setDuration(0);
        a.setHoldCards_(holdCards_);
        a.setStationNum(stationNum);
        
        return a;
    }
    
    public static ActionPauseGame pauseGame(){
        
        ActionPauseGame a = Actions.action(ActionPauseGame.class);
        a.setDuration(0);
        
        return a;
    }
    
    public static ActionSpreadOutYumCards spreadOutYummedCards(int stationNum, ArrayList<String> yummedCards_){
        
        ActionSpreadOutYumCards a = Actions.action(ActionSpreadOutYumCards.class);
        a.setDuration(0);
        a.setStationNum(stationNum);
        a.setYummedCard_(yummedCards_);
        
        return a;
    }
    
    public static ActionShowAllYummedCards showAllYummedCards(ArrayList<ArrayList<String>> yummedCards__){
        
        ActionShowAllYummedCards a = Actions.action(ActionShowAllYummedCards.class);
        a.setDuration(0);
        a.setYummedCards__(yummedCards__);
        
        return a;
    }
    
    public static ActionPhysicallyShuffleCards physicallyShuffleCards(){
        
        ActionPhysicallyShuffleCards a = Actions.action(ActionPhysicallyShuffleCards.class);
        a.setDuration(0);
        
        return a;
    }
    
    public static ActionShowHandEndedButtons showHandEndedButtons(boolean replayLastFinishedHandIsAvailable){
        
        ActionShowHandEndedButtons a = Actions.action(ActionShowHandEndedButtons.class);
        a.setReplayLastFinishedHandIsAvailable(replayLastFinishedHandIsAvailable);
        a.setDuration(0);
        
        return a;
    }
    
    /**
     * The action itself has zero duration. The trip time is stored separately for the action to
     * use for the card's movement.
     */
    public static ActionMoveOneCardToDeck moveOneCardToDeck(float tripTime){
        
        ActionMoveOneCardToDeck a = Actions.action(ActionMoveOneCardToDeck.class);
        a.setDuration(0);
        a.setTripTime(tripTime);
        
        return a;
    }
}
