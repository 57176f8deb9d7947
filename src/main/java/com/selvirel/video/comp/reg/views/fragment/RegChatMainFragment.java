/*
 * Fills a list of groups from RegChatDataManager's home groups through LeRegHomeAdapter, and while
 * the page is resumed it updates the adapter's countdown once a second from the same manager. The
 * fragment is the adapter's item listener. A group tap routes to the group chat page with that
 * group's chat type and title. A header tap shows the reward-rule dialog once the login check
 * passes.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.norvarel.framework.router.Router;
import com.selvirel.sdk.reg.model.RegHomeModel;
import com.selvirel.video.comp.reg.adapter.LeRegHomeAdapter;
import com.selvirel.video.comp.reg.manager.RegChatDataManager;
import com.selvirel.video.comp.reg.views.dialog.RewardRuleDialog;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.widget.dialog.base.DialogManager;
import com.yx.hanhan.lqhb.R;

/**
 * Chat-style red-envelope group page: the popularity header and the group list. A group opens its
 * chat page; the header opens the rank rules once signed in.
 */
public class RegChatMainFragment extends BaseFragment implements LeRegHomeAdapter.OnRegHomeItemListener {

    private LeRegHomeAdapter adapter;

    /**
     * Shows the time left until the own group's next packet, again every second while the page is
     * resumed.
     */
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            adapter.setTime(RegChatDataManager.getInstance().getSelfPacketTimeLeft());
            // Re-posting itself keeps the one-second loop going; onPause removes it, otherwise it
            // would keep updating the adapter after the page has left view.
            mRootView.postDelayed(this, 1000);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reg_list;
    }

    @Override
    protected void initView(View view) {
        RecyclerView rvGroups = view.findViewById(R.id.abl);
        adapter = new LeRegHomeAdapter(getContext());
        // The fragment takes both item and header clicks, so it must be set before the list can be
        // tapped.
        adapter.setOnItemListener(this);
        rvGroups.setLayoutManager(new LinearLayoutManager(getContext()));
        rvGroups.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        adapter.setData(RegChatDataManager.getInstance().getHomeGroups());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts the loop on every resume; because onPause takes it off, resuming again does not
        // stack a second loop.
        post(tick);
    }

    @Override
    public void onPause() {
        super.onPause();
        mRootView.removeCallbacks(tick);
    }

    @Override
    public void onItemClick(RegHomeModel model) {
        Router.build("qkan://app/activity_reg_chat_group")
                .with("reg_chat_type", model.getChatType())
                .with("reg_page_title", model.getTitle())
                .go(getActivity());
    }

    @Override
    public void onHeaderClick(String value) {
        // The header's value is not used; without a login nothing is shown.
        if (checkLogin("122", "登录即可抢红包")) {
            DialogManager.showDialog(getActivity(), new RewardRuleDialog(getActivity()));
        }
    }
}
