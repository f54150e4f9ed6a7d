/*
 * Calls P.forcePlayTurn once with the stored station number when the action starts; update adds
 * nothing.
 */
package com.alvemex.deng8;

import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.alvemex.deng8.screens.P;

public class ActionForcePlayTurn extends TemporalAction {
    int stationNum;

    @Override
    protected void begin() {
        P.forcePlayTurn(stationNum);
    }

    @Override
    protected void update(float percentComplete) {
    }

    /**
     * Must be set before the action runs; otherwise begin passes the default of 0.
     */
    public void setStationNum(int stationNum) {
        this.stationNum = stationNum;
    }

}
