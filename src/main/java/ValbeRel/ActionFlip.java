/*
 * Replaces an Image actor's drawable with the one given to setNewTrd when the action starts; any
 * actor that is not an Image makes the cast throw ClassCastException.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ActionFlip  extends TemporalAction
{
	private static final String tag = "ActionFlip";
	private TextureRegionDrawable newTrd;
	
	
	@Override
	protected void begin()
	{
		((Image)actor).setDrawable(newTrd);		
	}
	
	

	
	@Override
	protected void update(float percent)	{	}

	
	public void setNewTrd(TextureRegionDrawable trd){	this.newTrd = trd;	}
}
