/*
 * Base for screens that fixes the setup order in onCreate: the window-fitting and status-bar hooks
 * run before the data and view hooks. The layout is set and bound before any of them. The shared
 * main-thread handler and the view binding are both released in onDestroy.
 */
package com.selvirel.video.qkdbase.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面 Activity 的基类。
 * <p>
 * onCreate 时加载 {@link #getLayoutId()} 的布局，绑定 butterknife，然后调用
 * {@link #initFitsSystemWindows()}、{@link #initStatusBar()}、{@link #initData()}、{@link #initView()}。
 */
public abstract class BaseActivity extends AppCompatActivity {

    /** 主线程 Handler，onDestroy 时清空 */
    protected Handler mHandler = new Handler(Looper.getMainLooper());

    private Unbinder mUnbinder;

    /** 页面布局 */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be in place before binding, since ButterKnife finds views in the content
        // tree.
        setContentView(getLayoutId());
        mUnbinder = ButterKnife.bind(this);
        initFitsSystemWindows();
        initStatusBar();
        initData();
        initView();
    }

    /** 在 initView 之前调用 */
    protected void initData() {
    }

    /** 初始化视图 */
    protected void initView() {
    }

    /** 默认布局为状态栏留出位置 */
    public void initFitsSystemWindows() {
        setFitsSystemWindows(true);
    }

    /** 设置状态栏，默认不改动 */
    protected void initStatusBar() {
    }

    /** 设置布局根视图是否为系统栏留出位置 */
    public void setFitsSystemWindows(boolean fitSystemWindows) {
        // Takes the first child of the content frame, which is the root from getLayoutId(). Before
        // setContentView there is none, and the call does nothing.
        ViewGroup content = findViewById(android.R.id.content);
        View root = content.getChildAt(0);
        if (root != null) {
            root.setFitsSystemWindows(fitSystemWindows);
        }
    }

    @Override
    protected void onDestroy() {
        // Drops every pending callback, so posted work cannot touch a destroyed activity.
        mHandler.removeCallbacksAndMessages(null);
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }
}
