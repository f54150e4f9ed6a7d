/*
 * Calls P.showHandScores once, when the action first runs; the empty update adds nothing.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionShowHandScores extends TemporalAction {

    @Override
    protected void begin() {
        P.showHandScores();
    }

    @Override
    protected void update(float percentComplete) {
    }
}
