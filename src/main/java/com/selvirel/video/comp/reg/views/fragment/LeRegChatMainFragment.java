/*
 * Builds a screen with a header showing the user's avatar, VIP level and balance above a child
 * LeRegChatFragment, a row of ad menus and an optional floating super coin entry. initView lays
 * out the header and adds the child once. initData fills the header from values ITaskApi already
 * holds, asks for refreshes, loads member info and builds the menus. Later changes arrive through
 * main-thread EventBus handlers for menu config, login state and user events, and through the
 * registered super coin listener; all of these share the bound view fields with the lifecycle
 * callbacks. onDestroy releases the menus and unregisters the listener by its toString value, the
 * same key used when the listener is replaced.
 */
package com.selvirel.video.comp.reg.views.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.norvarel.framework.annotation.Route;
import com.norvarel.framework.core.utils.ClickUtil;
import com.norvarel.framework.router.Router;
import com.selvirel.api.account.IAccountApi;
import com.selvirel.api.account.model.MemberInfo;
import com.selvirel.api.account.model.UserModel;
import com.selvirel.api.account.presenter.IAccountPresenter;
import com.selvirel.api.account.view.AccountViewWrapper;
import com.selvirel.api.account.view.IAccountView;
import com.selvirel.sdk.DataResponse;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.sdk.config.AdMenuEvent;
import com.selvirel.sdk.config.AdMenusConfig;
import com.selvirel.sdk.user.UserEvent;
import com.selvirel.sdk.user.model.AdMenu;
import com.selvirel.sdk.user.model.Level;
import com.selvirel.util.LoadImageUtil;
import com.selvirel.util.NumberUtil;
import com.selvirel.util.SpUtil;
import com.selvirel.video.api.task.ITaskApi;
import com.selvirel.video.api.task.callback.SuperCoinListener;
import com.selvirel.video.api.task.callback.SuperCoinTaskActionListener;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.comp.reg.widgets.LeRegHomeMenus;
import com.selvirel.video.qkdbase.base.BaseFragment;
import com.selvirel.video.qkdbase.event.LoginOrLogoutEvent;
import com.selvirel.video.qkdbase.util.StatusBarUtil;
import com.yx.hanhan.lqhb.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import statistic.report.ReportUtil;

@Route("qkan://app/fragment/le_red_env_group")
public class LeRegChatMainFragment extends BaseFragment {

    @BindView(R.id.h6)
    ConstraintLayout clTitle;
    @BindView(R.id.uk)
    SimpleDraweeView mTvPersonIcon;
    @BindView(R.id.b0g)
    TextView mTvPersonVipLevel;
    @BindView(R.id.azi)
    TextView mTvMyBalance;
    @BindView(R.id.b9f)
    LeRegHomeMenus mAdMenus;
    @BindView(R.id.adq)
    SimpleDraweeView mSdvSuperCoin;

    /**
     * The listener currently registered with ITaskApi, or null until a super coin entry has been
     * shown.
     */
    private SuperCoinTaskActionListener superCoinListener;

    /**
     * Computed once when the class is loaded and shared by all instances, so a later change to the
     * AB setting does not reach this field.
     */
    private static final boolean abTestEnabled = AbTestManager.getInstance().isRegChatAbEnabled();

    @Override
    protected int getLayoutId() {
        return R.layout.er;
    }

