/*
 * Puts one fragment under a title bar. initView runs the base setup and then setupContent, which
 * finds the title bar and sets its back button to finish the page. It then lets a subclass set up
 * the bar through initTitleBar and replaces the container's content with the fragment from
 * createFragment. If a subclass does not override initTitleBar, the bar stays hidden.
 */
package com.selvirel.video.qkdbase.base;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;

import com.selvirel.video.qkdbase.activity.BaseActivity;
import com.selvirel.video.qkdbase.widget.TitleBar;
import com.yx.hanhan.lqhb.R;

/**
 * 标题栏加一个 Fragment 的页面：Fragment 由 {@link #createFragment()} 给出，标题栏由 {@link #initTitleBar()} 设置
 * （默认不显示标题栏）。
 */
public abstract class SingleFragmentActivity extends BaseActivity {

    private TitleBar mTitleBar;

    /** 页面显示的 Fragment */
    public abstract Fragment createFragment();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_single_fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        setupContent();
    }

    /** 设置标题栏，并把 createFragment() 放进页面；它没有参数时以 intent 的 extras 为参数 */
    protected void setupContent() {
        mTitleBar = findViewById(R.id.single_fragment_title_bar);
        mTitleBar.setLeftImageResource(R.drawable.ic_title_back);
        mTitleBar.setLeftClickListener(v -> finish());
        // Runs only after mTitleBar is found. setTitleText and addTitleAction also need
        // setupContent to have run first, or mTitleBar is still null.
        initTitleBar();
        Fragment fragment = createFragment();
        // Arguments the fragment already has are kept. The intent extras are used only when it has
        // none.
        if (fragment.getArguments() == null) {
            fragment.setArguments(getIntent().getExtras());
        }
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.single_fragment_container, fragment)
                .commit();
    }

    /** 设置标题与按钮；默认不显示标题栏 */
    public void initTitleBar() {
        mTitleBar.setVisibility(View.GONE);
    }

    /** 白色状态栏、深色图标 */
    protected void setupStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public void setTitleText(String title) {
        mTitleBar.setTitle(title);
    }

    /** 在标题栏右侧加一个按钮 */
    public void addTitleAction(TitleBar.Action action) {
        mTitleBar.addAction(action);
    }
}
