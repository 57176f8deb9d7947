/*
 * Shows a membership level page: a header with income figures, level progress and explanatory
 * text, above a list of coin tasks from LevelTaskManager. initData inflates the header and
 * initView builds the adapter around it. initListener reports the page view and registers a red
 * rain listener, which onDestroy removes. Task and level data arrive as user events on the main
 * thread; these swap the adapter's list or redraw the level bar. Tapping a task row dispatches by
 * task id to a registration flow, a routed page or a jump URL, and does nothing for a task already
 * done.
 */
package com.selvirel.video.comp.task.regvip;

import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvarel.framework.annotation.Route;
import com.norvarel.framework.router.Router;
import com.norvarel.framework.router.RouterUtil;
import com.selvirel.api.redrain.IRedRainApi;
import com.selvirel.api.reg.IRegApi;
import com.selvirel.api.reg.constants.RegType;
import com.selvirel.api.reg.listener.OnOpenRegListener;
import com.selvirel.sdk.user.UserEvent;
import com.selvirel.sdk.user.model.CoinTask;
import com.selvirel.sdk.user.model.Level;
import com.selvirel.sdk.video.model.ReportInfo;
import com.selvirel.util.ContextUtil;
import com.selvirel.util.DateAndTimeUtils;
import com.selvirel.util.NumberUtil;
import com.selvirel.util.SpUtil;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.task.GetTaskCoinListener;
import com.selvirel.video.common.widget.RedRainActionListener;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.task.manager.LevelTaskManager;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.util.StatusBarUtil;
import com.selvirel.video.qkdbase.widget.TitleBar;
import com.yx.hanhan.lqhb.R;

import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistic.report.ReportUtil;

@Route("qkan://app/fragment/reg_vip")
public class RegVipTaskFragment extends BaseFragment {

    @BindView(R.id.agf)
    View statusBar;
    @BindView(R.id.ajs)
    TitleBar toolBar;
    @BindView(R.id.ahy)
    RecyclerView taskRecyclerView;

    /**
     * Built in initData and passed into the adapter in initView. It also holds the level views
     * below.
     */
    private View headerView;

    /**
     * These three live inside headerView, not the fragment layout, so they are found in initData
     * instead of being bound.
     */
    private ProgressBar progressBar;
    private TextView levelText;
    private TextView progressText;

    private RegVipTaskAdapter adapter;

    private RedRainActionListener redRainListener;
    private View.OnClickListener redRainClickListener;

    /**
     * Limits onResume's task request to the first resume. Later showings are handled by
     * onHiddenChanged.
     */
    private boolean hasResumed = false;

    private String getVipIncomeText() {
        // A loaded level supplies the figure. Otherwise a per-day value is generated and kept in
        // preferences.
        Level level = LevelTaskManager.getInstance().getLevel();
        if (level != null) {
            return level.getVipIncome();
        } else {
            // The key carries the current date, so the same value shows all day and a new day
            // draws a new one.
            String key = "vip_money" + DateAndTimeUtils.getDateString();
            String value = SpUtil.getString(key, "");
            if (TextUtils.isEmpty(value)) {
                // nextInt(274) yields 0 to 273, so the value lies between 213 and 486.
                value = String.valueOf(new Random().nextInt(274) + 213);
                SpUtil.putString(key, value);
            }
            return value;
        }
    }

    private String getPlatformIncomeText() {
        Level level = LevelTaskManager.getInstance().getLevel();
        if (level != null) {
            return level.getPlateformIncome();
        } else {
            String key = "yesterday_money" + DateAndTimeUtils.getDateString();
            String value = SpUtil.getString(key, "");
            if (TextUtils.isEmpty(value)) {
                // nextFloat lies in [0, 1), so the value runs from 32.88 up to just under 63.25.
                // For example, 0.5 gives 48.065 before two-decimal formatting.
                value = NumberUtil.formatDecimal(32.88f + new Random().nextFloat() * 30.369999f, 2);
                SpUtil.putString(key, value);
            }
            return value;
        }
    }

