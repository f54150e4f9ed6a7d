/*
 * Shows the card back and clears the Card's turned-over flag together when the action starts, so
 * the image and the flag agree; setTredrawCardBack must be called first.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class ActionFlipCardDown  extends TemporalAction
{
	TextureRegionDrawable tredrawCardBack;
	
	
	@Override
	protected void begin()
	{
		((Card)actor).setDrawable(tredrawCardBack);

		((Card)actor).setTurnedOver(false);
	}
	

	
	@Override
	protected void update(float percent)	{	}

	
	public void setTredrawCardBack(TextureRegionDrawable tredrawCardBack){		this.tredrawCardBack = tredrawCardBack;	}
}
