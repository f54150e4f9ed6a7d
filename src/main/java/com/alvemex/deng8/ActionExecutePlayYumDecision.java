/*
 * A scene2d action that passes its stored decision array and station number to
 * P.executePlayYumDecision when it first runs. update is empty, so that single call is its whole
 * effect.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionExecutePlayYumDecision extends TemporalAction {
    String[] decision_;
    int stationNum;

    @Override
    protected void begin() {
        P.executePlayYumDecision(decision_, stationNum);
    }

    @Override
    protected void update(float percentComplete) {
    }

    /**
     * Both setters must be called before the action starts, because begin reads the fields at that
     * moment.
     */
    public void setDecision_(String[] decision_) {
        this.decision_ = decision_;
    }

    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

}
