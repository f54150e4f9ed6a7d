/*
 * Holds an expandedScale set through setExpandedScale; its begin and update leave the actor
 * unchanged.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionPump extends TemporalAction{

    float expandedScale;

    @Override protected void begin(  ){
    }
    

	
    @Override protected void update(  float percent){
    }
  
	
	public void setExpandedScale(float expandedScale){
		this.expandedScale=expandedScale;
	}
	
}
