/*
 * Scales the actor linearly from 1 to targetScale, set through setTargetScale; begin does nothing.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionExpandTo extends TemporalAction {

	float targetScale;

	@Override
	protected void begin() {
	}

	@Override
	protected void update(float percent) {
		// With a target of 2, percent 0.5 gives 1+1*0.5 = 1.5.
		actor.setScale(1 + (targetScale - 1) * percent);
	}

	public void setTargetScale(float targetScale) {
		this.targetScale = targetScale;
	}

}
