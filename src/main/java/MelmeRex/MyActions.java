/*
 * Static factories for the program's own scene2d actions, built on libGDX Actions so that its
 * pooled action(Class) lookup is available next to the stock factories. Each method gets an
 * instance of the requested class from that class's pool, copies its arguments into the instance
 * through setters and returns it, ready to add to an actor or to nest in a sequence. The class
 * keeps no state of its own; all configuration lives in the returned action.
 */
package MelmeRex;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class MyActions extends Actions {

	public static ActionMoveAndRotateTo moveAndRotateTo(float x, float y, float rotation, float duration,Interpolation interpolation){
		// action(Class) hands back a pooled instance rather than a new one, so every setting this
		// factory relies on is written on each call. The x and y pair goes to setEndPosition and
		// the rotation goes to setEndRotation.
		ActionMoveAndRotateTo a = action(ActionMoveAndRotateTo.class);
		a.setDuration(duration);
		a.setInterpolation(interpolation);
		a.setEndPosition(x, y);
		a.setEndRotation(rotation);
		return a;
	}

	public static ActionMakeInvisible makeInvisible(){
		ActionMakeInvisible a = action(ActionMakeInvisible.class);
		// The duration is set explicitly to 0 for these one-shot actions instead of being left to
		// whatever value the instance already holds.
		a.setDuration(0);
		return a;
	}
	public static ActionMakeVisible makeVisible(){
		ActionMakeVisible a = action(ActionMakeVisible.class);
		a.setDuration(0);
		return a;
	}

	public static ActionExpand expand(float duration,Interpolation interpolation){
		ActionExpand a = action(ActionExpand.class);
		a.setDuration(duration);
		a.setInterpolation(interpolation);
		return a;
	}
	/**
	 * In the expand and contract families, the "To" variants set only a target scale, the "From"
	 * variants set only a starting scale, and the "FromTo" variants set both.
	 */
	public static ActionExpandTo expandTo(float targetScale,float duration,Interpolation interpolation){
		ActionExpandTo a = action(ActionExpandTo.class);
		a.setDuration(duration);
		a.setTargetScale(targetScale);
		a.setInterpolation(interpolation);
		return a;
	}
	public static ActionExpandFrom expandFrom(float startingScale,float duration,Interpolation interpolation){
		ActionExpandFrom a = action(ActionExpandFrom.class);
		a.setDuration(duration);
		a.setInterpolation(interpolation);
		a.setStartingScale(startingScale);
		return a;
	}
	public static ActionExpandFromTo expandFromTo(float startingScale,float expandedScale,float duration,Interpolation interpolation){
		ActionExpandFromTo a = action(ActionExpandFromTo.class);
		a.setDuration(duration);
		a.setInterpolation(interpolation);
		a.setStartingScale(startingScale);
		a.setExpandedScale(expandedScale);
		return a;
	}

	public static ActionContract contract(float duration,Interpolation interpolation){
		ActionContract a = action(ActionContract.class);
		a.setDuration(duration);
		a.setInterpolation(interpolation);
		return a;
	}
	public static ActionContractTo contractTo(float targetScale,float duration,Interpolation interpolation){
		ActionContractTo a = action(ActionContractTo.class);
		a.setDuration(duration);
		a.setInterpolation(interpolation);
		a.setTargetScale(targetScale);
		return a;
	}
	public static ActionContractFrom contractFrom(float startingScale,float duration,Interpolation interpolation){
		ActionContractFrom a = action(ActionContractFrom.class);
		a.setDuration(duration);
		a.setInterpolation(interpolation);
		a.setStartingScale(startingScale);
		return a;
	}
	public static ActionContractFromTo contractFromTo(float startingScale,float contractedScale,float duration,Interpolation interpolation){
		ActionContractFromTo a = action(ActionContractFromTo.class);
		a.setDuration(duration);
		a.setInterpolation(interpolation);
		a.setStartingScale(startingScale);
		a.setContractedScale(contractedScale);
		return a;
	}
	/**
	 * Only a starting scale is passed here; no end scale is set by this factory.
	 */
	public static ActionContractToNormal contractToNormal(float startingScale,float duration,Interpolation interpolation){
		ActionContractToNormal a = action(ActionContractToNormal.class);
		a.setDuration(duration);
		a.setInterpolation(interpolation);
		a.setStartingScale(startingScale);
		return a;
	}

	/**
	 * The segment number is stored on the action next to the duration. Unlike the scale factories,
	 * no interpolation is set here.
	 */
	public static ActionFusingRotate fusing_rotate(float duration, int segmentNumber){
		ActionFusingRotate a = action(ActionFusingRotate.class);
		a.setDuration(duration);
		a.setThisSegmentNumber(segmentNumber);
		return a;
	}
	public static ActionFusingShorten fusing_shorten(float duration, int segmentNumber){
		ActionFusingShorten a = action(ActionFusingShorten.class);
		a.setDuration(duration);
		a.setThisSegmentNumber(segmentNumber);
		return a;
	}

	public static ActionSetTouchableFalse setTouchableFalse(){
		ActionSetTouchableFalse a = action(ActionSetTouchableFalse.class);
		a.setDuration(0);
		return a;
	}
	//set Z index
	public static ActionSetZ setZ(int targetZ){
	  ActionSetZ a = action(ActionSetZ.class);
	  a.setDuration(0);
	  a.setTargetZ(targetZ);
	  return a;
	 }
	 public static ActionToFront toFront(){
	  ActionToFront a = action(ActionToFront.class);
	  a.setDuration(0);
	  return a;
	 }
	 /**
	  * Like setZ, this takes a target Z and has zero duration.
	  */
	 public static ActionMoveAvatarToFront moveAvatarToFront(int targetZ){
	   ActionMoveAvatarToFront a = action(ActionMoveAvatarToFront.class);
	   a.setDuration(0);
	   a.setTargetZ(targetZ);
	   return a;
	  }

	/**
	 * In MyAlphaAction, begin forces alpha to 0 and shows the actor. Because no interpolation is
	 * set, update moves alpha linearly from 0 to 1, so halfway through a 2-second fade the alpha
	 * is 0.5. At percent 1 the actor is set visible again.
	 */
	public static MyAlphaAction myFadeIn (float duration) {
		MyAlphaAction action = action(MyAlphaAction.class);
		action.setEndingAlpha(1f);
		action.setMakeFullyTransparentAtBeginning(true);
		action.setMakeVisibleAtBeginning(true);
		action.setMakeVisibleAtTheEnd(true);
		action.setDuration(duration);
		return action;
	}
	/**
	 * begin forces alpha to 1, so the fade always starts fully opaque even if the actor was half
	 * faded. At percent 1 the actor is hidden; a later myFadeIn makes it visible again in its
	 * begin.
	 */
	public static MyAlphaAction myFadeOut (float duration) {
		MyAlphaAction action = action(MyAlphaAction.class);
		action.setEndingAlpha(0f);
		action.setMakeNonTransparentAtBeginning(true);
		action.setMakeInvisibleAtTheEnd(true);
		action.setDuration(duration);
		return action;
	}
}
