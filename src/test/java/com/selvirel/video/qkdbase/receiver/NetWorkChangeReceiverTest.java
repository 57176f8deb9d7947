/*
 * Sends connectivity broadcasts with a faked active network and records the NetWorkChangeEvent
 * codes posted to the default EventBus. The test registers no receiver, so the broadcasts reach
 * only the receiver the app registered at start. An event is expected only when the network type
 * changes, and repeating the same type posts nothing.
 */
package com.selvirel.video.qkdbase.receiver;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.content.Intent;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.selvirel.video.qkdbase.event.NetWorkChangeEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Connectivity broadcasts reach the receiver the app registers at start; each change of network
 * type posts its event once.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NetWorkChangeReceiverTest {

    public static class Events {
        final List<Integer> codes = new ArrayList<>();

        @Subscribe
        public void onEvent(NetWorkChangeEvent event) {
            codes.add(event.code);
        }
    }

    /**
     * Sets the shadow ConnectivityManager's active network, then broadcasts CONNECTIVITY_ACTION.
     * Idling the paused main looper makes the receiver run before this returns.
     */
    private static void network(NetworkInfo info) {
        Context app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(info);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A connected, available NetworkInfo of the given type and subtype.
     */
    private static NetworkInfo connected(int type, int subType) {
        return ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, subType, true,
                NetworkInfo.State.CONNECTED);
    }

    @Test
    public void eachTypeChangePostsItsEventOnce() {
        // The first change happens before subscribing, so it sets mobile GPRS as the previous type
        // without its event being recorded.
        network(connected(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_GPRS));
        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            network(connected(ConnectivityManager.TYPE_WIFI, 0));
            // A second Wi-Fi broadcast repeats the type and must post nothing.
            network(connected(ConnectivityManager.TYPE_WIFI, 0));
            network(connected(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE));
            // A null active network stands for no connection.
            network(null);
            network(connected(ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_NR));
        } finally {
            EventBus.getDefault().unregister(events);
        }
        // Traced against the sequence: Wi-Fi posts 1001, the repeat posts nothing, LTE posts 1003,
        // no network posts 1002, and NR posts 1003.
        assertEquals(Arrays.asList(1001, 1003, 1002, 1003), events.codes);
    }
}
