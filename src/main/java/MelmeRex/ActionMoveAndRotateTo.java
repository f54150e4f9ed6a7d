/*
 * Moves the actor in a straight line to the end position while turning it linearly to the end
 * rotation. End values come from the setters before the action runs. Start values are captured in
 * begin, so the motion starts from wherever the actor stands at that moment.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionMoveAndRotateTo extends TemporalAction{

	private float endX;
	private float endY;
	private float endingRotation;
	private float startX;
	private float startY;
	private float startingRotation;
	
	
	@Override protected void begin(){
		startX=actor.getX();
		startY=actor.getY();
		startingRotation=actor.getRotation();
	}
	
	 @Override protected void update(  float percent  ){
		 // Moving from x 100 to endX 300, percent 0.25 gives x 150.
		 actor.setPosition(startX+(endX-startX)*percent,startY+(endY-startY)*percent);
		 actor.setRotation(startingRotation+(endingRotation-startingRotation)*percent);
     }
	
	 public void setEndPosition(float x, float y){
		 this.endX=x;
		 this.endY=y;
	 }
	 

	 public void setEndRotation(float r){
		 this.endingRotation=r;
	 }
	 
	public float getEndX() {
		return endX;
	}
	public void setEndX(float endX) {
		this.endX = endX;
	}
	public float getEndY() {
		return endY;
	}
	public void setEndY(float endY) {
		this.endY = endY;
	}
	public float getEndingRotation() {
		return endingRotation;
	}
	
	

}
