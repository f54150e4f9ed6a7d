/*
 * Runs P.replayLastFinishedHand once when the action begins; the empty update means nothing
 * happens afterwards.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionReplayLastFinishedHand extends TemporalAction {

    @Override
    protected void begin() {
        P.replayLastFinishedHand();
    }

    @Override
    protected void update(float percentComplete) {
    }
}
