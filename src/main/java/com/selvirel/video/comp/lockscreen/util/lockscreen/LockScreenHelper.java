package com.selvirel.video.comp.lockscreen.util.lockscreen;

import android.content.Context;

/**
 * Rules shared by the lock-screen pages.
 */
public class LockScreenHelper {

    /**
     * Back is taken on the lock screen: the page is left by going home or by swiping up, not by
     * Back.
     */
    public static boolean interceptBack(ILockScreenFragment fragment, Context context) {
        return true;
    }
}
