/*
 * Runs CardGar.arrangeHoldCards once, with the stored station number and hold-card names, when the
 * action first acts; update is empty, so the duration only delays completion.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import java.util.ArrayList;

public class ActionArrangeHoldCards  extends TemporalAction
{
	ArrayList<String> holdCards_;
	int stationNum;
	
	
	@Override
	protected void begin()
	{
		CardGar.arrangeHoldCards(stationNum, holdCards_);
	}
	
	@Override
	protected void update(float percent){	}

	
	public void setHoldCards_(ArrayList<String> holdCards_){	this.holdCards_ = holdCards_;	}
	public void setStationNum(int stationNum){	this.stationNum = stationNum;	}
}
