package com.selvirel.video.api.task.hour;

/**
 * Receives the ticks of a reward countdown and its end.
 */
public interface HourTaskCountDownListener {

    void onTick(long millisUntilFinished);

    void onFinish();
}
