/*
 * One button of the menu row, showing an icon, a title and an optional countdown; its click and
 * countdown behavior depend on the menu's ad type. setData picks the behavior, and for the super
 * coin, hour task and red rain types it registers a listener with the task or red rain API reached
 * through ComponentManager; release removes those listeners again. Listener callbacks update views
 * only while the fragment given to setFragment is added and attached, so setFragment should come
 * before setData. Exposure is reported once per setData for known types, and clicks are reported
 * with the same from code.
 */
package com.selvirel.video.comp.reg.widgets;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.router.RouterUtil;
import com.selvirel.api.redrain.IRedRainApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.event.LocalEvent;
import com.selvirel.sdk.user.model.AdMenu;
import com.selvirel.sdk.user.model.HourTask;
import com.selvirel.share.util.MsgUtilsWrapper;
import com.selvirel.util.DateAndTimeUtils;
import com.selvirel.util.LoadImageUtil;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.callback.SuperCoinListener;
import com.selvirel.video.api.task.callback.SuperCoinTaskActionListener;
import com.selvirel.video.api.task.coindialog.CoinDialogFrom;
import com.selvirel.video.api.task.hour.HourTaskCountDownListener;
import com.selvirel.video.common.widget.RedRainActionListener;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.qkdbase.ad.coin.CoinDialogManager;
import com.selvirel.video.qkdbase.ad.coin.CoinDialogUtil;
import com.selvirel.video.qkdbase.ad.coin.OnCoinListener;
import com.yx.hanhan.lqhb.R;

import org.greenrobot.eventbus.EventBus;

import statistic.report.ReportUtil;

public class LeRegMenuItem extends RelativeLayout {

    private SimpleDraweeView iconView;
    private TextView countdownView;
    private TextView tipsView;
    /**
     * Read once when the view is built, so later changes to the AB setting do not affect this
     * item.
     */
    private boolean redRainEnabled;
    private HourTaskCountDownListener countDownListener;
    private RedRainActionListener redRainListener;
    private SuperCoinTaskActionListener taskListener;
    private Fragment fragment;
    /**
     * Set by setData from the ad type, where types 0 to 4 map to "1" to "5", and sent with every
     * exposure and click report.
     */
    private String reportFrom;
    /**
     * Only the normal type sets it, so the other types report a null url.
     */
    private String jumpUrl = null;

    public LeRegMenuItem(Context context) {
        this(context, null);
    }

