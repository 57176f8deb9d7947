package com.norvarel.qukan.risk;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

/**
 * Stand-in for the risk SDK's privacy wrapper: hands the call on to the PackageManager.
 */
public class RiskAverserAgent {

    public static List<PackageInfo> getInstalledPackages(PackageManager packageManager, int flags) {
        return packageManager.getInstalledPackages(flags);
    }
}
