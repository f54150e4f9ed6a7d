/*
 * Grows the actor's scale linearly from startingScale, set through setStartingScale, to 1, and
 * makes the actor visible when the action begins.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionExpandFrom extends TemporalAction{

    float startingScale;
    float incrScale;

    @Override
    protected void begin(  ){
    	
    	actor.setScale(startingScale);
    	actor.setVisible(true);
    }
    
    
	
    @Override 
    protected void update(  float percent){
        // With startingScale 0.2, percent 0.5 gives 0.8*0.5+0.2 = 0.6.
        incrScale = (1 -startingScale)*percent + startingScale;
    	actor.setScale(incrScale);
    }
	
	public void setStartingScale(float startingScale){
		this.startingScale=startingScale;
	}
	
}
