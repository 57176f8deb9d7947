/*
 * Builds a title bar placed below the status bar, with a withdraw button that opens the withdraw
 * component and a rule button that shows the reward-rule dialog. The group list is a RecyclerView
 * built inside a one-page pager around a single RegHomeAdapter. The adapter's data comes from
 * RegChatDataManager, and so does the countdown it shows, refreshed once a second while the page
 * is resumed. Group taps route to the group chat page. Value taps open the rules only after a
 * login check.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvarel.framework.router.Router;
import com.selvirel.sdk.reg.model.RegHomeModel;
import com.selvirel.video.api.withdraw.IWithdrawApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.adapter.RegHomeAdapter;
import com.selvirel.video.comp.reg.manager.RegChatDataManager;
import com.selvirel.video.comp.reg.views.dialog.RewardRuleDialog;
import com.selvirel.video.comp.reg.widgets.RegHomeMenuTimer;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.util.StatusBarUtil;
import com.selvirel.video.qkdbase.widget.MainTabViewPager;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;
import com.selvirel.video.qkdbase.widget.indicator.MagicIndicator;
import com.yx.hanhan.lqhb.R;

/**
 * Menu-style red-envelope group page: title bar with withdraw and rules, and one pager page with the
 * group list. A group opens its chat page.
 */
public class RegMenuFragment extends BaseFragment implements RegHomeAdapter.OnRegHomeItemListener {

    @BindView(R.id.h6)
    ConstraintLayout clTitle;
    @BindView(R.id.b22)
    TextView tvWait;
    @BindView(R.id.a1g)
    LinearLayout llReward;
    @BindView(R.id.a1h)
    RegHomeMenuTimer llTimer;
    @BindView(R.id.b29)
    TextView tvWithdraw;
    @BindView(R.id.b21)
    TextView tvRule;
    @BindView(R.id.ra)
    MagicIndicator mIndicator;
    @BindView(R.id.b_8)
    MainTabViewPager mViewPager;

    private RegHomeAdapter adapter;

    /**
     * Shows the time left until the own group's next packet, again every second while the page is
     * resumed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            adapter.setTimerTime(RegChatDataManager.getInstance().getSelfPacketTimeLeft());
            // Re-posting itself keeps the one-second loop going until onPause removes it.
            mRootView.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reg_menu;
    }

    @Override
    protected void initView(View view) {
        ConstraintLayout.LayoutParams lp = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        // Pushes the title bar down by the status-bar height so it is not drawn under the status
        // bar.
        lp.topMargin = StatusBarUtil.getStatusBarHeight();
        clTitle.setLayoutParams(lp);
        tvWithdraw.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            // The withdraw page is opened through the withdraw API looked up from
            // ComponentManager, with "from" set to "10".
            bundle.putString("from", "10");
            ComponentManager.getInstance().getApi(IWithdrawApi.class).openWithdraw(bundle);
        });
        // Unlike onValueClick, the rule button shows the dialog without any login check.
        tvRule.setOnClickListener(v -> DialogManager.showDialog(getActivity(), new RewardRuleDialog(getActivity())));
        adapter = new RegHomeAdapter(getContext());
        // The pager always reports a single page, and that page holds the group list instead of
        // the layout holding it.
        mViewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                // instantiateItem returns the RecyclerView itself as the page key, so an identity
                // check is enough.
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                // A new RecyclerView is built each time the page is instantiated, but the one
                // adapter created above is shared, so the tick reaches whichever view shows it.
                RecyclerView rvGroups = new RecyclerView(container.getContext());
                adapter.setItemListener(RegMenuFragment.this);
                rvGroups.setLayoutManager(new LinearLayoutManager(container.getContext()));
                rvGroups.setAdapter(adapter);
                // The data is read when the page is built, so the list holds the manager's groups
                // as they were then; it is not reloaded on resume.
                adapter.setData(RegChatDataManager.getInstance().getHomeGroups());
                container.addView(rvGroups);
                return rvGroups;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                // Removes the view added in instantiateItem so the pager can rebuild the page
                // later.
                container.removeView((View) object);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the loop on each resume; removing it in onPause keeps a second resume from
        // stacking another loop.
        post(tick);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRootView.removeCallbacks(tick);
    }

    @Override
    public void onItemClick(RegHomeModel item) {
        Router.build("qkan://app/activity_reg_chat_group")
                .with("reg_chat_type", item.getChatType())
                .with("reg_page_title", item.getTitle())
                .go(getActivity());
    }

    @Override
    public void onValueClick(String score) {
        // The score is not used; the rules dialog only opens after the login check passes.
        if (checkLogin("122", "登录即可抢红包")) {
            DialogManager.showDialog(getActivity(), new RewardRuleDialog(getActivity()));
        }
    }
}
