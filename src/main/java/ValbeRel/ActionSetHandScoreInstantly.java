/*
 * Writes the final hand score into a Label at once when the action starts, with a plus sign for
 * zero and above: 5 gives +5, 0 gives +0, and -3 gives -3.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ActionSetHandScoreInstantly  extends TemporalAction
{
	
	int handScore;
	
	
	@Override
	protected void update(float percent)	{	}

	
	
	@Override
	protected void begin()
	{
		String prefix = "+";
		if (handScore < 0)
			prefix = "";
		
		
		((Label)actor).setText(prefix+handScore);
	}
	
	

	
	
	
	public void setHandScore(int score){	handScore = score;	}

}
