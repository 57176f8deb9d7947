/*
 * Built through its Builder, a manager shows one coin dialog or reward ad and reports each outcome
 * to an OnCoinListener. show() either goes straight to showRewardAd or builds a non-cancelable
 * dialog. The dialog's button, close control and optional countdown each dismiss it before
 * reporting or starting the ad. The backend claim in claimCoin starts on show for COIN, or on the
 * ad's reward otherwise. Its answer is joined with the ad close through the claiming, refusal and
 * heldResult fields: the close result waits for the claim and becomes REWARD_AD_FAILED if the
 * claim was refused.
 */
package com.selvirel.video.qkdbase.ad.coin;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selvirel.api.ad.IAdQkdApi;
import com.selvirel.api.ad.listener.OnRewardAdListener;
import com.selvirel.share.util.MsgUtilsWrapper;
import com.selvirel.sdk.user.model.CoinAddResponse;
import com.selvirel.sdk.user.service.UserService;
import com.selvirel.video.api.task.coindialog.CoinDialogFrom;
import com.selvirel.video.comp.base.ComponentManager;
import com.yx.hanhan.lqhb.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows a coin dialog for a source: a COIN dialog shows the reward and a button, a REWARD_AD or
 * COIN_REWARD_AD dialog runs a reward ad from its button. With only-reward-ad set, the ad runs at once
 * without a dialog. When a task id and coins are given, the coins are claimed from the backend (COIN:
 * on show; reward-ad types: once the ad rewards). Each outcome reaches the OnCoinListener as a Result.
 */
public class CoinDialogManager {

    public enum Type {
        COIN, REWARD_AD, COIN_REWARD_AD
    }

    public enum Result {
        ONLY_REWARD_AD_SUCCESS, REWARD_AD_FAILED, BTN_CLICK_BY_OTHER_TYPE, FRONT_DIALOG_CLOSE, BTN_CLICK_BY_COUNTDOWN,
        REWARD_AD_SUCCESS_CLOSE
    }

    private final Builder builder;
    /**
     * Runs the countdown; dismiss() clears it, so the countdown cannot fire after a button or
     * close click.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnCoinListener onCoinListener;
    private Dialog dialog;
    private TextView titleView;
    /**
     * True from the claim request until its answer; an ad close arriving meanwhile parks its
     * result in heldResult.
     */
    private boolean claiming;
    /**
     * Refusal text of the last answered claim, or null after an accepted one; a later ad close
     * then reports REWARD_AD_FAILED.
     */
    private String refusal;
    /**
     * Ad-close result waiting for the claim answer; onClaimAnswered reports it and clears it.
     */
    private Result heldResult;

    private CoinDialogManager(Builder builder) {
        this.builder = builder;
    }

    public void setOnCoinListener(OnCoinListener listener) {
        this.onCoinListener = listener;
    }

