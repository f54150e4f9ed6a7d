/*
 * Moves the actor's scale linearly from startingScale to expandedScale, both set through the
 * setters beforehand, and makes the actor visible when it begins.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionExpandFromTo extends TemporalAction{

    float startingScale;
    float expandedScale;
    float incrScale;

    @Override
    protected void begin(  ){
    	
    	actor.setScale(startingScale);
    	actor.setVisible(true);
    }
    
    
	
    @Override 
    protected void update(  float percent){
        // With start 0.5 and expanded 1.5, percent 0.5 gives 1.0*0.5+0.5 = 1.0. Nothing clamps the
        // result, so expandedScale may also be smaller.
        incrScale = (expandedScale -startingScale)*percent + startingScale;
    	actor.setScale(incrScale);
    }
	
	public void setStartingScale(float startingScale){
		this.startingScale=startingScale;
	}
	
	public void setExpandedScale(float expandedScale){
		this.expandedScale=expandedScale;
	}
	
}
