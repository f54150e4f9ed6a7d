/*
 * Sets the actor's z index within its parent to targetZIndex, default 0, when the action begins.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionSetZ extends TemporalAction{

	int targetZIndex=0;
	
	@Override protected void begin(  ){
		actor.setZIndex(targetZIndex);
		
	}
	
	@Override protected void update(	float percent){
	}
	
	 public void setTargetZ(int zIndex){
		 this.targetZIndex=zIndex;
	 }
	 
}
