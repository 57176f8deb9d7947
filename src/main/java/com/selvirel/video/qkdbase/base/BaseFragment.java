/*
 * Base for page fragments that runs a fixed setup sequence when the view is created, plus a
 * one-shot lazyLoad gated on visibility. Subclasses adjust it through overridable flags and hooks.
 * The base owns the view binding, a reusable loading dialog and EventBus registration, releasing
 * them in onDestroyView and onDestroy. It also offers login checks through the account API and
 * helpers for the host activity and root view.
 */
package com.selvirel.video.qkdbase.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selvirel.api.account.IAccountApi;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.qkdbase.activity.BaseActivity;
import com.selvirel.video.qkdbase.util.StatusBarUtil;

import org.greenrobot.eventbus.EventBus;

import java.lang.ref.SoftReference;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 页面 Fragment 的基类。
 * <p>
 * 创建视图时依次：加载 {@link #getLayoutId()} 的布局，绑定 butterknife，然后调用
 * {@link #beforeInitView(View)}、{@link #initData(View)}、{@link #initView(View)}、{@link #initData()}、
 * {@link #initListener()}。{@link #lazyLoad()} 只调用一次：{@link #shouldLoadLazily()} 为 false 时紧接着调用，
 * 否则等到页面第一次对用户可见（已 resume、未 hide、userVisibleHint 为 true）。
 * {@link #useEventBus()} 为 true 的页面在 onCreate 注册 EventBus，onDestroy 注销。
 */
public abstract class BaseFragment extends Fragment {

    /** 宿主 Activity */
    protected SoftReference<BaseActivity> activityRef;
    /** 宿主 Context，onAttach 时设置 */
    protected Context hostContext;
    /** getLayoutId() 加载出的根视图 */
    protected View mRootView;

    private Unbinder mUnbinder;
    /**
     * Set once lazyLoad has run and never reset, so a recreated view does not load again.
     */
    private boolean mLoaded;
    /**
     * Created by the first showLoading, then reused until the view is destroyed.
     */
    private ProgressDialog mLoadingDialog;

    /** 页面布局 */
    protected int getLayoutId() {
        // Inflating resource id 0 fails, so every subclass that creates a view must override this.
        return 0;
    }

    /** 为 true 时页面接收 EventBus 事件 */
    protected boolean useEventBus() {
        return false;
    }

    /** 页面内容是否延伸到状态栏下面；为 true 且 {@link #useDefaultSetup()} 时宿主状态栏设为透明 */
    protected boolean isStatusBarImmersive() {
        return false;
    }

    /** 为 false 时基类不改动宿主的状态栏 */
    protected boolean useDefaultSetup() {
        return true;
    }

    /** 为 false 时视图建好后立即调用 {@link #lazyLoad()}，不等页面可见 */
    protected boolean shouldLoadLazily() {
        return true;
    }

    /** 在 initView 之前调用，用来准备 initView 要用的视图 */
    protected void beforeInitView(View root) {
    }

    /** 在 initView 之前调用，可读取根视图 */
    protected void initData(View root) {
    }

    /** 初始化视图 */
    protected void initView(View root) {
    }

    /** 在 initView 之后调用 */
    protected void initData() {
    }

    /** 在 initData() 之后调用 */
    protected void initListener() {
    }

    /** 页面第一次可见时调用一次 */
    protected void lazyLoad() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        hostContext = context;
        // Holds null when the host is not a BaseActivity, so callers must null-check get().
        activityRef = new SoftReference<>(context instanceof BaseActivity ? (BaseActivity) context : null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The check avoids a second registration, which EventBus rejects with an exception.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        mUnbinder = ButterKnife.bind(this, mRootView);
        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both flags are needed, so an immersive page can keep the host status bar unchanged by
        // returning false from useDefaultSetup.
        if (useDefaultSetup() && isStatusBarImmersive() && getActivity() != null) {
            StatusBarUtil.setTranslucent(getActivity());
        }
        beforeInitView(view);
        initData(view);
        initView(view);
        initData();
        initListener();
        if (!shouldLoadLazily()) {
            // Marked first so that the later calls from onResume and onHiddenChanged skip loading.
            mLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume, onHiddenChanged and setUserVisibleHint each re-check the same conditions,
        // since any of them may be the last to become true. For example, a hidden tab becomes
        // visible only through onHiddenChanged(false).
        tryLazyLoad();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        tryLazyLoad();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tryLazyLoad();
    }

    /** 页面第一次可见时调用 lazyLoad() */
    private void tryLazyLoad() {
        // The mRootView check covers setUserVisibleHint arriving before onCreateView.
        if (!mLoaded && mRootView != null && isResumed() && !isHidden() && getUserVisibleHint()) {
            mLoaded = true;
            lazyLoad();
        }
    }

    @Override
    public void onDestroyView() {
        // The loading dialog belongs to the view's lifetime, so it is dismissed here rather than
        // in onDestroy.
        hideLoading();
        if (mUnbinder != null) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Checks registration, not useEventBus(), so a subclass that registered itself is
        // unregistered too.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 已登录返回 true；未登录时弹出登录框（标题 title，来源 from）并返回 false
     */
    public boolean checkLogin(String from, String title) {
        IAccountApi accountApi = ComponentManager.getInstance().getApi(IAccountApi.class);
        if (accountApi.isLogin()) {
            return true;
        }
        Bundle bundle = new Bundle();
        bundle.putString("from", from);
        bundle.putString("extra_login_dialog_fragment_title", title);
        // The caller learns only the false return; nothing here waits for the login to finish.
        accountApi.showLoginDialog(bundle);
        return false;
    }

    /**
     * 已登录返回 true；未登录时以来源 from 弹出登录框并返回 false
     */
    public boolean checkLoginWithFrom(String from) {
        return checkLogin(from, null);
    }

    /**
     * 页面展示时由子类调用，page 为页面名
     */
    public void onPageShown(String page) {
    }

    /** 关闭宿主 Activity */
    public void finishActivity() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /** 在根视图的下一次布局之后执行 */
    public void post(Runnable runnable) {
        // With no root view yet, the runnable is dropped without notice.
        if (mRootView != null) {
            mRootView.post(runnable);
        }
    }

    public void showLoading() {
        showLoading("", true);
    }

    /**
     * 显示加载框，text 为提示文字，cancelable 为能否按返回键取消
     */
    public void showLoading(String text, boolean cancelable) {
        if (getActivity() == null) {
            return;
        }
        if (mLoadingDialog == null) {
            mLoadingDialog = new ProgressDialog(getActivity());
        }
        // A showing dialog is updated in place, so repeated calls keep a single dialog.
        mLoadingDialog.setMessage(text);
        mLoadingDialog.setCancelable(cancelable);
        if (!mLoadingDialog.isShowing()) {
            mLoadingDialog.show();
        }
    }

    public void hideLoading() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /** 加载框显示中返回 true */
    public boolean isLoading() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }
}
