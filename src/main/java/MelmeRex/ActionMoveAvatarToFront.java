package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionMoveAvatarToFront extends TemporalAction{

	int targetZIndex=0;
	
	/**
	 * Gives the followers_ actors consecutive z indices from targetZIndex, in list order.
	 */
	@Override protected void begin(  ){
		// The actor must be a MyGroup.
		((MyGroup)actor).setZ(targetZIndex);
	}
	
	@Override protected void update(	float percent){
	}
	
	 public void setTargetZ(int zIndex){
		 this.targetZIndex=zIndex;
	 }
	 
}
