/*
 * Sets TopP.game__state to PAUSED when the action starts, so a pause can be queued behind other
 * actions.
 */
package ValbeRel;

import MelmeRex.TopV;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionPauseGame  extends TemporalAction
{
	
	
	@Override
	protected void begin()
	{
		TopP.game__state = TopV.GameState.PAUSED;
	}
	
	
	@Override
	protected void update(float percent)	{	}

	
}
