/*
 * Shrinks the actor's scale linearly from 1 to the targetScale given through setTargetScale.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionContractTo extends TemporalAction{

    float targetScale;
    float incrScale;

	
    @Override protected void update(  float percent){
        // With a target of 0.5, percent 0.5 gives 0.5*0.5+0.5 = 0.75.
        incrScale = (1-percent)*(1 -targetScale)+targetScale;
    	actor.setScale(incrScale);
    }
	
	public void setTargetScale(float targetScale){
		this.targetScale=targetScale;
	}
	
	
	
}
