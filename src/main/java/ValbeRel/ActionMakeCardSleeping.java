/*
 * Sets the Card actor's sleep state to SLEEPING at the action's start, so the change can be queued
 * inside a sequence.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionMakeCardSleeping  extends TemporalAction
{
	
	@Override
	protected void begin()
	{
		((Card)actor).setCardSleepState(Card.CardSleepState.SLEEPING);
	}
	
	@Override
	protected void update(float percent)	{	}
	
}
