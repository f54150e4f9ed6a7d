/*
 * Glides a card linearly from where it is to a spot that centers it on CardGar.center_OfCC,
 * turning it toward a set rotation. begin fixes the start and end, optionally adds a jitter, shows
 * the card back and shifts the z-index. update then interpolates position and rotation by percent.
 */
package ValbeRel;

import DorreTro.NM;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class ActionMoveCardToCenter  extends TemporalAction
{
	
	private int  changeZIndexBy;
	private boolean flipCard;
	private float startX, startY;
	private float endX, endY;
	private float startingRotation, endingRotation;
	private int positionRandomizer;
	
	
	
	@Override
	protected void begin()
	{
		startX = actor.getX(); 
		startY = actor.getY(); 
		startingRotation = actor.getRotation();
		
		// Subtracting half the card size centers it: center (500,300) with cardW 80 and cardH 120
		// gives an end of (460,240).
		endX = CardGar.center_OfCC.x - (CardGar.cardW/2);
		endY = CardGar.center_OfCC.y - (CardGar.cardH/2);
		
		// A randomizer of 0 skips the jitter; 10 adds NM.ran(-10, 10) to each axis.
		if (positionRandomizer != 0)
		{
			endX = endX + NM.ran(positionRandomizer * -1, positionRandomizer);
			endY = endY + NM.ran(positionRandomizer * -1, positionRandomizer);
		}
		
		if (flipCard)
		{
			((Image)actor).setDrawable(CardGar.tredCardBack);
		}
		

		// The shift is relative to the current index, so running this action twice shifts the card
		// twice.
		if (changeZIndexBy != 0)  actor.setZIndex( actor.getZIndex() + changeZIndexBy  );

	}
	
	public void setPositionRandomizer(int randomizer)
	{	
		positionRandomizer = randomizer;
	}
	

	public void setChangeZIndexBy(int changeBy){	this.changeZIndexBy = changeBy;	}
	public void setFlipCard(boolean flipCard){	this.flipCard = flipCard;	}

	
	public void setEndRotation(float r){	endingRotation = r;	}
	
	@Override
	protected void update(float percent)
	{
		// At percent 0.5 a card going from x 0 to 460 stands at 230.
		actor.setPosition(startX + (endX - startX)*percent, startY + (endY - startY)*percent);
		actor.setRotation(startingRotation + (endingRotation - startingRotation)*percent);
	}
	
}
