/*
 * Shows the actor once, when the action begins; update does nothing.
 */
package MelmeRex;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionMakeVisible extends TemporalAction {

	@Override
	protected void begin() {
		actor.setVisible(true);
	}

	@Override
	protected void update(float percent) {
	}

}
