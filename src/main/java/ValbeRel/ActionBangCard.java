/*
 * Animates one card in two halves of a single TemporalAction. Up to percent 0.5 it moves from
 * where it stood to a raised point while growing. After that it moves on to the end point while
 * shrinking back, and for stations other than 0 it shows the card's face once. begin records the
 * start position and rotation, so the end point, rotations and size increase must be set
 * beforehand. The one-shot flags belong to the instance, and their setters let a reused action be
 * reset.
 */
package ValbeRel;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

// Raises the card, moves it to its end spot and flashes the pow.
public class ActionBangCard  extends TemporalAction
{
	float endX, endY;
	
	int cardH = CardGar.cardH;
	
	int stationNum;
	private float startX, startY, raisedX, raisedY;
	private float startingRotation, raisedRotation, endingRotation;
	private boolean powWasFlashed = false, cardWasFlipped = false;
	
	
	@Override
	protected void begin()
	{
		startX = actor.getX();
		startY = actor.getY();
		
		if (CardGar.qo__Stations == 4)
		{
			if (stationNum == 0)
			{
				// Raised offsets are multiples of cardH; with cardH 100, station 0 rises from
				// (0,0) to (400,-140).
				raisedX = startX + (cardH * 4);
				raisedY = startY - (cardH * 1.4f);
			}
			else if (stationNum == 1)
			{
				raisedX = startX - (cardH * 0.3f);
				raisedY = startY + (cardH * 2);
			}
			else if (stationNum == 2)
			{
				raisedX = startX - (cardH * 2);
				raisedY = startY + (cardH * 0.3f);
			}
			else if (stationNum == 3)
			{
				raisedX = startX + (cardH * 0.3f);
				raisedY = startY + (cardH * 2);
			}
		}		
		
		
		startingRotation = actor.getRotation(); 
	}
	

	
	@Override
	protected void update(float percent)
	{
		float m; // scale multiplier
		
		// With sizeIncreaseBy 0.5 and percent 0.25, m becomes 0.5 and the scale 1.25, peaking at
		// 1.5 when percent is 0.5.
		if (percent <= 0.5)
		{ //  move card up
		
			m = percent * 2;
			m = 1 + (sizeIncreaseBy * m);
			
			
			actor.setPosition(startX + (((raisedX - startX) * percent * 2)), startY + (((raisedY - startY) * percent * 2)));
			
			actor.setRotation(startingRotation + ((raisedRotation - startingRotation) * percent * 2));
		}
		else
		{
			// The face is shown only at the start of the second half, and the flag keeps it from
			// being set again on every later frame.
			if (stationNum != 0)
			{
				if (!cardWasFlipped)
				{
					((Card)actor).setDrawable(((Card)actor).getTredrawFace());				
					
					cardWasFlipped = true;
				}
			}
			
			
			m = (percent-0.5f) * 2;
			if (m == 0) m =.0001f;
			
			// This mirrors the first half: at percent 0.75, m is 0.5 and then 0.5 again, so the
			// scale is back to 1.25.
			m = 1 - m; 
						
			m = 1 + (sizeIncreaseBy * m);
			if (m < 1) m=1;  // safety to make sure we don't go less than one as a scale
		
			actor.setPosition(raisedX + (((endX - raisedX) * ((percent-0.5f) * 2))), raisedY + (((endY - raisedY) * ((percent-0.5f) * 2))));
			actor.setRotation(raisedRotation + ((endingRotation - raisedRotation) * ((percent-0.5f) * 2)));
		}
		actor.setScale(m);
		
		// The flag makes flashPow fire a single time, on the first frame past 80% of the duration.
		if (percent > 0.8f)
		{
			if (!powWasFlashed)
			{
				CardGar.flashPow();
				powWasFlashed = true;
			}
		}
	}
	
	
	
	
	public void setSizeIncreaseBy(float increaseBy){	sizeIncreaseBy = increaseBy;	} float sizeIncreaseBy;
	public void setStationNumber(int stationNum){	this.stationNum = stationNum;	}

	public void setEndX(int endX){	this.endX = endX;	}
	public void setEndY(int endY){	this.endY = endY;	}

	
	public void setEndingRotation(float rotation){	this.endingRotation = rotation;	}
	public void setRaisedRotation(float rotation){	this.raisedRotation = rotation;	}

	public void setPowWasFlashed(boolean b){	this.powWasFlashed = b;	}
	public void setCardWasFlipped(boolean b){	this.cardWasFlipped = b;}


}
