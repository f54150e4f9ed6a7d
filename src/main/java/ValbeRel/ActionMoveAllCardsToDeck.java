/*
 * Calls CardGar.moveAllCardsToDeck once when the action starts, placing that step in order among
 * other actions.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionMoveAllCardsToDeck  extends TemporalAction
{
	
	@Override
	protected void update(float percent)	{	}
	
	@Override
	protected void begin()
	{
		CardGar.moveAllCardsToDeck();
	}
}
