/*
 * Reacts to connectivity broadcasts by reading the current network type. It acts only when that
 * type differs from the last stored one: it stores the new type and posts a NetWorkChangeEvent on
 * the default EventBus, with code 1001 for Wi-Fi, 1003 for any cellular generation and 1002 for no
 * network. On Wi-Fi it may also open the Wi-Fi pop-up page through the router.
 */
package com.selvirel.video.qkdbase.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import com.norvarel.framework.router.Router;
import com.selvirel.product.ProductUtil;
import com.selvirel.sdk.config.AbTestManager;
import com.selvirel.util.NetworkType;
import com.selvirel.util.NetworkUtil;
import com.selvirel.video.qkdbase.common.lifecycle.AppLifeBroker;
import com.selvirel.video.qkdbase.event.NetWorkChangeEvent;
import com.selvirel.video.qkdbase.router.PageIdentity;

import org.greenrobot.eventbus.EventBus;

public class NetWorkChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The type is compared by its string form against the stored value, so a repeated type
        // returns before anything is written or posted.
        NetworkType type = NetworkUtil.getNetworkType(context);
        // 网络类型未变化时不处理
        if (TextUtils.equals(NetworkUtil.getLastNetworkType(context), type.toString())) {
            return;
        }
        // Stored before the switch runs, so the next broadcast that reports this same type is
        // dropped by the check above.
        NetworkUtil.setLastNetworkType(type.toString());
        setQkmPlayerNetworkType(type);


        switch (type) {
            case NETWORK_WIFI:
                Log.e("NetWorkChangeReceiver", "当前网络为WIFI ");
                NetworkUtil.setIsWifi(true);
                EventBus.getDefault().post(new NetWorkChangeEvent(1001));
                // The pop-up opens only when push is enabled, the app is in the background and the
                // A/B flag is on; each failed check returns without a launch.
                if (ProductUtil.isPushEnabled()) {
                    if (AppLifeBroker.getInstance().isForeground()) { // 在前台
                        return;
                    }
                    if (!AbTestManager.getInstance().isWifiPopEnabled()) { // wifi弹窗未开启
                        return;
                    }
                    Router.build(PageIdentity.ACTIVITY_WIFI_POP).go(context);
                    return;
                }
                return;
            case NETWORK_3G:
            case NETWORK_4G:
            case NETWORK_5G:
            case NETWORK_2G:
                Log.e("NetWorkChangeReceiver", "当前网络为流量");
                NetworkUtil.setIsWifi(false);
                EventBus.getDefault().post(new NetWorkChangeEvent(1003));
                return;
            case NETWORK_NO:
                Log.e("NetWorkChangeReceiver", "当前无网络");
                NetworkUtil.setIsWifi(false);
                EventBus.getDefault().post(new NetWorkChangeEvent(1002));
                return;
        }
    }

    private void setQkmPlayerNetworkType(NetworkType type) {
    }
}
