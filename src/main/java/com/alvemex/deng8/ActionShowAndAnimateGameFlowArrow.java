/*
 * Triggers P.showAndAnimateGameFlowArrow once when the action begins; update does nothing during
 * its duration.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionShowAndAnimateGameFlowArrow extends TemporalAction {

    @Override
    protected void begin() {
        P.showAndAnimateGameFlowArrow();
    }

    @Override
    protected void update(float percentComplete) {
    }
}
