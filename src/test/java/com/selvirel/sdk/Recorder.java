package com.selvirel.sdk;

import android.os.Looper;

import com.selvirel.sdk.config.AdMenuEvent;
import com.selvirel.sdk.config.ColdStartEvent;
import com.selvirel.sdk.user.UserEvent;
import com.selvirel.video.qkdbase.event.LoginOrLogoutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test support: records the events the network layer posts on the default EventBus, and runs the
 * main looper until the backend replacement's answers have come in.
 */
public class Recorder {

    public final List<Object> events = new CopyOnWriteArrayList<>();

    public static Recorder register() {
        Recorder recorder = new Recorder();
        EventBus.getDefault().register(recorder);
        return recorder;
    }

    public void unregister() {
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(UserEvent event) {
        events.add(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onColdStartEvent(ColdStartEvent event) {
        events.add(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAdMenuEvent(AdMenuEvent event) {
        events.add(event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginOrLogoutEvent(LoginOrLogoutEvent event) {
        events.add(event);
    }

    /**
     * The last UserEvent of the given type, or null.
     */
    public UserEvent userEvent(int type) {
        UserEvent found = null;
        for (Object event : events) {
            if (event instanceof UserEvent && ((UserEvent) event).type == type) {
                found = (UserEvent) event;
            }
        }
        return found;
    }

    public boolean has(Class<?> eventClass) {
        for (Object event : events) {
            if (eventClass.isInstance(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Signs a new member in at the backend replacement for this test and returns the token that was
     * in use before, for {@link QkdApi#setToken} to put back.
     */
    public static String useNewMember(String name) {
        String previous = QkdApi.getInstance().getToken();
        try {
            String token = QkdApi.getInstance().getService().login(name + System.nanoTime()).execute()
                    .body().getData().getUserModel().getToken();
            QkdApi.getInstance().setToken(token);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        return previous;
    }

    /**
     * Runs the main looper until the condition holds, failing after ten seconds.
     */
    public static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("no answer from the backend replacement in time");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
