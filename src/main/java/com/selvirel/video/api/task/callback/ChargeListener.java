package com.selvirel.video.api.task.callback;

/**
 * Receives the charging state and the charge task's progress each time the battery broadcast arrives.
 */
public interface ChargeListener {

    void onCharge(boolean charging, int batteryLevel, int batteryScale, int batteryHealth, boolean isCharging,
                  boolean batteryCharging, int chargeType, long seconds, long hours);
}
