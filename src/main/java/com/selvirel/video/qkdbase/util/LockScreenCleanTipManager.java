package com.selvirel.video.qkdbase.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.norvarel.qukan.risk.RiskAverserAgent;
import com.selvirel.util.ContextUtil;

/**
 * The lock screen's clean tip: shown while 70% or more of the device memory is in use.
 */
public class LockScreenCleanTipManager {

    private static final int TIP_PERCENT = 70;

    private static class Holder {
        static final LockScreenCleanTipManager INSTANCE = new LockScreenCleanTipManager();
    }

    public static LockScreenCleanTipManager getInstance() {
        return Holder.INSTANCE;
    }

    public boolean shouldShowTip() {
        return getUsedPercent() >= TIP_PERCENT;
    }

    public String getTipText() {
        return "手机内存已占用" + getUsedPercent() + "%，点击清理";
    }

    /**
     * Action 1014: ends the background processes of the other installed apps.
     */
    public void clean() {
        Context context = ContextUtil.getContext();
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (PackageInfo info : RiskAverserAgent.getInstalledPackages(context.getPackageManager(), 0)) {
            if (!info.packageName.equals(context.getPackageName())) {
                manager.killBackgroundProcesses(info.packageName);
            }
        }
    }

    /**
     * Memory in use as a percentage of the total, 0 when the total is unknown.
     */
    private int getUsedPercent() {
        ActivityManager manager = (ActivityManager) ContextUtil.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        manager.getMemoryInfo(info);
        if (info.totalMem <= 0) {
            return 0;
        }
        return (int) ((info.totalMem - info.availMem) * 100 / info.totalMem);
    }
}
