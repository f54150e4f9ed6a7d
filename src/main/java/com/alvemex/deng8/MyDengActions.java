/*
 * Factory methods for scene2d actions. Each one takes an instance of its action class through
 * Actions.action, which obtains it from the libGDX pool, sets its duration to zero and returns it.
 * Two factories also store a station number, and one of those also stores a decision array. The
 * returned objects can be reused pooled instances, so every value a factory needs is set on each
 * call instead of being assumed fresh.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyDengActions extends Actions {

	
	public static ActionShowAndAnimateGameFlowArrow showAndAnimateGameFlowArrow() {
		ActionShowAndAnimateGameFlowArrow a = action(ActionShowAndAnimateGameFlowArrow.class);
		a.setDuration(0);
		return a;
	}
	
	public static ActionSetNewInTurn setNewInTurn() {
		ActionSetNewInTurn a = action(ActionSetNewInTurn.class);
		a.setDuration(0);
		return a;
	}
	
	public static ActionShowHandScores showHandScores() {
		ActionShowHandScores a = action(ActionShowHandScores.class);
		a.setDuration(0);
		return a;
	}
	
	public static ActionPrepAndShowYummedCardsAndHideCurPCDDisp prepAndShowYummedCardsAndHideCurPCDDisp() {
		ActionPrepAndShowYummedCardsAndHideCurPCDDisp a = action(ActionPrepAndShowYummedCardsAndHideCurPCDDisp.class);
		a.setDuration(0);
		return a;
	}
	
	public static ActionStartNewHand startNewHand() {
		ActionStartNewHand a = action(ActionStartNewHand.class);
		a.setDuration(0);
		return a;
	}
	
	public static ActionMoveHandStarterPuck moveHandStarterPuck() {
		ActionMoveHandStarterPuck a = action(ActionMoveHandStarterPuck.class);
		a.setDuration(0);
		return a;
	}
	
	public static ActionReplayLastFinishedHand replayLastFinishedHand() {
		ActionReplayLastFinishedHand a = action(ActionReplayLastFinishedHand.class);
		a.setDuration(0);
		return a;
	}
	
	public static ActionTouchedStartHandButton touchedStartHandButton() {
		ActionTouchedStartHandButton a = action(ActionTouchedStartHandButton.class);
		a.setDuration(0);
		return a;
	}
	
	/**
	 * Both the decision array and the station number are written on every call, so a reused pooled
	 * instance never keeps values from its previous run.
	 */
	public static ActionExecutePlayYumDecision executePlayYumDecision(String[] decision_, int stationNum) {
		ActionExecutePlayYumDecision a = action(ActionExecutePlayYumDecision.class);
		a.setDuration(0);
		a.setDecision_(decision_);
		a.setStationNum(stationNum);
		return a;
	}
	
	/**
	 * Only the station number is set, again on every call, for the same pooling reason.
	 */
	public static ActionForcePlayTurn forcePlayTurn(int stationNum) {
		ActionForcePlayTurn a = action(ActionForcePlayTurn.class);
		a.setDuration(0);
		a.setStationNum(stationNum);
		return a;
	}
	
	public static ActionTouchedResumeButton touchedResumeButton() {
		ActionTouchedResumeButton a = action(ActionTouchedResumeButton.class);
		a.setDuration(0);
		return a;
	}
	
	public static ActionPrepareAndShuffleCards prepareAndShuffleCards() {
		ActionPrepareAndShuffleCards a = action(ActionPrepareAndShuffleCards.class);
		a.setDuration(0);
		return a;
	}
	
	
	
}