    /**
     * Shows the dialog, or runs the reward ad at once when only the ad is wanted. Nothing happens
     * without a live activity.
     */
    public void show() {
        Activity activity = builder.activity;
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only-ad mode builds no dialog, so the title, message, button and countdown settings go
        // unused.
        if (builder.onlyRewardAd) {
            showRewardAd();
            return;
        }
        dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_coin);
        dialog.setCancelable(false);
        titleView = dialog.findViewById(R.id.coin_dialog_title);
        TextView messageView = dialog.findViewById(R.id.coin_dialog_message);
        TextView buttonView = dialog.findViewById(R.id.coin_dialog_button);
        titleView.setText(builder.title != null ? builder.title
                : builder.awardDesc != null ? builder.awardDesc : CoinDialogUtil.buildCongratsSpan(builder.coin, builder.coupon));
        if (builder.message != null) {
            messageView.setText(builder.message);
        } else if (!TextUtils.isEmpty(builder.extraText)) {
            messageView.setText(builder.extraText);
        } else {
            messageView.setVisibility(View.GONE);
        }
        // REWARD_AD and COIN_REWARD_AD both turn the button into an ad starter and defer the claim
        // until the ad rewards.
        boolean adButton = builder.type != Type.COIN;
        buttonView.setText(!TextUtils.isEmpty(builder.buttonText) ? builder.buttonText : adButton ? "看视频领取" : "我知道了");
        buttonView.setOnClickListener(v -> {
            // Dismissing first also removes the pending countdown, so one dialog reports at most
            // one of button, close or countdown.
            dismiss();
            if (adButton) {
                showRewardAd();
            } else {
                notifyResult(Result.BTN_CLICK_BY_OTHER_TYPE);
            }
        });
        dialog.findViewById(R.id.coin_dialog_close).setOnClickListener(v -> {
            dismiss();
            notifyResult(Result.FRONT_DIALOG_CLOSE);
        });
        // A countdown of zero or less disables auto-close. For example, countdown 5 posts the
        // check 5000 ms later, and it acts only if the dialog is still showing.
        if (builder.countdown > 0) {
            handler.postDelayed(() -> {
                if (dialog != null && dialog.isShowing()) {
                    dismiss();
                    notifyResult(Result.BTN_CLICK_BY_COUNTDOWN);
                }
            }, builder.countdown * 1000L);
        }
        dialog.show();
        // The COIN claim starts after show, so a refusal can rewrite the title of the showing
        // dialog.
        if (!adButton) {
            claimCoin();
        }
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    /**
     * Clears every pending handler message, then hides the dialog if it is up; calling it twice
     * does nothing more.
     */
    private void dismiss() {
        handler.removeCallbacksAndMessages(null);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Runs the reward ad of the source's ad plot; a reward claims the coins, and the close reports
     * success or failure once the claim is answered: a refused claim reports REWARD_AD_FAILED.
     */
    private void showRewardAd() {
        ComponentManager.getInstance().getApi(IAdQkdApi.class).showRewardAd(builder.activity, CoinDialogUtil.mapToAdPlot(builder.from),
                new OnRewardAdListener() {
                    // Set on a load or video error so that a following close reports nothing more,
                    // the failure having been reported already.
                    private boolean failed;

                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdClick() {
                    }

                    @Override
                    public void onReward() {
                        // The claim starts on reward, not on close, so it may still be pending
                        // when onAdClose arrives.
                        claimCoin();
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onAdClose(boolean rewarded) {
                        if (failed) {
                            return;
                        }
                        // Not rewarded gives REWARD_AD_FAILED. Rewarded gives
                        // ONLY_REWARD_AD_SUCCESS in only-ad mode, otherwise
                        // REWARD_AD_SUCCESS_CLOSE.
                        Result result = !rewarded ? Result.REWARD_AD_FAILED
                                : builder.onlyRewardAd ? Result.ONLY_REWARD_AD_SUCCESS : Result.REWARD_AD_SUCCESS_CLOSE;
                        // While the claim is in flight the result is held; otherwise a stored
                        // refusal downgrades it. Without a task id or coins no claim runs, refusal
                        // stays null, and the result passes unchanged.
                        if (claiming) {
                            heldResult = result;
                        } else {
                            notifyResult(refusal != null ? Result.REWARD_AD_FAILED : result);
                        }
                    }

                    @Override
                    public void onAdLoadError() {
                        failed = true;
                        notifyResult(Result.REWARD_AD_FAILED);
                    }

                    @Override
                    public void onAdVideoError() {
                        failed = true;
                        notifyResult(Result.REWARD_AD_FAILED);
                    }
                });
    }

    /**
     * Claims the task's coins when a task id and coins are given.
     */
    private void claimCoin() {
        // For example, a coin of 0 or an empty task id sends no request, and claiming stays false.
        if (TextUtils.isEmpty(builder.taskId) || builder.coin <= 0) {
            return;
        }
        claiming = true;
        UserService.requestTaskCoin(builder.taskId).enqueue(new Callback<CoinAddResponse>() {
            @Override
            public void onResponse(Call<CoinAddResponse> call, Response<CoinAddResponse> response) {
                CoinAddResponse body = response.body();
                // A body whose success() is true yields null, meaning accepted. Otherwise the
                // refusal is the body's message, or a generic failure text when there is no body.
                onClaimAnswered(body != null && body.success() ? null : body != null ? body.getMessage() : "领取失败");
            }

            @Override
            public void onFailure(Call<CoinAddResponse> call, Throwable t) {
                // A network failure is handled like a refusal with the generic text.
                onClaimAnswered("领取失败");
            }
        });
    }

    /**
     * A refused claim replaces the dialog's title with the refusal, or shows it as a toast when no
     * dialog is showing. A result held for the answer is reported now.
     */
    private void onClaimAnswered(String refusal) {
        // Cleared before any reporting, so a close arriving afterwards is reported directly.
        claiming = false;
        this.refusal = refusal;
        // A showing dialog, as in the COIN case, gets the refusal as its title; with no dialog
        // showing, such as after an ad, it becomes a toast.
        if (refusal != null && isShowing()) {
            titleView.setText(refusal);
        } else if (refusal != null) {
            MsgUtilsWrapper.showToast(refusal);
        }
        if (heldResult != null) {
            // A held success becomes REWARD_AD_FAILED when the claim was refused.
            notifyResult(refusal != null ? Result.REWARD_AD_FAILED : heldResult);
            heldResult = null;
        }
    }

    private void notifyResult(Result result) {
        if (onCoinListener != null) {
            onCoinListener.onResult(result);
        }
    }

    /**
     * Collects what the dialog shows. Each setter returns the builder.
     */
    public static class Builder {

        /**
         * Needed by show(): a null or finishing activity makes show() do nothing.
         */
        private Activity activity;
        private Type type = Type.COIN;
        /**
         * Mapped to the ad plot when a reward ad runs.
         */
        private CoinDialogFrom from = CoinDialogFrom.TASK_DEFAULT;
        private boolean onlyRewardAd;
        private String taskId;
        private int coin;
        private int extraCoin;
        private String extraText;
        private boolean coupon;
        private boolean extraCoupon;
        private CharSequence awardDesc;
        private int countdown;
        private String buttonText;
        private CharSequence title;
        private CharSequence message;
        private boolean optionH;
        private boolean optionA;

        public Builder setActivity(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public Builder setFrom(CoinDialogFrom from) {
            this.from = from;
            return this;
        }

        public Builder setOnlyRewardAd(boolean onlyRewardAd) {
            this.onlyRewardAd = onlyRewardAd;
            return this;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder coin(int coin) {
            this.coin = coin;
            return this;
        }

        public Builder extraCoin(int extraCoin) {
            this.extraCoin = extraCoin;
            return this;
        }

        public Builder extraText(String extraText) {
            this.extraText = extraText;
            return this;
        }

        public Builder coupon(boolean coupon) {
            this.coupon = coupon;
            return this;
        }

        public Builder extraCoupon(boolean extraCoupon) {
            this.extraCoupon = extraCoupon;
            return this;
        }

        public Builder awardDesc(CharSequence awardDesc) {
            this.awardDesc = awardDesc;
            return this;
        }

        /**
         * Seconds after which the dialog closes by itself with BTN_CLICK_BY_COUNTDOWN.
         */
        public Builder countdown(int countdown) {
            this.countdown = countdown;
            return this;
        }

        /**
         * The button text.
         */
        public Builder buttonText(String buttonText) {
            this.buttonText = buttonText;
            return this;
        }

        public Builder h(boolean value) {
            this.optionH = value;
            return this;
        }

        public Builder a(boolean value) {
            this.optionA = value;
            return this;
        }

        /**
         * The title.
         */
        public Builder title(SpannableString title) {
            this.title = title;
            return this;
        }

        /**
         * The message.
         */
        public Builder message(SpannableString message) {
            this.message = message;
            return this;
        }

        /**
         * The manager keeps this builder and reads its fields when shown, so setter calls made
         * after build still take effect.
         */
        public CoinDialogManager build() {
            return new CoinDialogManager(this);
        }
    }
}
