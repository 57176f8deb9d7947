package com.selvirel.sdk.util;

import android.os.Bundle;
import android.util.SparseArray;

/**
 * Runs app actions by numeric id (1001 claims the hour-task coins, 1014 cleans). The part that owns
 * an action registers it; an id nobody registered does nothing but run the callback.
 */
public class HandleActionManager {

    /**
     * One app action.
     */
    public interface Action {
        void run(Bundle args);
    }

    private static class Holder {
        static final HandleActionManager INSTANCE = new HandleActionManager();
    }

    private final SparseArray<Action> actions = new SparseArray<>();

    public static HandleActionManager getInstance() {
        return Holder.INSTANCE;
    }

    private HandleActionManager() {
    }

    public synchronized void registerAction(int actionId, Action action) {
        actions.put(actionId, action);
    }

    public void handleActionWithCallback(int actionId, Runnable callback) {
        handleAction(actionId, null, callback);
    }

    /**
     * Runs the action with its arguments, then the callback when there is one.
     */
    public void handleAction(int actionId, Bundle args, Runnable callback) {
        Action action;
        synchronized (this) {
            action = actions.get(actionId);
        }
        if (action != null) {
            action.run(args);
        }
        if (callback != null) {
            callback.run();
        }
    }
}
