package com.selvirel.util;

/**
 * Whether the app's start work has run. App marks it at the end of its start; a page that can
 * open on its own (the lock screen, the wallet) marks it when it finds it not done.
 */
public class AppInitializeHelper {

    private volatile boolean initialized;
    private int from = -1;

    private static class Holder {
        static final AppInitializeHelper INSTANCE = new AppInitializeHelper();
    }

    public static AppInitializeHelper getInstance() {
        return Holder.INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * Marks the start work done, once; from names who did it (0 the app's start, 3 a page opened
     * before it).
     */
    public synchronized void initialize(int from) {
        if (initialized) {
            return;
        }
        this.from = from;
        initialized = true;
    }
}
