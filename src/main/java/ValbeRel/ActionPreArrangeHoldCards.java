/*
 * Runs CardGar.preArrangeHoldCards once, with the stored station number and hold-card names, when
 * the action starts; both setters must be called first.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import java.util.ArrayList;

public class ActionPreArrangeHoldCards  extends TemporalAction
{
	ArrayList<String> holdCards_;
	int stationNum;
	
	@Override
	protected void begin()
	{
		CardGar.preArrangeHoldCards(stationNum, holdCards_);
	}
	
	
	@Override
	protected void update(float percent)	{	}

	
	public void setHoldCards_(ArrayList<String> holdCards_){	this.holdCards_ = holdCards_;	}
	public void setStationNum(int stationNum){	this.stationNum = stationNum;	}

}
