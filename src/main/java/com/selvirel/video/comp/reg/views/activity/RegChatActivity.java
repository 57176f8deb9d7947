/*
 * Opens a chat screen from its route. It reads a chat type and a page title from the launching
 * intent and embeds a RegChatFragment that gets the intent's extras as its arguments. The title
 * bar is pushed down by the status bar height, because the status bar is made translucent and
 * system-window fitting is turned off. The back view closes the screen, and the withdraw view
 * opens the withdraw component with a tag that depends on the chat type. On destroy, pending
 * handler work is dropped and the shared RegChatDataManager reference is cleared.
 */
package com.selvirel.video.comp.reg.views.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.norvarel.framework.annotation.Route;
import com.selvirel.video.api.withdraw.IWithdrawApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.manager.RegChatDataManager;
import com.selvirel.video.comp.reg.views.fragment.RegChatFragment;
import com.selvirel.video.qkdbase.activity.BaseActivity;
import com.selvirel.video.qkdbase.util.StatusBarUtil;
import com.yx.hanhan.lqhb.R;

@Route(value = "qkan://app/activity_reg_chat_group")
public class RegChatActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.h5)
    ConstraintLayout clTitle;
    @BindView(R.id.r2)
    ImageView imgBack;
    @BindView(R.id.b28)
    TextView tvTitle;
    @BindView(R.id.b29)
    TextView tvWithDraw;

    /**
     * Becomes null when the title extra is missing; applyTitleBar skips both null and empty
     * values, so the layout's own text stays.
     */
    private String pageTitle = "";
    /**
     * Read from the "reg_chat_type" extra and defaults to 0, which isDefaultChatType treats as the
     * default chat.
     */
    private int chatType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.ao;
    }

    @Override
    protected void initData() {
        super.initData();
        if (getIntent() == null) {
            finish();
        } else {
            chatType = getIntent().getIntExtra("reg_chat_type", 0);
            pageTitle = getIntent().getStringExtra("reg_page_title");
        }
    }

    @Override
    protected void initView() {
        super.initView();
        FragmentManager supportFragmentManager = getSupportFragmentManager();

        Fragment fragment = new RegChatFragment();
        // The whole extras bundle, chat type and title included, goes to the fragment unchanged;
        // it is null if the intent carried no extras.
        Bundle bundle = getIntent().getExtras();
        fragment.setArguments(bundle);
        supportFragmentManager.beginTransaction().add(R.id.no, fragment).commitAllowingStateLoss();
        //设置标题栏
        applyTitleBar();
        //注册点击事件
        bindClickListeners();
    }

    private void applyTitleBar() {
        if (!TextUtils.isEmpty(pageTitle)) {
            tvTitle.setText(pageTitle);
        }
        // The cast needs the title bar's parent to be a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams clTitleLP = (LinearLayout.LayoutParams) clTitle.getLayoutParams();
        // Without this margin the title would sit under the translucent status bar.
        clTitleLP.topMargin = StatusBarUtil.getStatusBarHeight();
        clTitle.setLayoutParams(clTitleLP);
    }

    private boolean isDefaultChatType() {
        return chatType == 0;

    }

    private void bindClickListeners() {
        imgBack.setOnClickListener(this);
        tvWithDraw.setOnClickListener(this);
    }

    @Override
    public void initFitsSystemWindows() {
        setFitsSystemWindows(false);
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setTranslucent(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.r2) {
            finish();
        } else if (v.getId() == R.id.b29) {
            Bundle bundle = new Bundle();
            // Example: chatType 0 sends from "10", and any other value, such as 1, sends "11".
            bundle.putString("from", isDefaultChatType() ? "10" : "11");
            ComponentManager.getInstance().getApi(IWithdrawApi.class).openWithdraw(bundle);
        }
    }

    @Override
    protected void onDestroy() {
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        // Drops the manager's reference so that it does not outlive this screen.
        RegChatDataManager.getInstance().setReference(null);
        super.onDestroy();
    }
}
