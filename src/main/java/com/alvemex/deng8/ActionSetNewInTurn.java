/*
 * Calls P.setNewInTurn once when the action begins; update does nothing afterwards.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionSetNewInTurn extends TemporalAction {

    @Override
    protected void begin() {
        P.setNewInTurn();
    }

    @Override
    protected void update(float percentComplete) {
    }
}
