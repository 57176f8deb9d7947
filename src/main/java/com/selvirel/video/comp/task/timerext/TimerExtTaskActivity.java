/*
 * Starts the shared timer task when the page is built, then refreshes the state text once a second
 * until the task manager reports the task finished.
 */
package com.selvirel.video.comp.task.timerext;

import android.widget.TextView;

import com.selvirel.video.qkdbase.activity.BaseActivity;
import com.yx.hanhan.lqhb.R;

/**
 * Shows the timer-extension task: starts it and shows the seconds left or that it is finished.
 */
public class TimerExtTaskActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_timer_ext_task;
    }

    @Override
    protected void initView() {
        // start leaves a run already in progress alone, so reopening the page keeps the earlier
        // start time.
        TimerExtTaskManager.getInstance().start();
        findViewById(R.id.timer_ext_back).setOnClickListener(v -> finish());
        showState();
    }

    private void showState() {
        TextView state = findViewById(R.id.timer_ext_state);
        TimerExtTaskManager manager = TimerExtTaskManager.getInstance();
        if (manager.isFinished()) {
            state.setText("任务已完成");
        } else {
            state.setText("再浏览" + manager.getRemainingSeconds() + "秒即可完成任务");
            // Reposts itself each second; the loop ends only once isFinished returns true.
            mHandler.postDelayed(this::showState, 1000);
        }
    }
}
