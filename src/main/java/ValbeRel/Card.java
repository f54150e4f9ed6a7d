/*
 * A card shown as a scene2d Image that also carries game state: its name, face drawable, location,
 * sleep state and flip flags. startMooving prepares a trip to a destination: it records the start
 * and end, the trip lengths, a speed and its limits, and a spin. It also marks the card OUTED and
 * makes it the new top of CardGar's out pile. Those values are exposed by getters, and the
 * per-frame movement that reads them runs outside this class.
 */
package ValbeRel;

import DorreTro.NM;
import DorreTro.Trigo;

import MelmeRex.LG;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

public class Card extends Image
{
	private static final String tag = "Card";
	
	public enum CardLocation
	{
		DECKED,		
		HELD,		
		SELECTED,		
		OUTED,
		YUMMED,	
	}
	
	/**
	 * A new card starts in the deck and has no sleep state (NA) until an action or caller sets
	 * one.
	 */
	CardLocation cardLocation = CardLocation.DECKED;
	
	
	public enum CardSleepState
	{
		SLEEPING,
		AWAKE,
		NA,
			
	}
	
	CardSleepState cardSleepState = CardSleepState.NA;
	
	
	
	
	private void log (String s)
	{
		LG.s(tag, s);
	}
	
	
	
	private String cardName = "";
	private String madot = "up";  // Main Direction Of Travel
	private float v, rs, tripLength;
	private int tripLengthX, tripLengthY, accel, decel;
	/**
	 * Both minimum speeds are 10 until startMooving derives them from the trip speed.
	 */
	private float mooStartX, mooStartY, mooDesX, mooDesY, minMooVPreLanded = 10f, minMooVLanded = 10f;
	private boolean 
			turnedOver,
			flipSoundPlayed,
			isMooving, mooZIndexChanged,		
			landed;
	
	private TextureRegionDrawable tredrawFace;
	
	private float origW, origH;
	

	public Card (String cardName, Texture t, int x, int y)
	{
		super(t);
		setX(x);
		setY(y);
		this.cardName = cardName;
		
		// origW and origH hold the size as of construction; later setWidth or setHeight calls do
		// not change them.
		origW = getWidth();
		origH = getHeight();
	}
	
	public Card (String cardName, Texture t, int x, int y, int w, int h)
	{
		super(t);
		setX(x);
		setY(y);
		setWidth(w);
		setHeight(h);
		this.cardName = cardName;
		
		origW = getWidth();
		origH = getHeight();
	}
	
	public Card (String cardName, Texture t, Vector2 position)
	{
		super(t);
		setX(position.x);
		setY(position.y);
		this.cardName = cardName;
		
		origW = getWidth();
		origH = getHeight();
	}



	public Card (String cardName, TextureRegion tr)
	{
		super (tr);
		// This constructor sets only x, to 3, and leaves y at its default.
		setX(3);
		this.cardName = cardName;
		
		origW = getWidth();
		origH = getHeight();
	}
	
	public Card (String cardName, TextureRegion tr, int x, int y)
	{
		super(tr);
		setX(x);
		setY(y);
		this.cardName = cardName;
		
		origW = getWidth();
		origH = getHeight();
	}
	
	public Card (String cardName, TextureRegion tr, int x, int y, int w, int h)
	{
		super(tr);
		setX(x);
		setY(y);
		setWidth(w);
		setHeight(h);
		this.cardName = cardName;
		
		origW = getWidth();
		origH = getHeight();
	}
	
	public Card (String cardName, TextureRegion tr, Vector2 position)
	{	
		super(tr);
		setX(position.x);
		setY(position.y);
		this.cardName = cardName;
		
		origW = getWidth();
		origH = getHeight();
	}

	public Card (String cardName, TextureRegion tr, Vector2 position, int w, int h)
	{
		super(tr);
		setX(position.x);
		setY(position.y);
		setWidth(w);
		setHeight(h);
		this.cardName = cardName;
		
		origW = getWidth();
		origH = getHeight();
	}
	
	
	public float getMyRotation__not_used()
	{
		// Shifts rotation by 90 and wraps it into 0 to 360; Java's % keeps the sign, so -200
		// becomes -110 and then 250.
		float myR = getRotation() + 90;
		
		myR = myR % 360;
		
		if (myR < 0) myR += 360;
		
		return myR;
	}

	
	public float getOrigW(){	return origW;	}
	public float getOrigH(){	return origH;}

	
	public String getCardName(){	return cardName;	}
	
