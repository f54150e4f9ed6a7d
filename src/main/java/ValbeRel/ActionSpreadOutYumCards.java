/*
 * Runs CardGar.spreadOutYumCards once for one station's yummed card names when the action starts;
 * both setters must be called first.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import java.util.ArrayList;

public class ActionSpreadOutYumCards  extends TemporalAction
{
	int stationNum;
	ArrayList<String> yummedCards_;
	
	
	@Override
	protected void begin()
	{
		CardGar.spreadOutYumCards(stationNum, yummedCards_);
	}
	
	
	@Override
	protected void update(float percent)	{	}

	
	
	public void setStationNum(int stationNum){	this.stationNum = stationNum;	}
	public void setYummedCard_(ArrayList<String> yummedCards_){	this.yummedCards_ = yummedCards_;	}
}
