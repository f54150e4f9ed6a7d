/*
 * Brings the actor to the front of its parent's children when the action begins.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionToFront extends TemporalAction{

	@Override protected void begin(  ){
		actor.toFront();
	}
	
	@Override protected void update(	float percent){
	}
	 
}
