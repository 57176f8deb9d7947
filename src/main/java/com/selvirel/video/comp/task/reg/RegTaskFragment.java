/*
 * Screen listing the daily withdrawal tasks, with a withdraw button and an optional floating ad.
 * beforeInitView builds the list header, initView sets up the bars, button and adapter, and
 * initData registers listeners with the red rain and task components so their click actions can be
 * reused from task rows. Each onResume fetches the task list, and the response sets the withdraw
 * button, the header contents and the adapter data. Row taps are routed by task id to one of the
 * captured actions or to the main page. onDestroy unregisters the listeners and hides the floating
 * ad.
 */
package com.selvirel.video.comp.task.reg;

import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvarel.framework.router.Router;
import com.selvirel.api.ad.IAdQkdApi;
import com.selvirel.api.redrain.IRedRainApi;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.user.model.RegTaskResponse;
import com.selvirel.sdk.user.service.UserService;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.ScreenUtil;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.callback.SuperCoinListener;
import com.selvirel.video.api.task.callback.SuperCoinTaskActionListener;
import com.selvirel.video.common.widget.RedRainActionListener;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.util.StatusBarUtil;
import com.selvirel.video.qkdbase.widget.TitleBar;
import com.yx.hanhan.lqhb.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import statistic.report.ReportUtil;

public class RegTaskFragment extends BaseFragment {

    @BindView(R.id.agf)
    View statusBar;
    @BindView(R.id.ajs)
    TitleBar toolBar;
    @BindView(R.id.ahy)
    RecyclerView taskRecyclerView;
    @BindView(R.id.mp)
    FrameLayout mFlBxmAdContainer;

    /**
     * Header sub-views are kept so updateHeaderVisibility can switch between the amount and the
     * pending text after each load.
     */
    private TextView withdrawButton;
    private View headerView;
    private TextView headerTitle;
    private TextView amountView;
    private TextView unitView;
    private TextView pendingView;
    /**
     * Loaded from assets once per fragment instance and reused if the view is rebuilt.
     */
    private Typeface digitTypeface;
    private RegTaskAdapter taskAdapter;
    /**
     * Kept so onDestroy can remove the same listener, which the red rain component identifies by
     * its toString value.
     */
    private RedRainActionListener redRainListener;
    private SuperCoinTaskActionListener taskActionListener;
    private SuperCoinListener superCoinListener;
    /**
     * Click action handed over by the red rain component and invoked by task 6036 rows; it stays
     * null until the component supplies one.
     */
    private View.OnClickListener redRainClickListener;

    @Override
    protected int getLayoutId() {
        return R.layout.ff;
    }

    @Override
    protected void initData() {
        ReportUtil.reportWithdrawTaskPage(ReportInfo.newInstance().setAction("0"));
        // Of these callbacks only setViewOnClickListener has an effect; cover, tips and visibility
        // updates are ignored.
        redRainListener = new RedRainActionListener() {
            @Override
            public void setCover(String value) {
            }

            @Override
            public void setTips(String value) {
            }

            @Override
            public void setViewVisibility(int visibility) {
            }

            @Override
            public void setViewOnClickListener(View.OnClickListener clickListener) {
                redRainClickListener = clickListener;
            }
        };
        ComponentManager.getInstance().getApi(IRedRainApi.class).setActionListener(redRainListener);
        // Only onSuperCoinTaskReady is used. Tapping task 6071 calls onSuperCoinClick() on the listener
        // stored here.
        taskActionListener = new SuperCoinTaskActionListener() {
            @Override
            public void onSuperCoinTaskReady(SuperCoinListener listener) {
                superCoinListener = listener;
            }

            @Override
            public void onSuperCoinTaskStatusChanged(String id, String channel) {
            }

            @Override
            public void onSuperCoinTaskDismiss() {
            }
        };
        ComponentManager.getInstance().getApi(ITaskApi.class).registerSuperCoinTaskActionListener(taskActionListener);
        ComponentManager.getInstance().getApi(ITaskApi.class).refreshSuperCoinTask();

        // onDestroy checks the same flag before hiding the floating view.
        if (AbTestManager.getInstance().getDailyWithdrawConfig().getDailyWithdrawFloatingEnable()){
            ComponentManager.getInstance().getApi(IAdQkdApi.class).showDailyWithdrawFloating(activityRef.get(), mFlBxmAdContainer);
        }
    }

    @Override
    protected void beforeInitView(View view) {
        super.beforeInitView(view);
        // Inflated without a parent because the RecyclerView attaches it as the adapter's header
        // row; this must run before initView, which hands headerView to the adapter.
        headerView = LayoutInflater.from(view.getContext()).inflate(R.layout.me, null, false);
        SimpleDraweeView topBg = headerView.findViewById(R.id.cv);
        ViewGroup.LayoutParams layoutParams = topBg.getLayoutParams();
        // Stretches the banner image to the full screen width.
        layoutParams.width = ScreenUtil.getScreenWidth();
        topBg.setLayoutParams(layoutParams);
        topBg.setImageURI("http://static.example/image/2021/06/30/60dc314f40ff4.png");
        headerTitle = headerView.findViewById(R.id.aj1);
        amountView = headerView.findViewById(R.id.a4p);
        unitView = headerView.findViewById(R.id.b6p);
        pendingView = headerView.findViewById(R.id.ahu);
        if (digitTypeface == null) {
            digitTypeface = Typeface.createFromAsset(ContextUtil.getContext().getAssets(), "DIN-Bold.otf");
        }
        if (digitTypeface != null) {
            amountView.setTypeface(digitTypeface);
        }
        TextView rule = headerView.findViewById(R.id.ai0);
        // The rule text is a string resource holding HTML, rendered with Html.fromHtml.
        rule.setText(Html.fromHtml(ContextUtil.getString(R.string.h9)));
    }

