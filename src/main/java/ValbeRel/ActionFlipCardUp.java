/*
 * Shows the Card's own face drawable and marks it turned over when the action starts; nothing
 * happens during update.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionFlipCardUp  extends TemporalAction
{
	private static final String tag = "ActionFlip";
	
	
	@Override
	protected void begin()
	{
		((Card)actor).setDrawable(((Card)actor).getTredrawFace());		
		((Card)actor).setTurnedOver(true);
	
	}
	
	@Override
	protected void update(float percent)	{	}
}
