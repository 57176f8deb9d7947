/*
 * Sets up the process on start. onCreate first stores the Application for App.get() and
 * ContextUtil, and fixes the product and app type in AppKeyConstants. It then starts image
 * loading, lifecycle tracking, the route map, the components, the bottom tab provider, the network
 * receiver and the cold-start cache, and runs the app initializer last.
 */
package com.norvarel.framework.core.common;

import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.norvarel.framework.router.Router;
import com.selvirel.flavor.bottombar.BottomTabProvider;
import com.selvirel.product.AppProduct;
import com.selvirel.product.AppType;
import com.selvirel.sdk.AppKeyConstants;
import com.selvirel.sdk.util.ColdStartCacheManager;
import com.selvirel.sdk.util.HandleActionManager;
import com.selvirel.util.AppInitializeHelper;
import com.selvirel.util.ContextUtil;
import com.selvirel.video.comp.base.ComponentManager;
import com.selvirel.video.qkdbase.common.lifecycle.AppLifeBroker;
import com.selvirel.video.qkdbase.receiver.NetWorkChangeReceiver;
import com.selvirel.video.qkdbase.util.LockScreenCleanTipManager;
import com.selvirel.video.qkdbase.widget.bottomtab.BottomTabManager;

/**
 * 应用入口，持有全局的 Application，启动时初始化各模块
 */
public class App extends Application {

    /**
     * Set in onCreate, so App.get() returns null before then, e.g. when called from a
     * ContentProvider's onCreate, which runs earlier.
     */
    private static App sInstance;

    public static Context get() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        ContextUtil.setContext(this);
        AppKeyConstants.appProduct = AppProduct.LQHB;
        AppKeyConstants.appType = AppType.REG;
        Fresco.initialize(this);
        registerActivityLifecycleCallbacks(AppLifeBroker.getInstance());
        // Fills the route map; a route opened before this line is not found, and the jump does
        // nothing.
        Router.init();
        ComponentManager.getInstance().init(this);
        BottomTabManager.getInstance().setProvider(new BottomTabProvider());
        // Registered in code for the life of the process; this class does not unregister it.
        registerReceiver(new NetWorkChangeReceiver(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        ColdStartCacheManager.getInstance().load();
        // When action code 1014 is handled, the lock-screen clean tip is cleared.
        HandleActionManager.getInstance().registerAction(1014, args -> LockScreenCleanTipManager.getInstance().clean());
        AppInitializeHelper.getInstance().initialize(0);
    }
}
