/*
 * Moves the actor's scale linearly from startingScale, set through setStartingScale, to the fixed
 * targetScale of 1.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionContractToNormal extends TemporalAction{

	float startingScale;
    float targetScale=1;
    float incrScale;

	
    @Override protected void update(  float percent){
        // With startingScale 1.4, percent 0.25 gives 0.75*0.4+1 = 1.3.
        incrScale = (1-percent)*(startingScale-targetScale)+targetScale;
    	actor.setScale(incrScale);
    }
	
	public void setStartingScale(float startingScale){
		this.startingScale=startingScale;
	}
	
	
	
}
