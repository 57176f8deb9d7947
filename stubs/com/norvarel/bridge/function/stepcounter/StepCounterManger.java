package com.norvarel.bridge.function.stepcounter;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import com.selvirel.util.ContextUtil;

/**
 * Stand-in for the step counter: reads the device's step-counter sensors from the SensorManager.
 */
public class StepCounterManger {

    private static class Holder {
        static final StepCounterManger INSTANCE = new StepCounterManger();
    }

    public static StepCounterManger getInstance(Context appContext) {
        return Holder.INSTANCE;
    }

    /**
     * The number of step-counter sensors the device has.
     */
    public int getCountSensor() {
        SensorManager manager = (SensorManager) ContextUtil.getContext().getSystemService(Context.SENSOR_SERVICE);
        return manager.getSensorList(Sensor.TYPE_STEP_COUNTER).size();
    }
}
