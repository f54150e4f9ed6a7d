/*
 * When the action starts, calls P.prepareAndShowYummedCards_and_hideCurPCDDispCircle exactly once;
 * the empty update adds nothing after that.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionPrepAndShowYummedCardsAndHideCurPCDDisp extends TemporalAction {

    @Override
    protected void begin() {
        P.prepareAndShowYummedCards_and_hideCurPCDDispCircle();
    }

    @Override
    protected void update(float percentComplete) {
    }
}
