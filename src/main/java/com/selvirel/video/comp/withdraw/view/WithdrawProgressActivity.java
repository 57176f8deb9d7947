/*
 * Shows withdraw progress in a single fragment and adds a title-bar image action labelled as a
 * withdraw ranking. The fragment is built lazily once and cached in a field. As a result,
 * createFragment returns the same instance both to the base activity and to the title action,
 * which asks that fragment to show the ranking.
 */
package com.selvirel.video.comp.withdraw.view;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.norvarel.framework.annotation.Route;
import com.selvirel.video.comp.withdraw.view.fragment.WithdrawProgressFragment;
import com.selvirel.video.qkdbase.base.SingleFragmentActivity;
import com.selvirel.video.qkdbase.widget.TitleBar;
import com.yx.hanhan.lqhb.R;

/**
 * 提现进度
 */
@Route("qkan://app/withdraw_progress")
public class WithdrawProgressActivity extends SingleFragmentActivity {
    private String title;
    private Fragment fragment;

    @Override
    public void initTitleBar() {
        setTitleText("提现进度");
        addTitleAction(new TitleBar.ImageAction(R.drawable.dy) {
            @Override
            public int getColor() {
                return WithdrawProgressActivity.this.getResources().getColor(R.color.j8);
            }

            // Relies on createFragment returning the cached instance, so calling it here does not
            // build a second fragment once the page is set up.
            @Override
            public void performAction(View view) {
                ((WithdrawProgressFragment) createFragment()).showWithdrawRank();
            }

            @Override
            public int getDrawable() {
                return R.drawable.dy;
            }

            @Override
            public String getId() {
                return null;
            }

            @Override
            public String getImagUrl() {
                return null;
            }

            @Override
            public String getText() {
                return "提现排名";
            }
        });
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        setupStatusBar();
    }

    @Override
    public Fragment createFragment() {
        if (fragment == null) {
            fragment = new WithdrawProgressFragment();
            Bundle bundle = getIntent().getExtras();
            // Without intent extras the fragment gets no arguments at all, rather than an empty
            // bundle.
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
        }
        return fragment;
    }
}
