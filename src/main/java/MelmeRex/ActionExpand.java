/*
 * Grows the actor from scale 0 to 1 and makes it visible when the action begins.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionExpand extends TemporalAction{

    @Override protected void begin(  ){
    	actor.setScale(0);
    	actor.setVisible(true);
    }
    

	
    @Override protected void update(  float percent){
    	actor.setScale(percent); 
    }
	
}
