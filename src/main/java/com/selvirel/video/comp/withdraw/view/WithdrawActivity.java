/*
 * Hosts the wallet withdraw page and keeps a shared flag in step with its lifetime: the
 * withdraw-guide manager is told the page is showing from onCreate until onDestroy. When push is
 * enabled, createFragment tries a routed fragment and otherwise falls back to WithdrawFragment. It
 * passes the intent extras plus a first-visit flag read from shared preferences. Permission
 * results go to the newbie red wallet callback when one is registered.
 */
package com.selvirel.video.comp.withdraw.view;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;

import com.norvarel.framework.annotation.Route;
import com.norvarel.framework.router.Router;
import com.selvirel.product.ProductUtil;
import com.selvirel.util.AppInitializeHelper;
import com.selvirel.util.SpUtil;
import com.selvirel.video.comp.withdraw.view.fragment.WithdrawFragment;
import com.selvirel.video.qkdbase.base.SingleFragmentActivity;
import com.selvirel.video.qkdbase.manager.NewBieRedWalletManager;
import com.selvirel.video.qkdbase.manager.WithdrawGuideManager;

/**
 * @see com.selvirel.video.comp.withdraw.view.fragment.WithdrawFragment
 */
@Route("qkan://app/withdraw_laotie")
public class WithdrawActivity extends SingleFragmentActivity {
    @Override
    public void initTitleBar() {
        setTitleText("我的钱包");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WithdrawGuideManager.getInstance().setWithdrawPageShowing(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        WithdrawGuideManager.getInstance().setWithdrawPageShowing(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The callback always receives request code 1001, not the requestCode this result arrived
        // with.
        if (NewBieRedWalletManager.getInstance().getPermissionCallback() != null) {
            NewBieRedWalletManager.getInstance().getPermissionCallback().onRequestPermissionsResult(1001, permissions, grantResults, true, true);
        }
    }

    @Override
    protected void setupContent() {
        super.setupContent();
        setupStatusBar();
        // If the app has not been initialized yet, opening this page starts initialization with
        // argument 3.
        boolean init = AppInitializeHelper.getInstance().isInitialized();
        if (!init) { // 还没初始化
            AppInitializeHelper.getInstance().initialize(3);
        }
    }

    @Override
    public Fragment createFragment() {
        Fragment customFragment = null;
        if (ProductUtil.isPushEnabled()) {
            // The routed object is used only if it is a Fragment; anything else, including null,
            // leaves the default WithdrawFragment in place.
            Object fragment = Router.build("qkan://app/fragment/gold_rush_fragment_withdraw").getFragment(this);
            if (fragment instanceof Fragment) {
                customFragment = (Fragment) fragment;
            }
        }
        Bundle bundle = getIntent().getExtras();
        // This reads true until the flag is written false below, so only the first fragment built
        // while the preference is unset gets isFirstGuide true; later ones get false.
        boolean isFirstGuide = SpUtil.getBoolean("key_intro_withdraw_first", true);
        Fragment fragment = customFragment == null ? new WithdrawFragment() : customFragment;
        if (bundle == null) {
            bundle = new Bundle();
        }
        bundle.putBoolean("isFirstGuide", isFirstGuide);
        fragment.setArguments(bundle);
        SpUtil.putBoolean("key_intro_withdraw_first", false);
        return fragment;
    }
}