    public LeRegMenuItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public LeRegMenuItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.sl, this, true);
        iconView = findViewById(R.id.adc);
        countdownView = findViewById(R.id.awk);
        tipsView = findViewById(R.id.b4r);
        redRainEnabled = AbTestManager.getInstance().isRedRainEnabled();
    }

    /**
     * 释放资源
     */
    public void release() {
        // A listener is removed only if its bind method ran. The red rain and super coin APIs take
        // the listener's toString as the removal key.
        if (countDownListener != null) {
            ComponentManager.getInstance().getApi(ITaskApi.class).removeHourTaskCountDownListener(countDownListener);
        }
        if (redRainListener != null) {
            ComponentManager.getInstance().getApi(IRedRainApi.class).removeRedRainListener(redRainListener.toString());
        }
        if (taskListener != null) {
            ComponentManager.getInstance().getApi(ITaskApi.class).unregisterSuperCoinTaskActionListener(taskListener.toString());
        }
    }

    public void refreshSuperCoinTask() {
        // Only an item bound to a super coin task asks for a refresh, and several such items each
        // trigger one.
        if (taskListener != null) {
            ComponentManager.getInstance().getApi(ITaskApi.class).refreshSuperCoinTask();
        }
    }

    public void refreshRedRain() {
        // Asks for a refresh whenever red rain is enabled, even if this item did not bind red
        // rain.
        if (redRainEnabled) {
            ComponentManager.getInstance().getApi(IRedRainApi.class).refreshRedRain();
        }
    }

    /**
     * Title and icon are set for every type; the ad type then selects the click and countdown
     * behavior. For example, type 2 gives from "3" and the hour task countdown.
     */
    public void setData(AdMenu data) {
        setTips(data.getName());
        setIcon(data.getIcon());
        switch (data.getAdType()) {
            case 0:
                reportFrom = "1";
                jumpUrl = data.getJumpUrl();
                setNormal(data);
                break;
            case 1:
                reportFrom = "2";
                bindSuperCoin();
                break;
            case 2:
                reportFrom = "3";
                bindHourTask();
                break;
            case 3:
                reportFrom = "4";
                bindRedRain();
                break;
            case 4:
                reportFrom = "5";
                bindRedPacketClick();
                break;
            // Unknown types return before the exposure report and get no click handler.
            default:
                return;
        }
        // 曝光上报
        ReportUtil.newReport(2114)
                .put("type", "5")
                .put("action", "0")
                .put("from", reportFrom)
                .put("url", jumpUrl)
                .report();
    }

    /**
     * Each click first passes the fast double click guard and then opens the menu's jump URL. The
     * context is cast to Activity, so the item must be created with an activity context.
     */
    public void setNormal(AdMenu data) {
        setOnClickListener(v -> {
            if (ClickUtil.isFastDoubleClick()) return;
            RouterUtil.openSpecifiedPage((Activity) getContext(), Uri.parse(data.getJumpUrl()), 4);
            // 点击上报
            ReportUtil.newReport(2114)
                    .put("type", "5")
                    .put("action", "1")
                    .put("from", reportFrom)
                    .put("url", jumpUrl)
                    .report();
        });
    }

    public void setIcon(String url) {
        LoadImageUtil.loadImage(iconView, url);
    }

    public void setTips(String tips) {
        tipsView.setText(tips);
    }

    public void setCountdown(String text) {
        countdownView.setVisibility(VISIBLE);
        countdownView.setText(text);
    }

    /**
     * Registers the listener and then asks for a refresh so the API reports the current task
     * state. The click handler is installed only when the task reports ready and the fragment is
     * still valid.
     */
    public void bindSuperCoin() {
        taskListener = new SuperCoinTaskActionListener() {
            @Override
            public void onSuperCoinTaskReady(SuperCoinListener l) {
                if (isFragmentInvalid()) {
                    return;
                }
                LeRegMenuItem.this.setOnClickListener(v -> {
                    if (ClickUtil.isFastDoubleClick()) return;
                    if (l != null) {
                        l.onSuperCoinClick();
                    }
                    // 点击上报
                    ReportUtil.newReport(2114)
                            .put("type", "5")
                            .put("action", "1")
                            .put("from", reportFrom)
                            .report();
                });
            }

            @Override
            public void onSuperCoinTaskStatusChanged(String key, String text) {
                if (countdownView == null || isFragmentInvalid()) {
                    return;
                }
                // The fixed ready text hides the countdown; any other text is shown in it.
                if (TextUtils.equals(text, "立即领取")) {
                    countdownView.setVisibility(GONE);
                } else {
                    countdownView.setVisibility(VISIBLE);
                    countdownView.setText(text);
                }
            }

            // A dismissal leaves the button and its countdown unchanged.
            @Override
            public void onSuperCoinTaskDismiss() {

            }
        };
        ComponentManager.getInstance().getApi(ITaskApi.class).registerSuperCoinTaskActionListener(taskListener);
        ComponentManager.getInstance().getApi(ITaskApi.class).refreshSuperCoinTask();
    }

    /**
     * The countdown shows the remaining time on each tick and hides when it finishes. A click
     * checks the hour task before it opens a coin dialog.
     */
    public void bindHourTask() {
        // 倒计时
        countDownListener = new HourTaskCountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                if (countdownView == null || isFragmentInvalid()) {
                    return;
                }
                countdownView.setVisibility(VISIBLE);
                countdownView.setText(DateAndTimeUtils.getInstance().formatCountDown(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                if (countdownView == null || isFragmentInvalid()) {
                    return;
                }
                countdownView.setVisibility(GONE);
            }
        };
        ComponentManager.getInstance().getApi(ITaskApi.class).addHourTaskCountDownListener(countDownListener);
        // 点击
        setOnClickListener(v -> {
            // The missing, finished and not-yet-due cases each show a toast and stop. These checks
            // run before the double click guard, so repeated taps repeat the toast.
            HourTask task = ComponentManager.getInstance().getApi(ITaskApi.class).getHourTask();
            if (task == null) {
                MsgUtilsWrapper.showToast(getContext(), "没有可以领取的奖励");
                return;
            }
            if (task.isFinished()) {
                MsgUtilsWrapper.showToast(getContext(), "任务已经结束");
                return;
            }
            boolean timeReach = ComponentManager.getInstance().getApi(ITaskApi.class).canReceiveHourTask();
            if (!timeReach) {
                MsgUtilsWrapper.showToast(getContext(), "未到领取时间");
                return;
            }
            if (ClickUtil.isFastDoubleClick()) return;
            // 点击上报
            ReportUtil.newReport(2114)
                    .put("type", "5")
                    .put("action", "1")
                    .put("from", reportFrom)
                    .report();
            // The dialog type comes from the task's award type and is kept final so the result
            // listener can read it.
            final CoinDialogManager.Type type = CoinDialogUtil.resolveDialogType(task.getAwardType(), CoinDialogFrom.TASK_HOUR);
            CoinDialogManager manager = new CoinDialogManager.Builder()
                    .setActivity((Activity) getContext())
                    .setType(type)
                    .setFrom(CoinDialogFrom.TASK_HOUR)
                    .taskId(String.valueOf(task.getTaskId()))
                    .extraCoin(task.getAwardExtraCoin())
                    .extraText(task.getAwardExtraTxt())
                    .coin(task.getCoin())
                    .coupon(task.isCoupon())
                    .extraCoupon(task.isExtraCoupon())
                    .awardDesc(CoinDialogUtil.buildCongratsSpan(task.getCoin(), task.isCoupon()))
                    .build();
            manager.setOnCoinListener(new OnCoinListener() {
                @Override
                public void onResult(CoinDialogManager.Result result) {
                    // The hour task is refreshed after a reward ad closes successfully, or after
                    // the front dialog closes when the type is COIN; other results change nothing.
                    switch (result) {
                        case FRONT_DIALOG_CLOSE:
                            if (type == CoinDialogManager.Type.COIN) {
                                ComponentManager.getInstance().getApi(ITaskApi.class).refreshHourTask();
                            }
                            break;
                        case REWARD_AD_SUCCESS_CLOSE:
                            ComponentManager.getInstance().getApi(ITaskApi.class).refreshHourTask();
                            break;
                    }
                }
            });
            manager.show();
        });
    }

    public void bindRedRain() {
        // Only the click and tips callbacks affect this item; visibility and cover requests are
        // ignored.
        redRainListener = new RedRainActionListener() {
            @Override
            public void setViewVisibility(int visibility) {

            }

            @Override
            public void setViewOnClickListener(View.OnClickListener l) {
                if (isFragmentInvalid()) {
                    return;
                }
                // The click is reported before the red rain API's own listener runs.
                LeRegMenuItem.this.setOnClickListener(v -> {
                    if (ClickUtil.isFastDoubleClick()) return;
                    // 点击上报
                    ReportUtil.newReport(2114)
                            .put("type", "5")
                            .put("action", "1")
                            .put("from", reportFrom)
                            .report();
                    if (l != null) {
                        l.onClick(v);
                    }
                });
            }

            @Override
            public void setCover(String cover) {

            }

            @Override
            public void setTips(String text) {
                if (countdownView == null || isFragmentInvalid()) {
                    return;
                }
                // The fixed red rain title hides the countdown; any other text is shown in it.
                if (TextUtils.equals(text, "红包雨")) {
                    countdownView.setVisibility(GONE);
                } else {
                    countdownView.setVisibility(VISIBLE);
                    countdownView.setText(text);
                }
            }
        };
        // Installed through a setter, while release removes it by its toString key.
        ComponentManager.getInstance().getApi(IRedRainApi.class).setActionListener(redRainListener);
    }

    /**
     * Posts a type 15 LocalEvent on the default EventBus. This click has no double click guard and
     * no click report.
     */
    public void bindRedPacketClick() {
        setOnClickListener(v -> {
            EventBus.getDefault().post(new LocalEvent().type(15));
        });
    }

    public boolean isFragmentInvalid() {
        // This is true when no fragment was set or the fragment is detached or no longer added
        // (removed or destroyed). Listeners skip view updates then.
        if (fragment == null) {
            return true;
        }
        return fragment.isDetached() || !fragment.isAdded();
    }

    /**
     * fragment 可见状态变更
     *
     * @param visible true:可见
     */
    public void onVisibilityChanged(boolean visible) {
        // Only the change to invisible triggers refreshes: of red rain when it is enabled and
        // bound, and of a bound super coin task. Becoming visible does nothing.
        if (!visible) {
            if (redRainEnabled && redRainListener != null) {
                ComponentManager.getInstance().getApi(IRedRainApi.class).refreshRedRain();
            }
            if (taskListener != null) {
                ComponentManager.getInstance().getApi(ITaskApi.class).refreshSuperCoinTask();
            }
        }
    }

    /**
     * Without a fragment, isFragmentInvalid returns true and every listener callback skips its
     * view update.
     */
    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
