/*
 * Counts a Label up from zero to handScore over the action's duration. begin clears the text,
 * colors it by sign and makes it opaque, and each frame then shows the part of the score reached
 * so far.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public class ActionProgressionScore  extends TemporalAction
{
	float progressDuration;
	float fadeOutDuration = CardGar.avatarScoreFadeOutDuration;
	float eachStepTakesHowLong;

	int stationNum;
	int qoSteps;
	int handScore;
	

	@Override
	protected void update(float percent)
	{
		// Rounding uses ceil: for 7 at percent 0.5 the label shows +4, and for -7 it shows -3, so
		// negative scores lag toward zero.
		int stepScore = (int)Math.ceil(handScore * percent);
		String stepScoreString;
		
		if (handScore < 0)
		{
			stepScoreString = ""+stepScore;
		}
		else
		{
			stepScoreString = "+"+stepScore;		
		}
		
		((Label)actor).setText(stepScoreString);		
	}
	
	
	
	@Override
	protected void begin()
	{
		((Label)actor).setText("");
		
		// Zero counts as positive, so it gets the positive color and is shown as +0.
		if (handScore >= 0)
		{
			((Label)actor).setColor(CardGar.avatarScorePositiveColor);
		}
		else
		{
			((Label)actor).setColor(CardGar.avatarScoreNegativeColor);			
		}
		
		actor.addAction(Actions.alpha(1));
	}


	
	
	public void setHandScore(int score){	handScore = score;	}
	public void setQoSteps (int qoSteps){	this.qoSteps = qoSteps;	}

}
