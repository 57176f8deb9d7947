/*
 * Shows a lock-screen page: a header with clock, date, lunar date, battery state, an hourly coin
 * badge and an optional clean tip, placed above a child video content fragment. initView sets up
 * the header. The header either follows the app bar's collapse ratio through applyHeightRatio or
 * stays in its compact layout. Battery state reaches the header three ways: a one-time read of the
 * sticky battery broadcast, a receiver registered in lazyLoad, and a charge listener from the task
 * API. Swiping the top area drags the window and can close the activity. Listeners are removed in
 * onDestroy, and the clock timer is stopped in onDestroyView.
 */
package com.selvirel.video.comp.lockscreen.view.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norvarel.framework.router.Router;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.util.ColdStartCacheManager;
import com.selvirel.sdk.util.DebugLoggerHelper;
import com.selvirel.sdk.util.HandleActionManager;
import com.selvirel.sdk.video.model.ChannelModel;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.share.util.MsgUtilsWrapper;
import com.selvirel.util.AppInitializeHelper;
import com.selvirel.util.DateAndTimeUtils;
import com.selvirel.util.ResourcesUtils;
import com.selvirel.util.ScreenUtil;
import com.selvirel.util.WeakHandler;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.callback.ChargeListener;
import com.selvirel.video.api.task.hour.HourTaskCountDownListener;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.lockscreen.util.lockscreen.ILockScreenFragment;
import com.selvirel.video.comp.lockscreen.util.lockscreen.IScreenFragmentCallback;
import com.selvirel.video.comp.lockscreen.util.lockscreen.LockScreenHelper;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.util.AppBarStateChangeListener;
import com.selvirel.video.qkdbase.util.LockScreenCleanTipManager;
import com.selvirel.video.qkdbase.util.TimeStampUtils;
import com.selvirel.video.qkdcontent.view.fragment.LockScreenVideoContentFragment;
import com.tencent.bugly.crashreport.CrashReport;
import com.yx.hanhan.lqhb.R;

import java.util.concurrent.atomic.AtomicBoolean;

import statistic.report.ReportUtil;