	public void setTurnedOver(boolean b){	 this.turnedOver = b;	}
	public boolean getTurnedOver(){	return turnedOver;	}
	

	public void setFlipSoundPlayed(boolean b){	this.flipSoundPlayed = b;	}
	public boolean getFlipSoundPlayed(){	return flipSoundPlayed;	}

	
	
	public void setTredrawFace(TextureRegionDrawable trd){	tredrawFace = trd;	}
	public TextureRegionDrawable getTredrawFace(){	return tredrawFace;	}
	
	
	
	
	public void setMooZIndexChanged(boolean bol){	mooZIndexChanged = bol;	}
	public boolean getMooZIndexChanged(){	return mooZIndexChanged;	}
	
	
	public void setV(float velocity)	{	this.v = velocity;	}
	public float getV()	{	return v;	}
	
	
	public int getAccel(){	return accel;	}
	public int getDecel(){	return decel;	}
	
	
	public void setRS(float rotationSpeed)	{	this.rs = rotationSpeed;	}
	public float getRS()	{	return rs;	}
	
	
	public float getTripLength()	{	return tripLength;	}
	
	
	public int getTripLengthX()	{	return tripLengthX;	}
	public int getTripLengthY()	{	return tripLengthY;	}
	
	
	public CardLocation getCardLocation()	{	return this.cardLocation;	}
	public void setCardLocation(CardLocation newLoc) { cardLocation = newLoc;	}
	
	
	public CardSleepState getCardSleepState()	{	return this.cardSleepState;	}
	public void setCardSleepState(CardSleepState newState) { cardSleepState = newState;	}
	
	
	
	public void startMooving(Vector2 destinationP, float tripTime)
	{
		setFlipSoundPlayed(false);
		
		// Each call also records this card as CardGar's moving card and marks it OUTED before any
		// motion happens.
		CardGar.nameOfMoovingCard = cardName;
		
		cardLocation = CardLocation.OUTED;	
		
		isMooving = true;
		
		mooStartX = getX();	
		mooStartY = getY();	
				
		mooDesX = destinationP.x;
		mooDesY = destinationP.y;
		
		// Centering the origin makes rotation and scaling pivot about the card's middle.
		setOrigin(getWidth()/2, getHeight()/2);
		
		madot = Trigo.determineMainDirectionOfTravel(mooStartX, mooStartY, mooDesX, mooDesY);
		
		
		// The destination is cut to an int before the start is subtracted, and the difference is
		// cut again, so the trip lengths are whole pixels.
		tripLengthX = (int) ((int)mooDesX - mooStartX);
		tripLengthY = (int) ((int)mooDesY - mooStartY);
		
		tripLength = Trigo.findHypotenuse_side_side(tripLengthX, tripLengthY);
		
		
		// tripTime must be nonzero; float division by 0 yields Infinity, or NaN for a zero-length
		// trip. For example, if tripLength is 500 and tripTime 0.5, v is 1000, accel 1100, decel
		// 100, and the minimum speeds are 700 and 280.
		v = tripLength / tripTime;
		
		
		accel = (int) (v * 1.1);
		decel = (int) (v * .1);
		
		minMooVPreLanded = (float) (v * .7);
		minMooVLanded = (float) (minMooVPreLanded * .4);
		rs = NM.ran(100, 1100) * NM.ranPosNeg();
		
		// The previous top card becomes miveCandidate before this card replaces it. When the pile
		// is empty, miveCandidate keeps its earlier value.
		if (CardGar.topCardOnOutPile != null)
		{
			CardGar.miveCandidate = CardGar.topCardOnOutPile;			
		}
		
		CardGar.topCardOnOutPile = this;		
	}
	
	
	public Vector2 getPosition_useCenterOfObject()
	{
		return new Vector2 (getX() + (getWidth()/2), 	getY() + (getHeight()/2));
	}
	
	public void setIsMooving(boolean bol){	isMooving = bol;	}
	public boolean getIsMooving(){	return isMooving;	}

	public float getMooStartX(){	return mooStartX;	}
	public float getMooStartY(){	return mooStartY;	}
	public float getMooDesX(){	return mooDesX;	}
	public float getMooDesY(){	return mooDesY;	}
	public float getMinPreLandedV(){	return minMooVPreLanded;	}
	public float getMinLandedV(){	return minMooVLanded;	}

	
	public void setLanded(boolean bol){	landed = bol;	}
	public boolean getLanded(){	return landed;	}
	
	public String getMadot(){	return madot;	}
}
