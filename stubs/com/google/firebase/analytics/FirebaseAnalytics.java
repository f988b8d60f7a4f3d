// Stand-in for Firebase Analytics: keeps, for the application, every event, the current screen and
// the consent it is given, where a test can read them, and logs each with android.util.Log. Nothing
// is sent anywhere.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;

import com.google.android.gms.internal.measurement.h1_2;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** The application this instance belongs to. */
    private final Context appContext;
    /** The measurement core that the app hands its calls to. */
    public final h1_2 a;
    /** Names of the logged events, in order. */
    public final ArrayList<String> eventNames = new ArrayList<>();
    /** Parameters of the logged events, same index as eventNames; an empty Bundle when none. */
    public final ArrayList<Bundle> eventParams = new ArrayList<>();
    /** The screen name last set. */
    public String currentScreen;
    /** The consent set so far ("ad_storage", "analytics_storage" -> "granted" / "denied"). */
    public final Bundle consent = new Bundle();
    /** Analytics collection as last set; null while never set. */
    public Boolean collectionEnabled;

    private FirebaseAnalytics(Context appContext) {
        this.appContext = appContext;
        this.a = new h1_2(this);
    }

    /** The one instance of the context's application; a new application gets a new instance. */
    public static synchronized FirebaseAnalytics getInstance(Context context) {
        Context appContext = context.getApplicationContext();
        if (instance == null || instance.appContext != appContext) {
            instance = new FirebaseAnalytics(appContext);
        }
        return instance;
    }

    public final void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
        currentScreen = screenName;
        Log.i("FA", "Setting current screen to " + screenName + " on "
                + (screenClassOverride != null ? screenClassOverride : activity.getClass().getSimpleName()));
    }
}
