/*
 * Shows the charge state on one text view, read through ITaskApi from ComponentManager. The view
 * is redrawn on start, on each charge-listener callback and after the start button. The listener
 * is registered in initView and removed in onDestroy, so updates stop with the page.
 */
package com.selvirel.video.comp.task.charge;

import android.widget.TextView;

import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.callback.ChargeListener;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.qkdbase.activity.BaseActivity;
import com.yx.hanhan.lqhb.R;

/**
 * The charging-earn page (route qkan://app/charge_task): battery level, time on the charger and the
 * coins of the stage reached, updated by each battery broadcast. The button starts the task.
 */
public class ChargeTaskActivity extends BaseActivity {

    private TextView stateView;

    /**
     * All listener arguments are ignored and each update rereads the state from ITaskApi; the
     * final field keeps the instance added in initView the same one removed in onDestroy.
     */
    private final ChargeListener chargeListener = (charging, batteryLevel, batteryScale, batteryHealth, isCharging,
                                                   batteryCharging, chargeType, seconds, hours) -> showState();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_charge_task;
    }

    @Override
    protected void initView() {
        stateView = findViewById(R.id.charge_task_state);
        findViewById(R.id.charge_task_back).setOnClickListener(v -> finish());
        findViewById(R.id.charge_task_start).setOnClickListener(v -> {
            ComponentManager.getInstance().getApi(ITaskApi.class).startChargeTask();
            // Shows the new state at once instead of waiting for the next battery broadcast.
            showState();
        });
        ComponentManager.getInstance().getApi(ITaskApi.class).addChargeListener(chargeListener);
        showState();
    }

    private void showState() {
        ITaskApi api = ComponentManager.getInstance().getApi(ITaskApi.class);
        // Charge time is divided by 60 with integer division, e.g. 125 gives 2 minutes; %% prints
        // a literal percent sign.
        stateView.setText(String.format("电量%d%%\n%s\n已充电%d分钟，可得%d金币",
                api.getChargeLevel(),
                api.isChargeTaskAvailable() ? "充电赚钱中" : "插上充电器开始赚钱",
                api.getChargeTime() / 60, api.getChargeCoin()));
    }

    @Override
    protected void onDestroy() {
        // Unregistering here stops callbacks from writing to a destroyed page's view.
        ComponentManager.getInstance().getApi(ITaskApi.class).removeChargeListener(chargeListener);
        super.onDestroy();
    }
}
