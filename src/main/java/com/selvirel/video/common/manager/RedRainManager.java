/*
 * Keeps the red-rain entries of several pages in one singleton and pushes the same state to all of
 * them. setActionListener stores a listener and shows its entry at once. refresh re-shows every
 * stored entry, while dismiss hides them but keeps them stored, so a later refresh can bring them
 * back. A tap climbs from the view's context to its Activity before opening the red packet.
 */
package com.selvirel.video.common.manager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import com.selvirel.api.reg.IRegApi;
import com.selvirel.api.reg.constants.RegType;
import com.selvirel.video.common.widget.RedRainActionListener;
import com.selvirel.video.comp.base.ComponentManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Drives the red-rain entries of the pages, keyed by the listener's toString(). A shown entry reads
 * "红包雨", and its tap opens a red packet through IRegApi. dismiss hides every entry until the next
 * refresh.
 */
public class RedRainManager {

    /**
     * Insertion-ordered, so refresh and dismiss visit entries in registration order; a listener
     * whose toString() matches a stored key replaces that entry but keeps its first position.
     */
    private final Map<String, RedRainActionListener> listeners = new LinkedHashMap<>();
    private String source;

    private static class Holder {
        static final RedRainManager INSTANCE = new RedRainManager();
    }

    public static RedRainManager getInstance() {
        return Holder.INSTANCE;
    }

    public void setActionListener(RedRainActionListener listener) {
        // A null listener is neither stored nor shown.
        if (listener == null) {
            return;
        }
        listeners.put(listener.toString(), listener);
        push(listener);
    }

    /**
     * Only forgets the entry; its view keeps whatever visibility and click it last got.
     */
    public void removeActionListener(String key) {
        if (key != null) {
            listeners.remove(key);
        }
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void refresh() {
        for (RedRainActionListener listener : listeners.values()) {
            push(listener);
        }
    }

    public void dismiss() {
        for (RedRainActionListener listener : listeners.values()) {
            listener.setViewVisibility(View.GONE);
        }
    }

    /**
     * Sets visibility, tip and click together, so an entry hidden by dismiss comes back fully set
     * up on refresh.
     */
    private void push(RedRainActionListener listener) {
        listener.setViewVisibility(View.VISIBLE);
        listener.setTips("红包雨");
        listener.setViewOnClickListener(v -> {
            Activity activity = findActivity(v.getContext());
            if (activity != null) {
                ComponentManager.getInstance().getApi(IRegApi.class).openReg(activity, RegType.TYPE_SHOUQI, false, null);
            }
        });
    }

    /**
     * Walks the getBaseContext chain, since a view's context may wrap its Activity; returns null
     * when the chain ends without one, and the tap then does nothing.
     */
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
