/*
 * Calls CardGar.moveHandStarterPuck once, when the action first runs in its sequence; update does
 * nothing.
 */
package com.alvemex.deng8;

import ValbeRel.CardGar;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class ActionMoveHandStarterPuck extends TemporalAction {

    @Override
    protected void begin() {
        CardGar.moveHandStarterPuck();
    }

    @Override
    protected void update(float percentComplete) {
    }
}
