package com.selvirel.video.qkdbase.manager.coin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseIntArray;

import com.selvirel.sdk.QkdApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.user.model.CoinAddResponse;
import com.selvirel.sdk.user.model.CoinTasksModel;
import com.selvirel.sdk.user.service.UserService;
import com.selvirel.util.ContextUtil;
import com.selvirel.video.api.task.callback.ChargeListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Tracks the charging-earn task from the battery broadcast: while the phone charges, the time on the
 * charger climbs through the stages of the charge config (from the cold-start config), each stage
 * worth its coins, claimed at the backend once reached. Every broadcast is handed to the
 * ChargeListeners.
 */
public class ChargeTaskManager {

    private final List<ChargeListener> listeners = new ArrayList<>();
    private long chargeStartTime;
    private int paidStage;
    private boolean charging;
    private boolean started;
    private int batteryLevel;
    private int chargeType;

    private final BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            onBatteryChanged(intent);
        }
    };

    public ChargeTaskManager() {
        Intent sticky = ContextUtil.getContext().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (sticky != null) {
            onBatteryChanged(sticky);
        }
    }

    /**
     * Reads the battery intent, starts or stops the charge clock and tells the listeners.
     */
    void onBatteryChanged(Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        int plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        int health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_UNKNOWN);
        boolean batteryCharging = status == BatteryManager.BATTERY_STATUS_CHARGING;
        boolean nowCharging = plugged != 0 || batteryCharging || status == BatteryManager.BATTERY_STATUS_FULL;
        batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        if (nowCharging && !charging) {
            chargeStartTime = SystemClock.elapsedRealtime();
            paidStage = 0;
        } else if (!nowCharging) {
            chargeStartTime = 0;
        }
        charging = nowCharging;
        claimReachedStages();
        long seconds = getChargeTime();
        for (ChargeListener listener : new ArrayList<>(listeners)) {
            listener.onCharge(charging, batteryLevel, scale, health, charging, batteryCharging, chargeType, seconds, seconds / 3600);
        }
    }

    /**
     * Claims at the backend the coins of each stage reached and not yet paid in this charge; a paid
     * claim fetches the member's task info again, so the balance shows the coins.
     */
    private void claimReachedStages() {
        while (isChargeTaskEnabled() && paidStage < getChargeStage()) {
            paidStage++;
            UserService.requestChargeCoin(paidStage).enqueue(new Callback<CoinAddResponse>() {
                @Override
                public void onResponse(Call<CoinAddResponse> call, Response<CoinAddResponse> response) {
                    if (response.body() != null && response.body().success()) {
                        QkdApi.getInstance().requestUserTaskInfo();
                    }
                }

                @Override
                public void onFailure(Call<CoinAddResponse> call, Throwable t) {
                }
            });
        }
    }

    /**
     * Seconds on the charger since charging began, 0 while unplugged.
     */
    public long getChargeTime() {
        return chargeStartTime == 0 ? 0 : (SystemClock.elapsedRealtime() - chargeStartTime) / 1000;
    }

    private static SparseIntArray stages() {
        return parseChargeConfig(AbTestManager.getInstance().getChargeConfig());
    }

    /**
     * Number of stages reached.
     */
    public int getChargeStage() {
        long minutes = getChargeTime() / 60;
        SparseIntArray stages = stages();
        int stage = 0;
        for (int i = 0; i < stages.size(); i++) {
            if (minutes >= stages.keyAt(i)) {
                stage = i + 1;
            }
        }
        return stage;
    }

    /**
     * Coins of the last stage reached, 0 before the first.
     */
    public int getChargeCoin() {
        int stage = getChargeStage();
        return stage == 0 ? 0 : stages().valueAt(stage - 1);
    }

    public int getChargeLevel() {
        return batteryLevel;
    }

    /**
     * The member's charge-task state: 3 earning without charging, 4 waiting for inspection before
     * earnings start, else plain charging.
     */
    public int getChargeType() {
        return chargeType;
    }

    /**
     * Takes the member's charge-task state from their task info.
     */
    public void update(CoinTasksModel model) {
        chargeType = model == null ? 0 : model.getChargeType();
    }

    public void startChargeTask() {
        started = true;
    }

    public boolean isChargeTaskEnabled() {
        return AbTestManager.getInstance().isChargeTaskEnabled();
    }

    public boolean isChargeTaskAvailable() {
        return charging;
    }

    public boolean isChargeTaskCompleted() {
        return started && getChargeStage() == stages().size();
    }

    public void addChargeListener(ChargeListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeChargeListener(ChargeListener listener) {
        listeners.remove(listener);
    }

    /**
     * Parses "minutes:coins,minutes:coins" into minutes → coins; malformed pairs are skipped.
     */
    public static SparseIntArray parseChargeConfig(String source) {
        SparseIntArray result = new SparseIntArray();
        if (TextUtils.isEmpty(source)) {
            return result;
        }
        for (String pair : source.split(",")) {
            String[] parts = pair.trim().split(":");
            if (parts.length == 2) {
                try {
                    result.put(Integer.parseInt(parts[0].trim()), Integer.parseInt(parts[1].trim()));
                } catch (NumberFormatException ignored) {
                }
            }
        }
        return result;
    }
}
