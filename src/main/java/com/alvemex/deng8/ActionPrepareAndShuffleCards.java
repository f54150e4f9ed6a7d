/*
 * Runs P.prepareAndShuffleCards once at the start of the action, at its place in an action
 * sequence; update is empty.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionPrepareAndShuffleCards extends TemporalAction {

    @Override
    protected void begin() {
        P.prepareAndShuffleCards();
    }

    @Override
    protected void update(float percentComplete) {
    }
}
