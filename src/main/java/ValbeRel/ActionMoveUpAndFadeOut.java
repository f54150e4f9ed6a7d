/*
 * Launches a fade-out and an upward move on the actor when it starts; those two run on their own,
 * apart from this action's duration.
 */
package ValbeRel;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionMoveUpAndFadeOut  extends TemporalAction
{
	
	
	@Override
	protected void begin()
	{
		// The fade ends at 94% of myDuration, so the actor is invisible slightly before the move
		// ends; myDuration and moveUpBy must be set first.
		actor.addAction(Actions.fadeOut(myDuration*0.94f, Interpolation.linear)	);
		actor.addAction(Actions.moveBy(0, moveUpBy, myDuration)	);
	}
	
	
	@Override
	protected void update(float percent)
	{
	}
	
	
	
	
	
	
	
	int moveUpBy;
	float myDuration;
	
	
	public void setMoveUpBy(int distanceInPixel){	this.moveUpBy = distanceInPixel;	}
	public void setMyDuration(float duration){	this.myDuration = duration;	}
}
