package com.selvirel.video.comp.task.fragment;

import android.view.View;
import android.widget.TextView;

import com.selvirel.sdk.user.UserEvent;
import com.selvirel.video.comp.task.manager.CoinTaskManager;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.yx.hanhan.lqhb.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The welfare tab: shows the coin balance and the count of finished tasks as the member's task info
 * comes in, and sets isPersonPageShown while it is visible.
 */
public class PersonFragment extends BaseFragment {

    public static boolean isPersonPageShown;

    private TextView balanceView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_person;
    }

    @Override
    protected void initView(View root) {
        balanceView = root.findViewById(R.id.person_balance);
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        isPersonPageShown = !isHidden();
        showBalance();
    }

    /**
     * The member's task info (UserEvent 81) came in: shows the balance again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        if (event.type == 81) {
            showBalance();
        }
    }

    private void showBalance() {
        CoinTaskManager manager = CoinTaskManager.getInstance();
        balanceView.setText(manager.getCoinBalance() + "金币，已完成" + manager.getDoneTaskCount() + "个任务");
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        isPersonPageShown = !hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        isPersonPageShown = false;
    }
}
