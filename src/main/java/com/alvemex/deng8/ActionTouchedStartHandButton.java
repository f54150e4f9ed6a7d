/*
 * When the action starts, calls P.touchedStartHandButton once; the empty update does nothing after
 * that.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionTouchedStartHandButton extends TemporalAction {

    @Override
    protected void begin() {
        P.touchedStartHandButton();
    }

    @Override
    protected void update(float percentComplete) {
    }
}
