/*
 * Connects the tween engine to scene2d actors. The engine calls getValues to read the starting
 * numbers and setValues on each step to write the tweened ones. The count that getValues returns
 * tells the engine how many array slots are in use.
 */
package SellaNia;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Tween types: 0 the y position, 1 the colour's r, g, b (alpha kept), 2 the alpha.
 */
public class ActorAccessor implements TweenAccessor<Actor> {

	@Override
	public int getValues(Actor target, int tweenType, float[] returnValues) {
		Color c = target.getColor();
		switch (tweenType) {
		case 0:
			returnValues[0] = target.getY();
			return 1;
		case 1:
			returnValues[0] = c.r;
			returnValues[1] = c.g;
			returnValues[2] = c.b;
			return 3;
		case 2:
			returnValues[0] = c.a;
			return 1;
		default:
			// Unknown tween types report -1, and setValues leaves the actor untouched for them.
			return -1;
		}
	}

	@Override
	public void setValues(Actor target, int tweenType, float[] newValues) {
		Color c = target.getColor();
		switch (tweenType) {
		case 0:
			target.setY(newValues[0]);
			break;
		case 1:
			target.setColor(newValues[0], newValues[1], newValues[2], c.a);
			break;
		case 2:
			target.setColor(c.r, c.g, c.b, newValues[0]);
			break;
		}
	}
}
