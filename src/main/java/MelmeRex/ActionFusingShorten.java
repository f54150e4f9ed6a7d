/*
 * Shrinks one straight fuse bar to nothing along one axis, then hides it and calls
 * AvatarAndFuse.startFusingSegment for the next segment, stopping after segment 7.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionFusingShorten extends TemporalAction{

    float startW;
    int thisSegmentNumber;
    
	@Override protected void begin(){
		startW=actor.getWidth();
	}
	
	 @Override protected void update(  float percent  ){
       // Segments 1 and 5 shrink in x and the others in y. The origins set in createAvatarWrap
       // decide which end stays fixed.
       if(thisSegmentNumber==1||thisSegmentNumber==5){
    	   actor.setScaleX(1-percent);
       }else{
    	   actor.setScaleY(1-percent);
       }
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
