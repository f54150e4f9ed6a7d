/*
 * Passes its Card actor and tripTime to CardGar.moveCardToDeck at the start; tripTime is separate
 * from this action's own duration.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionMoveOneCardToDeck  extends TemporalAction
{
	float tripTime;
	
	
	@Override
	protected void begin()
	{
		CardGar.moveCardToDeck((Card)actor, tripTime);
	}
	
	
	@Override
	protected void update(float percent)	{	}

	
	public void setTripTime(float tripTime){	this.tripTime = tripTime;	}
}
