package com.norvarel.bridge.function.stepcounter;

import android.content.Context;

/**
 * Stand-in for the step counter: this host has no step sensor, so it reports none.
 */
public class StepCounterManger {

    private static class Holder {
        static final StepCounterManger INSTANCE = new StepCounterManger();
    }

    public static StepCounterManger getInstance(Context appContext) {
        return Holder.INSTANCE;
    }

    /**
     * The number of step-counter sensors: 0.
     */
    public int getCountSensor() {
        return 0;
    }
}
