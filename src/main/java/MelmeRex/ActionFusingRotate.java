/*
 * Turns one fuse corner 90 degrees clockwise from its rotation at begin. When done it hides the
 * corner and starts the next segment through AvatarAndFuse.startFusingSegment, unless this was
 * segment 7.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionFusingRotate extends TemporalAction{

    float startingR;
    int thisSegmentNumber;
    
	@Override protected void begin(){
		startingR=actor.getRotation();
	}
	
	 @Override protected void update(  float percent  ){
		 actor.setRotation(startingR-90*percent);  
		 // The chain moves on only once the update runs with percent equal to 1.
		 if(percent==1){
			 actor.setVisible(false);
			 if(thisSegmentNumber!=7){
				 AvatarAndFuse.startFusingSegment(thisSegmentNumber+1);
			 }
		 }
      }
	
	 public void setThisSegmentNumber(int num){
		 thisSegmentNumber=num;
	 }
	
	
}
