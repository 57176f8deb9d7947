package com.selvirel.video.comp.lockscreen.util.lockscreen;

import android.content.Context;

/**
 * A lock-screen page as its host activity sees it.
 */
public interface ILockScreenFragment {

    void goHome();

    void setScreenCallback(IScreenFragmentCallback callback);

    /**
     * Whether the page takes the Back key, so that the host does not close.
     */
    boolean interceptBack(Context context);
}
