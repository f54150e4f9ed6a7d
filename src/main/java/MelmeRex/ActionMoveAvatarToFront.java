package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import java.util.ArrayList;

public class ActionMoveAvatarToFront extends TemporalAction{

	int targetZIndex=0;
	
	/**
	 * Gives the luuk_ actors consecutive z indices from targetZIndex, in list order.
	 */
	@Override protected void begin(  ){
		// The actor must be a MyGroup.
		ArrayList<Actor>luuk_=((MyGroup)actor).getLuuk_();
		int iz=targetZIndex;
		for(int i=0;i<luuk_.size();i++){
			// One coming from below shifts the one placed before it down, so it takes that index.
			if(i>0&&luuk_.get(i).getZIndex()<iz)iz--;
			luuk_.get(i).setZIndex(iz);
			iz=luuk_.get(i).getZIndex()+1;
		}
	}
	
	@Override protected void update(	float percent){
	}
	
	 public void setTargetZ(int zIndex){
		 this.targetZIndex=zIndex;
	 }
	 
}
