package com.selvirel.video.comp.task.fragment;

import android.view.View;
import android.widget.TextView;

import com.selvirel.video.comp.task.manager.CoinTaskManager;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.yx.hanhan.lqhb.R;

/**
 * The welfare tab: shows the coin balance and the count of finished tasks, and sets
 * isPersonPageShown while it is visible.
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
    public void onResume() {
        super.onResume();
        isPersonPageShown = !isHidden();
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
