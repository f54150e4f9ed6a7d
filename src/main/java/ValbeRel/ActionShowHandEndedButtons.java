/*
 * Calls P.showHandEndedButtons with the stored replay flag when the action starts; the flag is
 * false unless set, and its setter is protected.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionShowHandEndedButtons  extends TemporalAction
{
	private boolean replayLastFinishedHandIsAvailable = false;
	
	
	

	@Override
	protected void begin()
	{
		P.showHandEndedButtons(replayLastFinishedHandIsAvailable);
	}
	
	@Override
	protected void update(float percent)	{	}

	
	
	
	protected void setReplayLastFinishedHandIsAvailable(boolean v)	{	this.replayLastFinishedHandIsAvailable = v;	}
}
