package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

import java.util.ArrayList;

/**
 * Actors added with addLuuk follow this widget's position, also as its actions move it, and its
 * visibility.
 */
public class MyGroup extends Widget { //like Widget, but... must have width & height, though

	private ArrayList<Actor> luuk_ = new ArrayList<Actor>();
	private ArrayList<int[]> luukRelativeP__ = new ArrayList<int[]>();

	public MyGroup() {
		super();
	}
	/**
	 * The offset array needs at least two entries {dx, dy}. The two lists stay index-aligned.
	 */
	public void addLuuk(Actor luuk, int[] luukRelativeP_){
		this.luuk_.add(luuk);
		this.luukRelativeP__.add(luukRelativeP_);
	}
	/**
	 * An action can run on one actor only, so it stays on this widget, and the attached actors
	 * follow the moves it makes through positionChanged.
	 */
	public void addAction(Action action){
		super.addAction(action);
	}
	protected void positionChanged() {
		for(int i=0;i < this.luuk_.size();i++){
			this.luuk_.get(i).setPosition(getX() + this.luukRelativeP__.get(i)[0], getY() + this.luukRelativeP__.get(i)[1]);
		}
	}
    public void setPosition(float x, float y) {
    	super.setPosition(x,y);
		for(int i=0;i < this.luuk_.size();i++){
			// For example, group at (100, 50) with offset {10, -5} places the actor at (110, 45).
			this.luuk_.get(i).setPosition(x + this.luukRelativeP__.get(i)[0], y + this.luukRelativeP__.get(i)[1]);
		}
    }
	/**
	 * Attached actors get consecutive z indexes starting at zIndex, in the order they were added.
	 */
	public void setZ(int zIndex){
		int i = zIndex + 1;
		int iz = zIndex;
		for(int index=0; index < this.luuk_.size(); index++){
			Actor luuk = this.luuk_.get(index);
			// One coming from below shifts the one placed before it down, so it takes that index.
			if(index>0&&luuk.getZIndex()<iz)iz--;
			luuk.setZIndex(iz);
			iz=luuk.getZIndex()+1;
		}
	}
	public void setVisible(boolean b) {
		super.setVisible(b);
		for(int i=0;i < this.luuk_.size();i++){
			Actor luuk = this.luuk_.get(i);
			luuk.setVisible(b);
		}
	}
	public ArrayList<Actor> getLuuk_(){
		return this.luuk_;
	}
}
