/*
 * Shrinks the actor's scale from startingScale, set through setStartingScale before the action
 * runs, down to 0.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionContractFrom extends TemporalAction{

    float startingScale;
    float incrScale;

    @Override
    protected void begin(){
    	}
	
    @Override protected void update(  float percent){
        // This reduces to startingScale*(1-percent). For example, 0.8 at percent 0.5 gives 0.4.
        incrScale = 1 - startingScale*percent- (1 -startingScale);
        if(incrScale>startingScale){
        	incrScale=startingScale;
        }
    	actor.setScale(incrScale);
    }
	
	public void setStartingScale(float startingScale){
		this.startingScale=startingScale;
	}

	
}
