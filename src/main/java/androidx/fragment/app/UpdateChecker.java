package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.google.android.play.core.appupdate.AppUpdateManager;

import l0.AnalyticsLogger;
import l0.EventLogger;

/**
 * The in-app update check.
 */
public final class UpdateChecker {
    public final Context context;
    public final AnalyticsLogger config;
    public final EventLogger logger;

    public UpdateChecker(Context context, AnalyticsLogger config, EventLogger logger) {
        this.context = context;
        this.config = config;
        this.logger = logger;
    }

    /**
     * When in-app updates are enabled, asks the store whether a newer version is offered and, if
     * so, opens the app's store page.
     */
    public final void checkForUpdate(Activity activity) {
        if (!config.isInAppUpdateEnabled()) {
            return;
        }
        if (new AppUpdateManager(activity).isUpdateAvailable()) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
        }
    }
}