    @Override
    protected void initView(View view) {
        Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), "DIN-Bold.otf");
        ConstraintLayout.LayoutParams clTitleLps = (ConstraintLayout.LayoutParams) clTitle.getLayoutParams();
        // Pushes the title down by the status bar height; this pairs with isStatusBarImmersive
        // returning true.
        clTitleLps.topMargin = StatusBarUtil.getStatusBarHeight();
        clTitle.setLayoutParams(clTitleLps);
        FragmentManager fragmentManager = getChildFragmentManager();
        Fragment fragment = new LeRegChatFragment();
        Bundle bundle = new Bundle();
        // The title goes to the child as the reg_page_title argument, and setArguments has to
        // happen before the fragment is added.
        bundle.putString("reg_page_title", "欢乐红包群");
        fragment.setArguments(bundle);
        // commitAllowingStateLoss does not throw if the host state was already saved, but the
        // added child may then be missing after a restore. A child the manager already holds (a
        // restored or rebuilt view) stays the only one.
        if (fragmentManager.findFragmentById(R.id.no) == null) {
            fragmentManager.beginTransaction().add(R.id.no, fragment).commitAllowingStateLoss();
        }
        mTvMyBalance.setTypeface(typeface);
    }

    @Override
    protected void initData() {
        // Shows the balance ITaskApi already holds, formatted by formatDecimal with 2 and wrapped
        // in ￥ and 元; UserEvent 81 later rewrites it in the same format.
        mTvMyBalance.setText("￥" + NumberUtil.formatDecimal(ComponentManager.getInstance().getApi(ITaskApi.class).getBalance(), 2) + "元");
        ComponentManager.getInstance().getApi(ITaskApi.class).refreshUserTaskInfo();
        ComponentManager.getInstance().getApi(ITaskApi.class).refreshSuperCoinTask();
        loadMemberInfo();
        refreshAdMenus();
        // The held level may be null, and then showVipLevel leaves the badge as the layout defines
        // it.
        showVipLevel(ComponentManager.getInstance().getApi(ITaskApi.class).getLevel());
    }

    /**
     * Both are replaced on every loadMemberInfo call, so after a login event these hold the newest
     * wrapper and presenter.
     */
    private IAccountView accountView;
    private IAccountPresenter accountPresenter;

    private void loadMemberInfo() {
        accountView = new AccountViewWrapper(this) {
            @Override
            public void getMemberInfoFailed(int code, String message) {
                super.getMemberInfoFailed(code, message);
                // The null check covers a reply that arrives after unbind has cleared the bound
                // views; on failure the avatar falls back to a local drawable with its tag
                // cleared.
                if (mTvPersonIcon != null) {
                    mTvPersonIcon.setTag(null);
                    mTvPersonIcon.setImageResource(R.drawable.a0e);
                }
            }

            @Override
            public void getMemberInfoSuccess(MemberInfo memberInfo) {
                // A reply for a detached fragment is dropped before anything is cached or stored.
                if (LeRegChatMainFragment.this.isDetached()) {
                    return;
                }
                super.getMemberInfoSuccess(memberInfo);
                SpUtil.putObject("key_member_info", memberInfo);
                UserModel loginUserInfo = ComponentManager.getInstance().getApi(IAccountApi.class).getUserModel();
                // The login name stays empty unless isLoggedIn accepts the current model; it is
                // then copied onto the model from the new member info before that model replaces
                // the current one.
                String loginUserName = "";
                if (ComponentManager.getInstance().getApi(IAccountApi.class).isLoggedIn(loginUserInfo)) {
                    loginUserName = loginUserInfo.getMemberName();
                }
                UserModel userModel = memberInfo.getUserModel();
                userModel.setLoginUserName(loginUserName);
                ComponentManager.getInstance().getApi(IAccountApi.class).setUserModel(userModel);

                if (mTvPersonIcon != null) {
                    // The avatar URL comes from loginUserInfo, the model read before setUserModel,
                    // and loading is skipped when that model was null.
                    if (loginUserInfo != null) {
                        LoadImageUtil.loadImage(mTvPersonIcon, loginUserInfo.getAvatar());
                    }
                }
            }
        };
        accountPresenter = ComponentManager.getInstance().getApi(IAccountApi.class).createAccountPresenter(accountView);
        accountPresenter.getMemberInfo();
    }

    @Override
    protected boolean isStatusBarImmersive() {
        return true;
    }

    @Override
    protected boolean useEventBus() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdMenuEvent(AdMenuEvent adMenuEvent) {
        refreshAdMenus();
    }

    private void refreshAdMenus() {
        // An absent or empty config hides the menu row and returns without touching the super coin
        // entry.
        List<AdMenu> adMenus = AdMenusConfig.getInstance().getLeRegConfig();
        if (adMenus == null || adMenus.isEmpty()) {
            mAdMenus.setVisibility(View.GONE);
            return;
        }
        mAdMenus.setVisibility(View.VISIBLE);
        mAdMenus.bindMenus(this, adMenus);
        for (AdMenu adMenu : adMenus) {
            // the first menu of type 1 gets the floating super coin entry
            if (adMenu.getAdType() == 1) {
                // If that first type 1 menu has no float icon, the method stops, so no later type
                // 1 menu is tried and the entry keeps its current state.
                if (TextUtils.isEmpty(adMenu.getFloatIcon())) {
                    return;
                }
                showSuperCoinEntry(adMenu);
                break;
            }
        }
    }

    /**
     * Shows the menu's floating icon and binds a fresh task listener; the click handler is set
     * only once the task reports ready.
     */
    public void showSuperCoinEntry(AdMenu adMenu) {
        mSdvSuperCoin.setVisibility(View.VISIBLE);
        LoadImageUtil.loadImage(mSdvSuperCoin, adMenu.getFloatIcon());
        // A later menu event shows the entry again; the listener it replaces is unregistered.
        if (superCoinListener != null) {
            ComponentManager.getInstance().getApi(ITaskApi.class).unregisterSuperCoinTaskActionListener(superCoinListener.toString());
        }
        superCoinListener = new SuperCoinTaskActionListener() {
            @Override
            public void onSuperCoinTaskDismiss() {

            }

            @Override
            public void onSuperCoinTaskReady(SuperCoinListener superCoinListener) {
                // These guards drop a ready callback that arrives after unbind has nulled the view
                // or after the fragment has been detached.
                if (mSdvSuperCoin == null) {
                    return;
                }
                if (isDetached()) {
                    return;
                }

                ReportUtil.newReport(2114).put("type", "5").put("action", "1").put("from", "6").report();

                // The lambda calls the SuperCoinListener passed to this callback, which shadows
                // the outer field of the same name; fast double taps are ignored.
                mSdvSuperCoin.setOnClickListener((view) -> {
                    if (ClickUtil.isFastDoubleClick()) {
                        return;
                    }
                    if (superCoinListener != null) {
                        superCoinListener.onSuperCoinClick();
                    }
                });
            }

            @Override
            public void onSuperCoinTaskStatusChanged(String id, String status) {

            }
        };
        // Registering before refreshSuperCoinTask lets the refreshed task state reach this
        // listener.
        ComponentManager.getInstance().getApi(ITaskApi.class).registerSuperCoinTaskActionListener(superCoinListener);
        ComponentManager.getInstance().getApi(ITaskApi.class).refreshSuperCoinTask();
        // Report 2114 with action 0 marks the entry being set up; the ready callback sends action
        // 1 with the same type and from values.
        ReportUtil.newReport(2114).put("type", "5").put("action", "0").put("from", "6").report();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAdMenus != null) {
            mAdMenus.release();
        }
        if (superCoinListener != null) {
            ComponentManager.getInstance().getApi(ITaskApi.class).unregisterSuperCoinTaskActionListener(superCoinListener.toString());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (mAdMenus != null) {
            // The menus receive the raw hidden flag, while the VIP level is re-read from ITaskApi
            // only when the fragment becomes visible.
            mAdMenus.onVisibilityChanged(hidden);
        }

        if (!hidden) {
            showVipLevel(ComponentManager.getInstance().getApi(ITaskApi.class).getLevel());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrLogoutEvent(LoginOrLogoutEvent event) {
        // Type 0 reloads member info, task info and the menus' super coin tasks; type 1 resets the
        // avatar to the placeholder and hides the level; any other type is ignored.
        switch (event.type) {
            case 0:
                loadMemberInfo();
                ComponentManager.getInstance().getApi(ITaskApi.class).refreshUserTaskInfo();
                if (mAdMenus != null) {
                    mAdMenus.refreshSuperCoinTasks();
                }
                break;
            case 1:
                if (mTvPersonIcon != null) {
                    mTvPersonIcon.setTag(null);
                    mTvPersonIcon.setImageResource(R.drawable.a0e);
                }

                if (mTvPersonVipLevel != null) {
                    mTvPersonVipLevel.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mAdMenus != null) {
            mAdMenus.refreshRedRain();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        switch (event.type) {
            case 81:
                if (event.success) {
                    mTvMyBalance.setText(String.format("￥%s元", NumberUtil.formatDecimal(ComponentManager.getInstance().getApi(ITaskApi.class).getBalance(), 2)));
                }
                break;
            case 172:
                if (event.success) {
                    // For case 172, event.data must be a DataResponse whose data is a Level, or
                    // these casts throw ClassCastException.
                    DataResponse levelRsp = (DataResponse) event.data;
                    if (levelRsp.success()) {
                        showVipLevel((Level) levelRsp.getData());
                    }
                }
                break;
        }
    }

    @OnClick({R.id.uk, R.id.a21})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.uk:
                // The avatar opens the person page only when checkLogin returns true, and only
                // then is the click reported.
                if (checkLogin("122", "登录即可抢红包")) {
                    ReportUtil.newReport(2114).put("type", "1").put("action", "1").report();
                    Router.build("qkan://app/person_more").go(this.getContext());
                }
                break;
            case R.id.a21:
                // The withdraw view routes to the main page with type reg_withdraw and reports
                // every tap, with no login check.
                Router.build("qkan://app/main").with("type", "reg_withdraw").go(getActivity());
                ReportUtil.newReport(2114).put("type", "2").put("action", "1").report();
                break;
        }
    }

    /**
     * A null level returns early, so the badge keeps the text and visibility it already had.
     */
    private void showVipLevel(Level level) {
        if (level == null) {
            return;
        }
        mTvPersonVipLevel.setText(String.valueOf(level.getVipLevel()));
        // Two-digit levels use the smaller size: level 12 shows "12" at 8dip, and level 9 shows
        // "9" at 10dip.
        mTvPersonVipLevel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, level.getVipLevel() >= 10 ? 8 : 10);
        mTvPersonVipLevel.setVisibility(View.VISIBLE);
    }
}
