package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Widget;

import java.util.ArrayList;

/**
 * Actors added with addFollower follow this widget's position, also as its actions move it, and its
 * visibility.
 */
public class MyGroup extends Widget { //like Widget, but... must have width & height, though

	private ArrayList<Actor> followers_ = new ArrayList<Actor>();
	private ArrayList<int[]> followerOffsets__ = new ArrayList<int[]>();

	public MyGroup() {
		super();
	}
	/**
	 * The offset array needs at least two entries {dx, dy}. The two lists stay index-aligned.
	 */
	public void addFollower(Actor follower, int[] followerOffset_){
		this.followers_.add(follower);
		this.followerOffsets__.add(followerOffset_);
	}
	/**
	 * An action can run on one actor only, so it stays on this widget, and the attached actors
	 * follow the moves it makes through positionChanged.
	 */
	public void addAction(Action action){
		super.addAction(action);
	}
	protected void positionChanged() {
		for(int i=0;i < this.followers_.size();i++){
			this.followers_.get(i).setPosition(getX() + this.followerOffsets__.get(i)[0], getY() + this.followerOffsets__.get(i)[1]);
		}
	}
    public void setPosition(float x, float y) {
    	super.setPosition(x,y);
		for(int i=0;i < this.followers_.size();i++){
			// For example, group at (100, 50) with offset {10, -5} places the actor at (110, 45).
			this.followers_.get(i).setPosition(x + this.followerOffsets__.get(i)[0], y + this.followerOffsets__.get(i)[1]);
		}
    }
	/**
	 * Attached actors get consecutive z indexes starting at zIndex, in the order they were added.
	 */
	public void setZ(int zIndex){
		int iz = zIndex;
		for(int index=0; index < this.followers_.size(); index++){
			Actor follower = this.followers_.get(index);
			// One coming from below shifts the one placed before it down, so it takes that index.
			if(index>0&&follower.getZIndex()<iz)iz--;
			follower.setZIndex(iz);
			iz=follower.getZIndex()+1;
		}
	}
	public void setVisible(boolean b) {
		super.setVisible(b);
		for(int i=0;i < this.followers_.size();i++){
			Actor follower = this.followers_.get(i);
			follower.setVisible(b);
		}
	}
	public ArrayList<Actor> getFollowers_(){
		return this.followers_;
	}
}
