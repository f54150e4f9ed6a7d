/*
 * Hides the actor once, when the action begins; update does nothing.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionMakeInvisible extends TemporalAction {

	@Override
	protected void begin() {
		actor.setVisible(false);
	}

	@Override
	protected void update(float percent) {
	}

}
