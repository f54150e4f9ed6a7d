/*
 * Scales the actor linearly down from 1 to 0 over the action's duration.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionContract extends TemporalAction{

    @Override protected void update(  float percent){
    	actor.setScale(1 - percent); 
    }

}
