/*
 * Calls P.startNewHand once when the action begins; update is empty, adding nothing.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionStartNewHand extends TemporalAction {

    @Override
    protected void begin() {
        P.startNewHand();
    }

    @Override
    protected void update(float percentComplete) {
    }
}
