package MelmeRex;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

/**
 * Alpha tween with optional visibility and opacity switches at the start and the end.
 */
public class MyAlphaAction extends TemporalAction {
	
	private boolean makeInvisibleAtTheEnd = false;
	private boolean makeNonTransparentAtBeginning = false;
	private boolean makeFullyTransparentAtBeginning = false;
	private boolean makeVisibleAtBeginning = false;
	private boolean makeVisibleAtTheEnd = false;
	private float start, end;
	private Color color;

	/**
	 * Defaults to the actor's own Color object, so alpha changes apply straight to the actor.
	 * start is read after the opacity switches below are applied.
	 */
	protected void begin () {
		if (color == null) color = actor.getColor();
		if(makeNonTransparentAtBeginning){
			color.a = 1;
		}
		if(makeFullyTransparentAtBeginning){
			color.a = 0;
		}
		start = color.a;
		if(makeVisibleAtBeginning){
			actor.setVisible(true);
		}
	}

	protected void update (float percent) {
		color.a = start + (end - start) * percent;
		// TemporalAction passes exactly 1 on its final update, so the end switches run once. If
		// both are set, visible wins because it is applied last.
		if(percent == 1){
			if(makeInvisibleAtTheEnd){
				actor.setVisible(false);
			}
			if(makeVisibleAtTheEnd){
				actor.setVisible(true);
			}			
		}
	}

	public void reset () {
		// Clearing color and the switches makes a pooled reuse start from the next actor's color.
		super.reset();
		color = null;
		makeInvisibleAtTheEnd = makeNonTransparentAtBeginning = makeFullyTransparentAtBeginning = false;
		makeVisibleAtBeginning = makeVisibleAtTheEnd = false;
	}

	public Color getColor () {
		return color;
	}

	public void setColor (Color color) {
		this.color = color;
	}

	public float getAlpha () {
		return end;
	}

	public void setEndingAlpha (float alpha) {
		this.end = alpha;
	}

	public void setMakeVisibleAtBeginning(boolean b) {
		this.makeVisibleAtBeginning = b;
	}
	public void setMakeFullyTransparentAtBeginning(boolean b) {
		this.makeFullyTransparentAtBeginning = b;
	}
	public void setMakeNonTransparentAtBeginning(boolean b) {
		this.makeNonTransparentAtBeginning = b;
	}
	public void setMakeInvisibleAtTheEnd(boolean b) {
		this.makeInvisibleAtTheEnd = b;
	}
	public void setMakeVisibleAtTheEnd(boolean b) {
		this.makeVisibleAtTheEnd = b;
	}
}
