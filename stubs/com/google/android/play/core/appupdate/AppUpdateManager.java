// Stand-in for Play Core's in-app update manager. This machine has no store, so the store side
// offers the version that is installed and no update is ever available.
package com.google.android.play.core.appupdate;

import android.content.Context;
import android.content.pm.PackageManager;

public final class AppUpdateManager {
    public final Context context;
    /** The version code the store offers. */
    public final long availableVersionCode;

    public AppUpdateManager(Context context) {
        this.context = context;
        this.availableVersionCode = installedVersionCode();
    }

    public final long installedVersionCode() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (PackageManager.NameNotFoundException e) {
            return 0L;
        }
    }

    public final boolean isUpdateAvailable() {
        return availableVersionCode > installedVersionCode();
    }
}