    @Override
    protected void initView(View view) {
        statusBar.setBackgroundColor(Color.parseColor("#2E2E32"));
        // The spacer takes the status bar height and the toolbar is pushed down by the same
        // margin, so the toolbar sits just under the coloured strip.
        statusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight();
        statusBar.setLayoutParams(statusBar.getLayoutParams());
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) toolBar.getLayoutParams();
        params.topMargin = StatusBarUtil.getStatusBarHeight();
        toolBar.setLayoutParams(params);
        toolBar.setTitle("天天提现任务");
        toolBar.setBackgroundColor(Color.parseColor("#2E2E32"));
        toolBar.setTitleColor(ContextCompat.getColor(getActivity(), R.color.rd));
        toolBar.setLeftImageResource(R.drawable.a8d);
        toolBar.setLeftClickListener(v -> {
            if (getActivity() != null) {
                getActivity().finish();
            }
        });
        withdrawButton = view.findViewById(R.id.a_g);
        withdrawButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the withdraw page with from "15" and type 101, then reports the tap as
                // action "1", against the action "0" sent when initData runs.
                Router.build("qkan://app/withdraw_laotie").with("from", "15").with("type", 101).go(v.getContext());
                ReportUtil.reportWithdrawTaskPage(ReportInfo.newInstance().setAction("1"));
            }
        });
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(view.getContext()));
        taskAdapter = new RegTaskAdapter(headerView);
        taskRecyclerView.setAdapter(taskAdapter);
        // Rows carry their task as the view tag, which the adapter sets on bind.
        taskAdapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CoinTask task = (CoinTask) v.getTag();
                if (task != null) {
                    int action = -1;
                    // Task ids first map to an action code: 6036 to 1, 6071 to 0, 7020 to 2 and
                    // 13001 to 3. Any other id stays -1, so the tap does nothing beyond the
                    // adapter's click report.
                    switch (task.getTaskId()) {
                        case "6036":
                            action = 1;
                            break;
                        case "6071":
                            action = 0;
                            break;
                        case "7020":
                            action = 2;
                            break;
                        case "13001":
                            action = 3;
                            break;
                        default:
                            break;
                    }
                    switch (action) {
                        case 0:
                            if (superCoinListener != null) {
                                superCoinListener.onSuperCoinClick();
                            }
                            break;
                        case 1:
                            // Does nothing until the red rain component has supplied its listener
                            // through setViewOnClickListener.
                            if (redRainClickListener != null) {
                                redRainClickListener.onClick(v);
                            }
                            break;
                        case 2:
                        case 3:
                            // Example: a 7020 task with status 1 or 2 opens the main page with
                            // type "reg"; once the adapter has marked it status 4 on completion,
                            // the tap goes nowhere.
                            int status = task.getStatus();
                            if (status == 1 || status == 2) {
                                Router.build("qkan://app/main").with("type", "reg").go(ContextUtil.getContext());
                            }
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    @Override
    protected boolean useDefaultSetup() {
        return false;
    }

    /**
     * Called on every resume, so the list reflects progress made elsewhere; a failure or an
     * unsuccessful body leaves the previous list and button state in place.
     */
    private void loadTasks() {
        UserService.getRegTasks().enqueue(new Callback<RegTaskResponse>() {
            @Override
            public void onResponse(Call<RegTaskResponse> call, Response<RegTaskResponse> response) {
                if (response.isSuccessful() && response.body().success()) {
                    RegTaskResponse.RegTasks data = response.body().getData();
                    // The button is treated as used up only when status is 1 and the user has
                    // already withdrawn; every other case leaves it enabled.
                    updateWithdrawButton(data.getStatus() == 1 && data.isWithdrawed());
                    taskAdapter.setTasks(data.getTaskList());
                    // notifyDataSetChanged rebinds every row, which also re-reports each task and
                    // reapplies the completion marking.
                    taskAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(Call<RegTaskResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Passing true disables the button, shows the come-back-tomorrow text and swaps the header to
     * the pending view; false does the reverse.
     */
    private void updateWithdrawButton(boolean withdrawed) {
        withdrawButton.setEnabled(!withdrawed);
        withdrawButton.setText(!withdrawed ? "立即提现" : "明天完成任务还可继续提现");
        updateHeaderVisibility(!withdrawed);
    }

    /**
     * The title, amount and unit show together, and the pending text shows exactly when they are
     * hidden.
     */
    private void updateHeaderVisibility(boolean canWithdraw) {
        headerTitle.setVisibility(canWithdraw ? View.VISIBLE : View.GONE);
        amountView.setVisibility(canWithdraw ? View.VISIBLE : View.GONE);
        unitView.setVisibility(canWithdraw ? View.VISIBLE : View.GONE);
        pendingView.setVisibility(canWithdraw ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Listeners are removed by their toString key; the red rain call passes null when initData
        // never created its listener.
        ComponentManager.getInstance().getApi(IRedRainApi.class).removeRedRainListener(redRainListener != null ? redRainListener.toString() : null);
        if (taskActionListener != null) {
            ComponentManager.getInstance().getApi(ITaskApi.class).unregisterSuperCoinTaskActionListener(taskActionListener.toString());
        }
        if (AbTestManager.getInstance().getDailyWithdrawConfig().getDailyWithdrawFloatingEnable()) {
            ComponentManager.getInstance().getApi(IAdQkdApi.class).hideDailyWithdrawFloating();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        loadTasks();
    }
}