    @Override
    protected void initData(View v) {
        super.initData(v);
        // Inflated with no parent, so the root's layout params are lost. MATCH_PARENT width and
        // WRAP_CONTENT height are set in their place.
        headerView = LayoutInflater.from(v.getContext()).inflate(R.layout.mf, null, false);
        headerView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        SimpleDraweeView imageView = headerView.findViewById(R.id.cu);
        imageView.setImageURI("http://static.example/image/2022/01/10/61dba18529c52.png");
        TextView yesterdayIncomeText = headerView.findViewById(R.id.baf);
        yesterdayIncomeText.setText(getPlatformIncomeText());
        TextView vipMoneyText = headerView.findViewById(R.id.b_9);
        vipMoneyText.setText(getVipIncomeText());
        TextView projectExplain = headerView.findViewById(R.id.z5);
        projectExplain.setText(Html.fromHtml(ContextUtil.getString(R.string.c1)));
        levelText = headerView.findViewById(R.id.a4m);
        progressBar = headerView.findViewById(R.id.a4o);
        progressText = headerView.findViewById(R.id.a4n);
        // The level views must be assigned before this call, since updateLevelInfo writes to them.
        updateLevelInfo(LevelTaskManager.getInstance().getLevel());
        TextView rewardExplain = headerView.findViewById(R.id.aje);
        rewardExplain.setText(Html.fromHtml(ContextUtil.getString(R.string.c2)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initView(View v) {
        // Sizes the spacer view to the system status bar height.
        statusBar.getLayoutParams().height = StatusBarUtil.getStatusBarHeight();
        // Changing the params object alone does not trigger a relayout; passing it back through
        // setLayoutParams does.
        statusBar.setLayoutParams(statusBar.getLayoutParams());
        toolBar.setTitle("会员升级");
        toolBar.setTitleSize(20);
        toolBar.setTitleColor(Color.parseColor("#000000"));
        toolBar.setTitleTextStyle(null, Typeface.BOLD);
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(v.getContext()));
        // headerView must already exist from initData. If initView ran first, the adapter would
        // get null and show no header row.
        adapter = new RegVipTaskAdapter(headerView);
        taskRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag is the task set during the adapter's bind. A row without one is ignored.
                CoinTask task = (CoinTask) view.getTag();
                if (task != null) {
                    // Each branch acts only while the task is not done. Ids outside these six do
                    // nothing.
                    switch (task.getTaskId()) {
                        case "15000":
                            if (!task.isDone()) {
                                // Opens registration of this type. Once it reports opened, the
                                // task's coin is claimed, and only a successful claim requests the
                                // task list again. A failed claim is ignored.
                                ComponentManager.getInstance().getApi(IRegApi.class).openReg(getActivity(), RegType.TYPE_SHOUQI, false, new OnOpenRegListener() {
                                    @Override
                                    public void onRegOpened(RegType regType) {
                                        ComponentManager.getInstance().getApi(ITaskApi.class).getTaskCoin(task, new GetTaskCoinListener() {
                                            @Override
                                            public void onGetCoin(int coinCount) {
                                                LevelTaskManager.getInstance().requestTasks();
                                            }

                                            @Override
                                            public void onGetCoinFailed() {

                                            }
                                        });
                                    }
                                });
                            }
                            break;
                        case "15001":
                            if (!task.isDone()) {
                                // Same flow as the branch above, with a different registration
                                // type.
                                ComponentManager.getInstance().getApi(IRegApi.class).openReg(getActivity(), RegType.TYPE_XINGYUN, false, new OnOpenRegListener() {
                                    @Override
                                    public void onRegOpened(RegType regType) {
                                        ComponentManager.getInstance().getApi(ITaskApi.class).getTaskCoin(task, new GetTaskCoinListener() {
                                            @Override
                                            public void onGetCoin(int coinCount) {
                                                LevelTaskManager.getInstance().requestTasks();
                                            }

                                            @Override
                                            public void onGetCoinFailed() {

                                            }
                                        });
                                    }
                                });
                            }
                            break;
                        case "15003":
                        case "15004":
                            if (!task.isDone()) {
                                // Routes to the main page with a type extra. Ids 15003 and 15004
                                // share this target.
                                Router.build("qkan://app/main").with("type", "le_reg").go(ContextUtil.getContext());
                            }
                            break;
                        case "15002":
                            if (!task.isDone()) {
                                // Same main page route, with a different type extra.
                                Router.build("qkan://app/main").with("type", "reg_withdraw").go(ContextUtil.getContext());
                            }
                            break;
                        case "15005":
                            if (!task.isDone()) {
                                // The task's own jump URL decides the destination.
                                RouterUtil.openSpecifiedPage(getActivity(), Uri.parse(task.getJumpUrl()));
                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes by the listener's string form, matching the object registered in initListener.
        // Null is passed when initListener never ran.
        ComponentManager.getInstance().getApi(IRedRainApi.class).removeRedRainListener(redRainListener == null ? null : redRainListener.toString());
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the page becomes visible again, tasks are requested and a page view is
        // recorded.
        if (!hidden) {
            LevelTaskManager.getInstance().requestTasks();
            onPageShown("vip");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Covers the first display, where no hidden change has yet fired.
        if (!hasResumed) {
            LevelTaskManager.getInstance().requestTasks();
            onPageShown("vip");
            hasResumed = true;
        }
    }

    /**
     * Runs on the main thread, so the adapter and view updates here need no posting.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        switch (event.type) {
            case 90: // task list loaded
                if (event.success) {
                    // Only task lists tagged with this ext replace the adapter data; others are
                    // ignored.
                    if ("leqiang".equals(event.ext)) {
                        adapter.setTasks(LevelTaskManager.getInstance().getTasks());
                        // A full refresh rebinds every visible task row, which also reports each
                        // of those tasks again.
                        adapter.notifyDataSetChanged();
                    }
                }
                break;
            case 172: // level info loaded
                if (event.success) {
                    updateLevelInfo(LevelTaskManager.getInstance().getLevel());
                }
                break;
        }
    }

    @Override
    protected void initListener() {
        // Page view report with action "0".
        ReportUtil.reportRegVipPage(ReportInfo.newInstance().setAction("0"));
        // Keeps only the click listener handed over; cover, visibility and tips updates are
        // ignored.
        redRainListener = new RedRainActionListener() {
            @Override
            public void setViewOnClickListener(View.OnClickListener mViewOnClickListener) {
                redRainClickListener = mViewOnClickListener;
            }

            @Override
            public void setCover(String sUrl) {

            }

            @Override
            public void setViewVisibility(int visibility) {

            }

            @Override
            public void setTips(String sTips) {

            }
        };
        ComponentManager.getInstance().getApi(IRedRainApi.class).setActionListener(redRainListener);
    }

    private void updateLevelInfo(Level level) {
        // A null level shows level 0 and an empty bar.
        if (level != null) {
            levelText.setText("等级" + level.getVipLevel());
            // The bar's max is the total of cur plus next. For example, cur 40 and next 60 give
            // max 100 and progress 40. Max goes first because ProgressBar clamps progress to the
            // current max.
            progressBar.setMax(level.getCurExpval() + level.getNextExpval());
            progressBar.setProgress(level.getCurExpval());
            // Integer division truncates before formatting. For example, cur 1 and next 2 give 100
            // / 3 = 33. A level with no experience on either side (both 0) shows 0%.
            progressText.setText(NumberUtil.formatDecimal(level.getCurExpval() * 100 / Math.max(level.getCurExpval() + level.getNextExpval(), 1), 2) + "%");
        } else {
            levelText.setText("等级0");
            // Max 1 keeps a valid nonzero range, while progress 0 leaves the bar empty.
            progressBar.setMax(1);
            progressBar.setProgress(0);
            progressText.setText("0%");
        }
    }

}
