/*
 * Disables touch input on the actor once, when the action begins; update does nothing.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionSetTouchableFalse extends TemporalAction{
	
    @Override protected void begin(  ){
    	actor.setTouchable(Touchable.disabled);
    }
	
    @Override protected void update(	float percent){
    }
	 
}
