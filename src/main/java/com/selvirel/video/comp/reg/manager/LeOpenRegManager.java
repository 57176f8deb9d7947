/*
 * Runs the red packet opening flow. startOpenRegWithTime stores the type, start time, listener and
 * dialog flag, then shows an opening dialog whose open button plays a reward ad. When the ad
 * closes with a reward, either a second dialog is shown or an open request is sent through
 * RpgNotifyUtil. An EVENT_OPEN_REG RegEvent, handled on the main thread, opens the success page or
 * shows a failure toast, then clears the stored state with reset. One instance is shared through
 * getInstance, and it subscribes to EventBus when built.
 */
package com.selvirel.video.comp.reg.manager;

import android.app.Activity;

import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.router.Router;
import com.selvirel.util.DLog;
import com.selvirel.api.ad.IAdQkdApi;
import com.selvirel.api.ad.constants.AdPlot;
import com.selvirel.api.ad.listener.OnRewardAdListener;
import com.selvirel.api.reg.constants.RegType;
import com.selvirel.api.reg.listener.OnOpenRegListener;
import com.selvirel.sdk.reg.RegEvent;
import com.selvirel.sdk.reg.model.RegOpenModel;
import com.selvirel.share.util.MsgUtilsWrapper;
import com.selvirel.util.ContextUtil;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.views.dialog.RegEnvOpenDialog;
import com.selvirel.video.qkdbase.util.RpgNotifyUtil;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;
import com.yx.hanhan.lqhb.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistic.report.ReportUtil;

public class LeOpenRegManager {

    private static final String TAG = "LeOpenReg";
    /**
     * Start time passed to the success page; zero after reset.
     */
    private long startTime;
    private RegType regType;

    private OnOpenRegListener openListener;

    /**
     * When true, a rewarded ad leads to the type dialog instead of sending the open request.
     */
    private boolean needTypeDialog;

    private static class Holder {
        private static final LeOpenRegManager INSTANCE = new LeOpenRegManager();
    }

    /**
     * Subscribes this instance to the default EventBus so onEventMainThread receives RegEvent.
     */
    public LeOpenRegManager() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    public static LeOpenRegManager getInstance() {
        return Holder.INSTANCE;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RegEvent event) {
        // Only EVENT_OPEN_REG is handled; other event types are ignored.
        switch (event.type) {
            case RpgNotifyUtil.EVENT_OPEN_REG:
                // When ClickUtil reports a repeat, the method returns before reset, so the stored
                // state is kept.
                if (ClickUtil.isFastDoubleClick(-32190)) {
                    return;
                }
                // Success needs both the flag and a RegOpenModel payload; anything else shows the
                // failure toast.
                if (event.success && (event.data instanceof RegOpenModel)) {
                    RegOpenModel model = (RegOpenModel) event.data;
                    // A missing type is shown as "手气红包", the same as TYPE_SHOUQI.
                    String typeName = regType == null || regType == RegType.TYPE_SHOUQI ? "手气红包" : "幸运红包";

                    DLog.d(TAG," success， show success page");
                    Router.build("qkan://app/le_red_packet_received_success")
                            .with("extra_args", model)
                            .with("extra_reg_type_name", typeName)
                            .with("extra_reg_time", startTime)
                            .go(ContextUtil.getContext());
                    // The listener is called after routing, and reset below clears it, so it hears
                    // only one result.
                    if (openListener != null) {
                        openListener.onRegOpened(regType);
                    }

                } else {
                    MsgUtilsWrapper.showToast("领红包失败了,请稍后重试~");
                }
                reset();
                break;
        }
    }

    public void startOpenReg(Activity activity, RegType regType, boolean needTypeDialog, OnOpenRegListener listener) {
        // Uses the current time as the start time.
        startOpenRegWithTime(activity, regType, System.currentTimeMillis(), needTypeDialog, listener);
    }

    public void startOpenRegWithTime(Activity activity, RegType regType, long time, boolean needTypeDialog, OnOpenRegListener listener) {
        // Each call replaces the state of any earlier flow, including its listener.
        this.openListener = listener;
        this.regType = regType;
        this.needTypeDialog = needTypeDialog;
        this.startTime = time;

        RegEnvOpenDialog dialog = new RegEnvOpenDialog(activity);
        // The reward ad is shown only from this dialog's open button.
        dialog.setOpenListener(v-> {
            DLog.d(TAG, "show reward Ad");
            showRewardAd(activity);
        });

        dialog.setBannerResource(R.drawable.a_7);
        dialog.setTitleText("红包福利官");
        dialog.setDescText("恭喜发财，大吉大利");
        dialog.setType(RegEnvOpenDialog.TYPE_SHAKE);
        DialogManager.showDialog(activity, dialog);
        ReportUtil.newReport(2114)
                .put("type","8")
                .put("action","0")
                .report();
        DLog.d(TAG, "show open dialog");
    }

    private void showRewardAd(Activity activity) {
        ComponentManager.getInstance().getApi(IAdQkdApi.class).showRewardAd(activity, AdPlot.REWARD_RPG, new OnRewardAdListener() {
            @Override
            public void onAdShow() {

            }

            @Override
            public void onAdClick() {

            }

            @Override
            public void onReward() {

            }

            @Override
            public void onVideoComplete() {

            }

            @Override
            public void onAdClose(boolean reward) {
                // Only a close with a reward goes on. A close without a reward, a load error and a
                // video error all show the same failure toast.
                if (reward) {
                    if (needTypeDialog) {
                        showRegTypeDialog(activity);
                    } else {
                        DLog.d(TAG, "reward ad success， send open~");
                        ReportUtil.newReport(2114)
                                .put("type","9")
                                .report();
                        RpgNotifyUtil.getInstance().sendOpenReg(null, 0);
                    }
                } else {
                    showError();
                }
            }

            @Override
            public void onAdLoadError() {
                showError();
            }

            @Override
            public void onAdVideoError() {
                showError();
            }

            private void showError() {
                MsgUtilsWrapper.showToast("领红包失败了,请稍后重试~");
            }
        });
    }

    /**
     * Shows the banner and the fixed text "手太慢，红包被抢完了", with the dialog type TYPE_HIDE_CLOSE; no
     * open request is sent on this path. The title is left unset when regType is null, and the
     * default name covers any type the switch does not list.
     */
    private void showRegTypeDialog(Activity activity) {
        RegEnvOpenDialog dialog = new RegEnvOpenDialog(activity);

        dialog.setBannerResource(R.drawable.a_7);
        if (regType != null) {
            String name = "手气红包";
            switch (regType) {
                case TYPE_SHOUQI:
                    name = "手气红包";
                    break;
                case TYPE_XINGYUN:
                    name = "幸运红包";
                    break;
            }
            dialog.setTitleText(name);
        }
        dialog.setDescText("手太慢，红包被抢完了");
        dialog.setType(RegEnvOpenDialog.TYPE_HIDE_CLOSE);
        DialogManager.showDialog(activity, dialog);
    }

    /**
     * Clears all flow state; it runs after each handled open result.
     */
    public void reset() {
        startTime = 0L;
        needTypeDialog = false;
        regType = null;
        openListener = null;
    }
}
