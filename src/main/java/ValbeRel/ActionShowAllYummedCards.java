/*
 * Passes the list of per-station yummed card-name lists to CardGar.showAllYummedCards once, when
 * the action starts.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

import java.util.ArrayList;

public class ActionShowAllYummedCards  extends TemporalAction
{
	ArrayList<ArrayList<String>> yummedCards__;

	
	@Override
	protected void begin()
	{
		CardGar.showAllYummedCards(yummedCards__);
	}
	
	@Override
	protected void update(float percent)	{	}

	
	public void setYummedCards__(ArrayList<ArrayList<String>> yummedCards__){	this.yummedCards__ = yummedCards__;	}
}