public class LockScreenVideoFragment extends BaseFragment implements ILockScreenFragment {
    /**
     * Filled from getArguments the first time lazyLoad runs and kept after that.
     */
    private Bundle mArguments;
    @BindView(R.id.lock_screen_app_bar)
    AppBarLayout mAppbarlayout;
    @BindView(R.id.lock_screen_collapsing_toolbar)
    CollapsingToolbarLayout mCoordinatorlayout;
    @BindView(R.id.tv_home)
    TextView mTvHome;
    @BindView(R.id.iv_home)
    ImageView mIvHome;
    @BindView(R.id.rl_main)
    RelativeLayout mRlMain;
    @BindView(R.id.rl_top)
    RelativeLayout mRlTop;
    @BindView(R.id.iv_top_bg)
    ImageView mIvTopBg;
    @BindView(R.id.tv_date)
    TextView mTvDate;
    @BindView(R.id.tv_lunar)
    TextView mTvLunar;
    /**
     * Battery status row, which also acts as the tap target for the charge task page in onClick.
     */
    @BindView(R.id.zr)
    LinearLayout mLlBatteryStatus;
    @BindView(R.id.tv_battery_benefit)
    TextView mTvBatteryBenefit;
    @BindView(R.id.tv_battery_status)
    TextView mTvBatteryStatus;
    @BindView(R.id.iv_battery_status)
    ImageView mIvBatteryStatus;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_clean_tip)
    TextView mTvCleanTip;
    @BindView(R.id.v_clean_tip)
    View mVCleanTip;
    /**
     * Frame of the hourly coin badge. It is resized and moved by applyHeightRatio.
     */
    @BindView(R.id.mk)
    FrameLayout mFlBenefit;
    @BindView(R.id.iv_benefit_status)
    ImageView mIvBenefitStatus;
    @BindView(R.id.tv_benefit_status)
    TextView mTvBenefitStatus;
    /**
     * Text under the coin badge, showing either the claim label or the countdown.
     */
    @BindView(R.id.aui)
    TextView mTvBenefitContent;


    /**
     * Drives the once-per-second clock refresh. It is created lazily in updateTime and released in
     * onDestroyView.
     */
    private WeakHandler timeHandler;
    private int topBgOffset = 50; //清理提示显示时顶部背景增加的高度
    private boolean cleanTipVisible = false; //清理提示是否可见
    /**
     * Window decor view captured on ACTION_DOWN and moved by later MOVE events. It is cleared
     * again on UP or CANCEL.
     */
    private View touchDecorView = null;
    /**
     * Y of the finger at ACTION_DOWN. Each drag distance is measured from this point.
     */
    private float touchStartY = 0;
    /**
     * Absolute vertical drag in pixels. ACTION_UP compares it with a quarter of the screen height.
     */
    private float dragDistance = 0;
    /**
     * Window alpha during a drag, clamped to the range 0 to 1.
     */
    private float dragAlpha = 0;
    /**
     * 是否可以开始动画
     */
    private boolean headerAnimationEnabled = false;
    /**
     * 是否已经注册了广播
     */
    private AtomicBoolean receiverRegistered = new AtomicBoolean(false);

    /**
     * Receives ACTION_BATTERY_CHANGED once lazyLoad registers it on the activity. It shares its
     * redraw logic and the last-reading fields with updateBatteryStatus.
     */
    private BroadcastReceiver batteryReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            // The battery broadcast repeats for changes other than status and level, so only a
            // change in either of these redraws. initView sets the last status to -1, so the
            // first reading for a new view always draws.
            if (status != lastBatteryStatus || level != lastBatteryLevel) {
                boolean isCharging = isCharging(status);
                if (mIvBatteryStatus != null) {
                    mIvBatteryStatus.setImageResource(getBatteryIconRes(isCharging, level));
                    // Charge types 3 and 4 each get a fixed status text, colour and badge icon,
                    // and the badge is always shown for them. Any other value falls through to the
                    // charging or not-charging text.
                    int chargeType = ComponentManager.getInstance().getApi(ITaskApi.class).getChargeType();
                    if (chargeType == 3) {
                        mTvBatteryStatus.setText("\u514d\u5145\u7535\u8d5a\u94b1\u4e2d");
                        mTvBatteryStatus.setTextColor(ResourcesUtils.getColor(R.color.jr));
                        mTvBatteryBenefit.setText("+" + ComponentManager.getInstance().getApi(ITaskApi.class).getChargeCoin());
                        mTvBatteryBenefit.setTextColor(ResourcesUtils.getColor(R.color.jr));
                        mTvBatteryBenefit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a1k, 0, 0, 0);
                        mTvBatteryBenefit.setVisibility(View.VISIBLE);
                    } else if (chargeType == 4) {
                        mTvBatteryStatus.setText("\u5f85\u89c6\u5bdf\u540e\u5f00\u59cb\u6536\u76ca");
                        mTvBatteryStatus.setTextColor(ResourcesUtils.getColor(R.color.er));
                        mTvBatteryBenefit.setText("+" + ComponentManager.getInstance().getApi(ITaskApi.class).getChargeCoin());
                        mTvBatteryBenefit.setTextColor(ResourcesUtils.getColor(R.color.er));
                        mTvBatteryBenefit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a1l, 0, 0, 0);
                        mTvBatteryBenefit.setVisibility(View.VISIBLE);
                    } else {
                        // In the default case the status text depends on three checks in order:
                        // whether the device is charging, whether the charge task is enabled, and
                        // whether the user is logged in. When the device is not charging, a single
                        // fixed text is shown.
                        mTvBatteryStatus.setText(isCharging ? (ComponentManager.getInstance().getApi(ITaskApi.class).isChargeTaskEnabled() ? (ComponentManager.getInstance().getApi(IAccountApi.class).isLogin() ? "\u5145\u7535\u8d5a\u94b1\u4e2d" : "\u5f00\u542f\u5145\u7535\u8d5a\u94b1") : "\u5145\u7535\u4e2d") : "\u7535\u6c60\u517b\u62a4\u4e2d");
                        mTvBatteryStatus.setTextColor(ResourcesUtils.getColor(R.color.er));
                        mTvBatteryBenefit.setText("+" + ComponentManager.getInstance().getApi(ITaskApi.class).getChargeCoin());
                        mTvBatteryBenefit.setTextColor(ResourcesUtils.getColor(R.color.jr));
                        // In the default case the coin badge shows only while charging and logged
                        // in.
                        mTvBatteryBenefit.setVisibility((isCharging && ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) ? View.VISIBLE : View.GONE);
                    }
                    // A report fires when the charging state and badge visibility disagree:
                    // charging with the badge hidden, or not charging with it shown. The action is
                    // "0" when charging and "1" otherwise.
                    if ((isCharging && mTvBatteryBenefit.getVisibility() == View.GONE) || (!isCharging && mTvBatteryBenefit.getVisibility() == View.VISIBLE)) {
                        ReportUtil.reportLockScreenCharge(ReportInfo.newInstance().setAction(isCharging ? "0" : "1").setFrom("0"));
                    }
                }
                // Stored even when the views are unbound, so the same reading is not redrawn
                // later.
                lastBatteryStatus = status;
                lastBatteryLevel = level;
            }
        }
    };

    /**
     * Drag-to-dismiss on the top area. It returns true for every event, so the top area takes the
     * whole gesture.
     */
    private View.OnTouchListener swipeTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchStartY = event.getY();
                    // Takes the decor view from the activity reference. MOVE and UP then act on
                    // that view.
                    touchDecorView = activityRef.get().getWindow().getDecorView();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // The window always moves upward, whether the finger goes up or down, because
                    // the distance is taken as an absolute value.
                    dragDistance = Math.abs(event.getY() - touchStartY);
                    // Fades fully out at one third of the screen height. For example, on a 1920 px
                    // screen a 320 px drag gives 1 - 320/640 = 0.5.
                    dragAlpha = 1 - Math.abs(event.getY() - touchStartY) / (ScreenUtil.getScreenHeight() / 3);
                    if (dragAlpha <= 0) {
                        dragAlpha = 0;
                    }
                    if (dragAlpha >= 1) {
                        dragAlpha = 1;
                    }
                    touchDecorView.setTranslationY(-dragDistance);
                    touchDecorView.setAlpha(dragAlpha);
                    Log.e("--show--", "MotionEvent.ACTION_MOVE--" + dragDistance + "--" + dragAlpha);
                    break;
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP:
                    // A release under a quarter of the screen height (480 px on a 1920 px screen)
                    // springs the window back. A longer drag finishes the activity.
                    if (dragDistance < ScreenUtil.getScreenHeight() / 4) {
                        touchDecorView.setAlpha(1);
                        touchDecorView.setTranslationY(0);
                    } else {
                        activityRef.get().finish();
                    }
                    touchDecorView = null;
                    break;
            }
            return true;
        }
    };

    /**
     * Last battery status drawn. Both battery paths compare against it to skip unchanged readings.
     */
    private int lastBatteryStatus;
    /**
     * Last battery level drawn. It is paired with lastBatteryStatus.
     */
    private int lastBatteryLevel;
    /**
     * 锁屏上层布局宽高配置
     **/
    private RelativeLayout.LayoutParams topLayoutParams;
    /**
     * 时间布局配置
     */
    private RelativeLayout.LayoutParams timeLayoutParams;
    /**
     * 日期布局配置
     */
    private RelativeLayout.LayoutParams dateLayoutParams;
    /**
     * 农历布局配置
     */
    private RelativeLayout.LayoutParams lunarLayoutParams;
    /**
     * 电池状态布局配置
     */
    private RelativeLayout.LayoutParams batteryStatusLayoutParams;
    /**
     * 福利布局配置
     */
    private RelativeLayout.LayoutParams benefitLayoutParams;
    /**
     * 福利内容布局配置
     */
    private RelativeLayout.LayoutParams benefitContentLayoutParams;
    /**
     * 电池图标布局配置
     */
    private RelativeLayout.LayoutParams batteryIconLayoutParams;
    //每小时任务倒计时监听
    private HourTaskCountDownListener hourTaskCountDownListener;
    //充电赚钱监听
    private ChargeListener chargeListener;

    //主页面回调
    private IScreenFragmentCallback screenCallback;
    private ReportInfo reportInfo;

    /**
     * No extra setup here beyond the base class. View setup happens in initView.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return false;
    }

    /**
     * 在{@link #initView(View)}中加载内容页后调用
     */
    public void onPostInit() {
    }


    /**
     * Back handling is handed to LockScreenHelper with this fragment and the context.
     */
    @Override
    public boolean interceptBack(Context context) {
        return LockScreenHelper.interceptBack(this, context);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated for this fragment. Every @BindView id above is looked up in it.
        return R.layout.ex;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView(View view) {
        // Whether the clean tip shows is decided once per view. applyHeightRatio and the posted
        // header height both read it.
        cleanTipVisible = LockScreenCleanTipManager.getInstance().shouldShowTip();
        mVCleanTip.setVisibility(cleanTipVisible ? View.VISIBLE : View.GONE);
        mVCleanTip.setBackgroundResource(R.drawable.ee);
        mTvCleanTip.setText(LockScreenCleanTipManager.getInstance().getTipText());
        if (cleanTipVisible) {
            // Action "0" with from "0" reports that the clean tip was shown.
            ReportUtil.reportLockScreenCleanTip(ReportInfo.newInstance().setAction("0").setFrom("0"));
        }
        // Posted so it runs after the first layout pass; the view may be unbound by then, hence
        // the null check. The fixed compact header keeps the 50dp set by disableHeaderAnimation.
        post(() -> {
            if (mIvTopBg == null || !headerAnimationEnabled) {
                return;
            }
            CollapsingToolbarLayout.LayoutParams layoutParams = (CollapsingToolbarLayout.LayoutParams) mIvTopBg.getLayoutParams();
            // Expanded header height: 150dp, or 200dp when the clean tip adds topBgOffset.
            layoutParams.height = ScreenUtil.dp2px(150 + topBgOffset * (cleanTipVisible ? 1 : 0));
            mIvTopBg.setLayoutParams(layoutParams);
            mIvTopBg.requestLayout();
            mRlMain.requestLayout();
        });
        // Must run before the app bar listener below is added, because that listener is registered
        // only when headerAnimationEnabled is true.
        setupHeaderMode();
        mRlTop.setOnTouchListener(swipeTouchListener);
        // The content fragment is loaded before onPostInit, which its javadoc relies on.
        loadContentFragment();
        onPostInit();

        mCoordinatorlayout.setCollapsedTitleTextColor(ResourcesUtils.getColor(R.color.jl));
        mCoordinatorlayout.setExpandedTitleColor(ResourcesUtils.getColor(R.color.jl));
        AppBarLayout.LayoutParams mainLayoutParams = (AppBarLayout.LayoutParams) mCoordinatorlayout.getLayoutParams();
        // When the scroll mode is 1, the toolbar scrolls with the content and stops at its
        // collapsed height. For other modes the flags from the layout stay as they are.
        if (AbTestManager.getInstance().getLockScreenScrollMode() == 1) {
            mainLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        }
        // 56dp matches the expanded clock size that applyHeightRatio gives at ratio 0.
        mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dp2px(56));
        updateTime();
        // A new view draws the battery state even when it has not changed since the last reading.
        lastBatteryStatus = -1;
        updateBatteryStatus();
        // Date and lunar text are set once per view. Only the clock is refreshed by the timer.
        mTvDate.setText(TimeStampUtils.getInstance().getDate());
        mTvLunar.setText(TimeStampUtils.getInstance().getLunarDate());
        if (headerAnimationEnabled) {
            // Added only in animated mode. It feeds the app bar's height ratio into
            // applyHeightRatio, which interpolates the header between expanded and compact.
            mAppbarlayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, State state) {
                    Log.d("STATE", state.name());
                }

                @Override
                public void onHeightRatioChanged(float heightRatio) {
                    // The listener can fire after the views are unbound, so it returns early while
                    // any of these is null.
                    if (mRlTop == null || mTvTime == null || mTvDate == null || mTvLunar == null || mTvBatteryStatus == null) {
                        return;
                    }
                    if (headerAnimationEnabled) {
                        DebugLoggerHelper.log("--onHeightRatioChanged--" + heightRatio);
                        applyHeightRatio(heightRatio);
                    }
                }
            });
        }
        // The badge shows only when the hourly task is enabled and not finished. The claim check
        // then chooses between the coin amount and the countdown.
        if (ComponentManager.getInstance().getApi(ITaskApi.class).isHourTaskEnabled() && !ComponentManager.getInstance().getApi(ITaskApi.class).isHourTaskFinished(ComponentManager.getInstance().getApi(ITaskApi.class).getCoinTasksModel())) {
            mFlBenefit.setVisibility(View.VISIBLE);
            mTvBenefitContent.setVisibility(View.VISIBLE);
            if (ComponentManager.getInstance().getApi(ITaskApi.class).canReceiveHourTask()) {
                mIvBenefitStatus.setVisibility(View.GONE);
                mTvBenefitStatus.setVisibility(View.VISIBLE);
                // The coin amount comes from the first entry of the hourly task list.
                mTvBenefitStatus.setText(ComponentManager.getInstance().getApi(ITaskApi.class).getCoinTasksModel().getHourTasks().get(0).getCoin() + "");
                mTvBenefitContent.setBackgroundResource(R.drawable.cm);
                mTvBenefitContent.setTextColor(ResourcesUtils.getColor(R.color.h_));
                mTvBenefitContent.setText("\u9886\u91d1\u5e01");
            } else {
                mIvBenefitStatus.setVisibility(View.VISIBLE);
                mTvBenefitStatus.setVisibility(View.GONE);
                mTvBenefitContent.setBackgroundResource(R.drawable.cn);
                mTvBenefitContent.setTextColor(ResourcesUtils.getColor(R.color.rd));
                mTvBenefitContent.setText(DateAndTimeUtils.getInstance().formatCountDown(ComponentManager.getInstance().getApi(ITaskApi.class).getHourTaskRemainingTime()));
            }
            // Reports with from "2": action "0" when the badge is shown and "1" when it is hidden.
            ReportUtil.reportLockScreenHourTask(ReportInfo.newInstance().setAction("0").setFrom("2"));
        } else {
            mFlBenefit.setVisibility(View.GONE);
            mTvBenefitContent.setVisibility(View.GONE);
            ReportUtil.reportLockScreenHourTask(ReportInfo.newInstance().setAction("1").setFrom("2"));
        }
        // The countdown text is read from the task API, not from millisUntilFinished; onFinish
        // switches to the same claim state as initView. The listener of an earlier view is
        // removed first.
        if (hourTaskCountDownListener != null) {
            ComponentManager.getInstance().getApi(ITaskApi.class).removeHourTaskCountDownListener(hourTaskCountDownListener);
        }
        hourTaskCountDownListener = new HourTaskCountDownListener() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Every tick redraws the countdown state, so a badge that was in the claim state
                // switches back to the countdown.
                if (mIvBenefitStatus == null || mTvBatteryStatus == null || mTvBenefitContent == null) {
                    return;
                }
                mIvBenefitStatus.setVisibility(View.VISIBLE);
                mTvBenefitStatus.setVisibility(View.GONE);
                mTvBenefitContent.setBackgroundResource(R.drawable.cn);
                mTvBenefitContent.setTextColor(ResourcesUtils.getColor(R.color.rd));
                mTvBenefitContent.setText(DateAndTimeUtils.getInstance().formatCountDown(ComponentManager.getInstance().getApi(ITaskApi.class).getHourTaskRemainingTime()));
            }

            @Override
            public void onFinish() {
                if (mIvBenefitStatus == null || mTvBenefitStatus == null || mTvBenefitContent == null) {
                    return;
                }
                mIvBenefitStatus.setVisibility(View.GONE);
                mTvBenefitStatus.setVisibility(View.VISIBLE);
                mTvBenefitStatus.setText(ComponentManager.getInstance().getApi(ITaskApi.class).getCoinTasksModel().getHourTasks().get(0).getCoin() + "");
                mTvBenefitContent.setBackgroundResource(R.drawable.cm);
                mTvBenefitContent.setTextColor(ResourcesUtils.getColor(R.color.h_));
                mTvBenefitContent.setText("\u9886\u91d1\u5e01");
            }
        };
        // Added on every initView, in place of the earlier one, and removed in onDestroy.
        ComponentManager.getInstance().getApi(ITaskApi.class).addHourTaskCountDownListener(hourTaskCountDownListener);

        // Created only once per fragment instance, so it survives view re-creation. Because of
        // that, it checks the views for null before drawing.
        if (chargeListener == null) {
            chargeListener = new ChargeListener() {
                @Override
                public void onCharge(boolean charging, int batteryLevel, int batteryScale, int batteryHealth, boolean isCharging,
                                     boolean batteryCharging, int chargeType, long seconds, long hours) {
                    if (mIvBatteryStatus == null || mTvBatteryBenefit == null) {
                        return;
                    }
                    // The icon and the report use the charging flag, while the default status text
                    // and the badge visibility use batteryCharging.
                    mIvBatteryStatus.setImageResource(getBatteryIconRes(charging, batteryLevel));
                    if (chargeType == 3) {
                        mTvBatteryStatus.setText("\u514d\u5145\u7535\u8d5a\u94b1\u4e2d");
                        mTvBatteryStatus.setTextColor(ResourcesUtils.getColor(R.color.jr));
                        mTvBatteryBenefit.setText("+" + ComponentManager.getInstance().getApi(ITaskApi.class).getChargeCoin());
                        mTvBatteryBenefit.setTextColor(ResourcesUtils.getColor(R.color.jr));
                        mTvBatteryBenefit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a1k, 0, 0, 0);
                        mTvBatteryBenefit.setVisibility(View.VISIBLE);
                    } else if (chargeType == 4) {
                        mTvBatteryStatus.setText("\u5f85\u89c6\u5bdf\u540e\u5f00\u59cb\u6536\u76ca");
                        mTvBatteryStatus.setTextColor(ResourcesUtils.getColor(R.color.er));
                        mTvBatteryBenefit.setText("+" + ComponentManager.getInstance().getApi(ITaskApi.class).getChargeCoin());
                        mTvBatteryBenefit.setTextColor(ResourcesUtils.getColor(R.color.er));
                        mTvBatteryBenefit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a1l, 0, 0, 0);
                        mTvBatteryBenefit.setVisibility(View.VISIBLE);
                    } else {
                        mTvBatteryStatus.setText(batteryCharging ? (ComponentManager.getInstance().getApi(ITaskApi.class).isChargeTaskEnabled() ? (ComponentManager.getInstance().getApi(IAccountApi.class).isLogin() ? "\u5145\u7535\u8d5a\u94b1\u4e2d" : "\u5f00\u542f\u5145\u7535\u8d5a\u94b1") : "\u5145\u7535\u4e2d") : "\u7535\u6c60\u517b\u62a4\u4e2d");
                        mTvBatteryStatus.setTextColor(ResourcesUtils.getColor(R.color.er));
                        mTvBatteryBenefit.setText("+" + ComponentManager.getInstance().getApi(ITaskApi.class).getChargeCoin());
                        mTvBatteryBenefit.setTextColor(ResourcesUtils.getColor(R.color.jr));
                        mTvBatteryBenefit.setVisibility((batteryCharging && ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) ? View.VISIBLE : View.GONE);
                    }
                    if ((charging && mTvBatteryBenefit.getVisibility() == View.GONE) || (!charging && mTvBatteryBenefit.getVisibility() == View.VISIBLE)) {
                        ReportUtil.reportLockScreenCharge(ReportInfo.newInstance().setAction(charging ? "0" : "1").setFrom("0"));
                    }
                }
            };
            // Added only on creation. It is removed in onDestroy.
            ComponentManager.getInstance().getApi(ITaskApi.class).addChargeListener(chargeListener);
        }
    }

    /**
     * The channel is stored under "extra_tab_menu". lazyLoad later reads the arguments into
     * mArguments.
     */
    public static LockScreenVideoFragment newInstance(ChannelModel channel) {
        LockScreenVideoFragment fragment = new LockScreenVideoFragment();
        Bundle args = new Bundle();
        args.putSerializable("extra_tab_menu", channel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lazyLoad() {
        if (mArguments == null) {
            mArguments = getArguments();
        }
        // Starts app initialisation with mode 3 if the helper exists and has not finished
        // initialising.
        if (AppInitializeHelper.getInstance() != null && !AppInitializeHelper.getInstance().isInitialized()) {
            AppInitializeHelper.getInstance().initialize(3);
        }
        // Registered at most once. The flag is set only after registerReceiver succeeds, so a
        // failure is reported and the flag stays false.
        if (!receiverRegistered.get()) {
            try {
                // Registered on the activity, so onDestroy must unregister it on the same
                // activity.
                activityRef.get().registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
                receiverRegistered.compareAndSet(false, true);
            } catch (Exception e) {
                CrashReport.postCatchedException(e);
            }
        }
        // Reports a show with action "0" on each lazy load.
        ReportUtil.reportLockScreenShow(ReportInfo.newInstance().setAction("0"));
    }

    /**
     * Animation is on when the A/B flag is set. Without the flag, it is on only from API N upward,
     * and older devices get the fixed compact header.
     */
    private void setupHeaderMode() {
        if (AbTestManager.getInstance().isLockScreenAnimEnabled()) {
            enableHeaderAnimation();
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                disableHeaderAnimation();
            } else {
                enableHeaderAnimation();
            }
        }
    }

    /**
     * Replaces any content fragment already in the container with a new one for channel 255. The
     * commit runs at once and is allowed after state saving, so the child exists when onPostInit
     * runs.
     */
    private void loadContentFragment() {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        Fragment oldFragment = fm.findFragmentById(R.id.mr);
        if (oldFragment != null && oldFragment.isAdded()) {
            transaction.remove(oldFragment);
        }
        //加载视频内容
        ChannelModel channel = new ChannelModel();
        channel.setId(255);
        channel.setTitle("\u9501\u5c4f\u9875\u9762");
        Fragment videoFragment = LockScreenVideoContentFragment.newInstance(channel);
        transaction.add(R.id.mr, videoFragment).commitNowAllowingStateLoss();
    }

    private void enableHeaderAnimation() {
        headerAnimationEnabled = true;
    }

    /**
     * Fixes the background at 50dp and lays the header out once at ratio 1, the compact end. The
     * posted resize in initView then returns early because the flag is false.
     */
    private void disableHeaderAnimation() {
        headerAnimationEnabled = false;
        mIvTopBg.getLayoutParams().height = ScreenUtil.dp2px(50);
        applyHeightRatio(1);
    }

    /**
     * Interpolates every header view between ratio 0 (expanded) and ratio 1 (compact). For
     * example, the top height goes from 200dp to 50dp with the clean tip and from 150dp to 50dp
     * without it. The clock text goes from 56dp to 30dp, and the lunar date and clean tip fade
     * from alpha 1 to alpha 0.
     */
    private void applyHeightRatio(float heightRatio) {
        cacheLayoutParams();
        topLayoutParams.height = ScreenUtil.dp2px((150 + topBgOffset * (cleanTipVisible ? 1 : 0)) - heightRatio * (100 + topBgOffset * (cleanTipVisible ? 1 : 0)));
        timeLayoutParams.setMargins(0, 0, 0, 0);
        mTvTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, ScreenUtil.dp2px(56 - heightRatio * 26));
        mTvTime.setLayoutParams(timeLayoutParams);
        // The date moves right from 0dp to 85dp and up from a 75dp top margin to 10dp.
        dateLayoutParams.setMargins(ScreenUtil.dp2px(85 * heightRatio), ScreenUtil.dp2px(10 + 65 * (1 - heightRatio)), 0, 0);
        mTvDate.setLayoutParams(dateLayoutParams);
        lunarLayoutParams.setMargins(ScreenUtil.dp2px(85 * heightRatio), ScreenUtil.dp2px(95 * (1 - heightRatio)), 0, 0);
        mTvLunar.setAlpha(1 - heightRatio);
        mTvLunar.setLayoutParams(lunarLayoutParams);

        batteryStatusLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The battery row moves from a top margin of 100dp to 5dp and gains a right margin of up
        // to 50dp.
        batteryStatusLayoutParams.setMargins(0, ScreenUtil.dp2px(5 + 95 * (1 - heightRatio)), ScreenUtil.dp2px(50 * heightRatio), 0);
        mLlBatteryStatus.setLayoutParams(batteryStatusLayoutParams);
        batteryIconLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        batteryIconLayoutParams.setMargins(0, ScreenUtil.dp2px(8 + 67 * (1 - heightRatio)), 0, 0);
        mVCleanTip.setAlpha(1 - heightRatio);
        mIvBatteryStatus.setLayoutParams(batteryIconLayoutParams);

        // The badge shrinks from 36dp to 30dp square, and its text from 14 to 11 dip.
        benefitLayoutParams.height = ScreenUtil.dp2px(36 - 6 * heightRatio);
        benefitLayoutParams.width = ScreenUtil.dp2px(36 - 6 * heightRatio);
        mTvBenefitStatus.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 - 3 * heightRatio);
        benefitLayoutParams.setMargins(ScreenUtil.dp2px(22 + 48 * heightRatio), ScreenUtil.dp2px(15 - 10 * heightRatio), 0, 0);
        mFlBenefit.setLayoutParams(benefitLayoutParams);
        // The badge text moves from (15, 43)dp to (90, 10)dp. At ratio 0.5 that is (52.5, 26.5)dp
        // before conversion.
        benefitContentLayoutParams.setMargins(ScreenUtil.dp2px(15 + 75 * heightRatio), ScreenUtil.dp2px(43 - 33 * heightRatio), 0, 0);
        mTvBenefitContent.setLayoutParams(benefitContentLayoutParams);
        // At full collapse the badge frame is drawn above the text. Otherwise the text is drawn on
        // top.
        if (heightRatio >= 1) {
            mFlBenefit.bringToFront();
        } else {
            mTvBenefitContent.bringToFront();
        }
    }

    /**
     * Fetches the layout params only while any cached one is null, then reuses the same objects.
     * applyHeightRatio changes them and sets them back on the views. The casts need each view's
     * parent to be a RelativeLayout.
     */
    private void cacheLayoutParams() {
        if (topLayoutParams == null || timeLayoutParams == null || dateLayoutParams == null || lunarLayoutParams == null || batteryStatusLayoutParams == null || benefitLayoutParams == null || benefitContentLayoutParams == null || batteryIconLayoutParams == null) {
            topLayoutParams = (RelativeLayout.LayoutParams) mRlTop.getLayoutParams();
            timeLayoutParams = (RelativeLayout.LayoutParams) mTvTime.getLayoutParams();
            dateLayoutParams = (RelativeLayout.LayoutParams) mTvDate.getLayoutParams();
            lunarLayoutParams = (RelativeLayout.LayoutParams) mTvLunar.getLayoutParams();
            batteryStatusLayoutParams = (RelativeLayout.LayoutParams) mLlBatteryStatus.getLayoutParams();
            benefitLayoutParams = (RelativeLayout.LayoutParams) mFlBenefit.getLayoutParams();
            benefitContentLayoutParams = (RelativeLayout.LayoutParams) mTvBenefitContent.getLayoutParams();
            batteryIconLayoutParams = (RelativeLayout.LayoutParams) mIvBatteryStatus.getLayoutParams();
        }
    }

    private void updateBatteryStatus() {
        try {
            // Registering a null receiver returns the current sticky battery intent without
            // subscribing, which gives an immediate reading. Any exception, including a null
            // intent, is reported and not thrown.
            Intent batteryStatus = hostContext.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
            int status = batteryStatus.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
            int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
            if (status != lastBatteryStatus || level != lastBatteryLevel) {
                boolean isCharging = isCharging(status);
                if (mIvBatteryStatus != null) {
                    mIvBatteryStatus.setImageResource(getBatteryIconRes(isCharging, level));
                    int chargeType = ComponentManager.getInstance().getApi(ITaskApi.class).getChargeType();
                    if (chargeType == 3) {
                        mTvBatteryStatus.setText("\u514d\u5145\u7535\u8d5a\u94b1\u4e2d");
                        mTvBatteryStatus.setTextColor(ResourcesUtils.getColor(R.color.jr));
                        mTvBatteryBenefit.setText("+" + ComponentManager.getInstance().getApi(ITaskApi.class).getChargeCoin());
                        mTvBatteryBenefit.setTextColor(ResourcesUtils.getColor(R.color.jr));
                        mTvBatteryBenefit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a1k, 0, 0, 0);
                        mTvBatteryBenefit.setVisibility(View.VISIBLE);
                    } else if (chargeType == 4) {
                        mTvBatteryStatus.setText("\u5f85\u89c6\u5bdf\u540e\u5f00\u59cb\u6536\u76ca");
                        mTvBatteryStatus.setTextColor(ResourcesUtils.getColor(R.color.er));
                        mTvBatteryBenefit.setText("+" + ComponentManager.getInstance().getApi(ITaskApi.class).getChargeCoin());
                        mTvBatteryBenefit.setTextColor(ResourcesUtils.getColor(R.color.er));
                        mTvBatteryBenefit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.a1l, 0, 0, 0);
                        mTvBatteryBenefit.setVisibility(View.VISIBLE);
                    } else {
                        mTvBatteryStatus.setText(isCharging ? (ComponentManager.getInstance().getApi(ITaskApi.class).isChargeTaskEnabled() ? (ComponentManager.getInstance().getApi(IAccountApi.class).isLogin() ? "\u5145\u7535\u8d5a\u94b1\u4e2d" : "\u5f00\u542f\u5145\u7535\u8d5a\u94b1") : "\u5145\u7535\u4e2d") : "\u7535\u6c60\u517b\u62a4\u4e2d");
                        mTvBatteryStatus.setTextColor(ResourcesUtils.getColor(R.color.er));
                        mTvBatteryBenefit.setText("+" + ComponentManager.getInstance().getApi(ITaskApi.class).getChargeCoin());
                        mTvBatteryBenefit.setTextColor(ResourcesUtils.getColor(R.color.jr));
                        mTvBatteryBenefit.setVisibility((isCharging && ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) ? View.VISIBLE : View.GONE);
                    }
                    if ((isCharging && mTvBatteryBenefit.getVisibility() == View.GONE) || (!isCharging && mTvBatteryBenefit.getVisibility() == View.VISIBLE)) {
                        ReportUtil.reportLockScreenCharge(ReportInfo.newInstance().setAction(isCharging ? "0" : "1").setFrom("0"));
                    }
                }
                lastBatteryStatus = status;
                lastBatteryLevel = level;
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * Sets the clock and schedules itself again after 1000 ms. Clearing pending messages first
     * keeps at most one tick queued, even when initView calls it again.
     */
    private void updateTime() {
        mTvTime.setText(TimeStampUtils.getInstance().getTime());
        if (timeHandler == null) {
            timeHandler = new WeakHandler();
        }
        timeHandler.removeCallbacksAndMessages(null);
        timeHandler.postDelayed(() -> updateTime(), 1000);
    }

    /**
     * Picks the icon from level buckets: up to 20, 21–39, 40–59, 60–79, 80–94, and 95 or above.
     * Each bucket has a charging and a not-charging drawable. For example, level 85 while charging
     * returns the fifth charging icon.
     */
    private int getBatteryIconRes(boolean isCharging, int level) {
        Log.e("--show--", "battery status--" + isCharging + "--" + level);
        if (level <= 20) {
            return isCharging ? R.drawable.xh : R.drawable.xt;
        } else if (level > 20 && level < 40) {
            return isCharging ? R.drawable.xj : R.drawable.xv;
        } else if (level >= 40 && level < 60) {
            return isCharging ? R.drawable.xk : R.drawable.xw;
        } else if (level >= 60 && level < 80) {
            return isCharging ? R.drawable.xl : R.drawable.xx;
        } else if (level >= 80 && level < 95) {
            return isCharging ? R.drawable.xm : R.drawable.xy;
        }
        return isCharging ? R.drawable.xi : R.drawable.xu;
    }

    /**
     * 是否正在充电
     */
    private boolean isCharging(int status) {
        // A full battery counts as charging.
        return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    @OnClick(R.id.v_clean_tip)
    public void onCleanTipClick(View view) {
        // Runs action 1014 with an empty callback, then closes the lock-screen activity.
        HandleActionManager.getInstance().handleActionWithCallback(1014, () -> {
        });
        activityRef.get().finish();
    }

    @OnClick({R.id.iv_home, R.id.tv_home})
    public void onHomeClick(View view) {
        goHome();
    }

    /**
     * 通知回调跳转至主页面
     */
    @Override
    public void goHome() {
        // Does nothing until setScreenCallback has supplied a callback.
        if (screenCallback != null) {
            screenCallback.onGoHome();
        }
    }

    @OnClick({R.id.zr, R.id.aui, R.id.mk})
    public void onClick(View view) {
        switch (view.getId()) {
            // For the badge and its text, a logged-in user with a claimable hourly task triggers
            // action 1001 and the activity closes. If the task is not claimable yet, a toast is
            // shown. A logged-out user gets the login dialog with from "60". Only a tap on the
            // badge frame sends the action "2" report.
            case R.id.aui:
            case R.id.mk:
                if (ComponentManager.getInstance().getApi(IAccountApi.class).isLogin()) {
                    if (ComponentManager.getInstance().getApi(ITaskApi.class).isHourTaskEnabled()) {
                        if (ComponentManager.getInstance().getApi(ITaskApi.class).canReceiveHourTask()) {
                            HandleActionManager.getInstance().handleAction(1001, null, null);
                            activityRef.get().finish();
                        } else {
                            MsgUtilsWrapper.showToast(activityRef.get(), "\u672a\u5230\u9886\u53d6\u65f6\u95f4");
                        }
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("from", "60");
                    bundle.putString("extra_login_dialog_fragment_title", ColdStartCacheManager.getInstance().getConfig().getStrLoginTitleDefault());
                    ComponentManager.getInstance().getApi(IAccountApi.class).showLoginDialog(bundle);
                }
                if (view.getId() == R.id.mk) {
                    ReportUtil.reportLockScreenHourTask(ReportInfo.newInstance().setAction("2").setFrom("2"));
                }
                break;
            case R.id.zr:
                // The battery row opens the charge task page only while its coin badge is visible.
                if (mTvBatteryBenefit.getVisibility() == View.GONE) {
                    return;
                }
                Router.build("qkan://app/charge_task").with("from", 4).go(activityRef.get());
                ReportUtil.reportLockScreenCharge(ReportInfo.newInstance().setAction("2").setFrom("0"));
                break;
        }
    }

    @Override
    public void onDestroy() {
        // Removes the listeners that initView added to the task API, then unregisters the battery
        // receiver if it was registered. The flag is cleared only after unregistering succeeds.
        if (chargeListener != null) {
            ComponentManager.getInstance().getApi(ITaskApi.class).removeChargeListener(chargeListener);
        }
        if (hourTaskCountDownListener != null) {
            ComponentManager.getInstance().getApi(ITaskApi.class).removeHourTaskCountDownListener(hourTaskCountDownListener);
        }
        try {
            if (receiverRegistered.get()) {
                if (batteryReceiver != null) {
                    activityRef.get().unregisterReceiver(batteryReceiver);
                }
                receiverRegistered.compareAndSet(true, false);
            }
        } catch (Exception e) {
            CrashReport.postCatchedException(e);
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the base class's root view reference along with the view.
        mRootView = null;
        // Stops the clock loop and drops the handler, so the next initView starts a new one.
        if (timeHandler != null) {
            timeHandler.removeCallbacksAndMessages(null);
            timeHandler = null;
        }
    }

    @Override
    public void setScreenCallback(IScreenFragmentCallback callback) {
        this.screenCallback = callback;
    }
}
