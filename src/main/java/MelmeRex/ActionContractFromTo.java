/*
 * Shrinks the actor's scale linearly from startingScale to contractedScale, both set through the
 * setters before the action runs.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionContractFromTo extends TemporalAction{

    float startingScale;
    float contractedScale;
    float incrScale;

    
    @Override
    protected void begin(){
    	}
	
    @Override protected void update(  float percent){
        // This is startingScale at percent 0 and contractedScale at 1. For example, 1.0 to 0.6
        // gives 0.8 halfway.
        incrScale = (1-percent)*(startingScale -contractedScale)+contractedScale;
        // The cap only bites when contractedScale exceeds startingScale, which holds the actor at
        // startingScale.
        if(incrScale>startingScale){
        	incrScale=startingScale;
        }
    	actor.setScale(incrScale);
    }
	
	public void setStartingScale(float startingScale){
		this.startingScale=startingScale;
	}
	
	
	public void setContractedScale(float contractedScale){
		this.contractedScale=contractedScale;
	}
	
	
}
