package com.selvirel.video.comp.withdraw.listener;

/**
 * Callback of TimerCountDownGeneralView: each second gives the remaining time as text, then the finish.
 */
public interface OnFinishCountCallBack {

    void onTick(String time);

    void onFinish();
}
