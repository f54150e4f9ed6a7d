/*
 * Calls CardGar.physicallyShuffleCards once at the action's start, keeping it in sequence with
 * other actions.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionPhysicallyShuffleCards  extends TemporalAction
{
	
	@Override
	protected void begin()
	{
		CardGar.physicallyShuffleCards();
	}
	
	
	
	@Override
	protected void update(float percent)	{	}
	
}
