/*
 * Lets the tween engine fade a Sprite: getValues reads its one alpha value and setValues writes it
 * back, while any other tween type is refused with -1 or ignored.
 */
package SellaNia;

import aurelienribon.tweenengine.TweenAccessor;

import com.badlogic.gdx.graphics.g2d.Sprite;

/**
 * Tween type 0: the sprite's alpha.
 */
public class SpriteAccessor implements TweenAccessor<Sprite> {

	@Override
	public int getValues(Sprite target, int tweenType, float[] returnValues) {
		if (tweenType != 0) return -1;
		returnValues[0] = target.getColor().a;
		return 1;
	}

	@Override
	public void setValues(Sprite target, int tweenType, float[] newValues) {
		if (tweenType == 0) target.setAlpha(newValues[0]);
	}
}
