// Stand-in for the measurement core's log-event call (obfuscated name in the first commit):
// records the event on the analytics instance and logs it.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class c1_2 implements Runnable {
    private final h1_2 core;
    private final String origin;
    private final String name;
    private final Bundle params;

    /** The last flag is false on every call the app makes and changes nothing here. */
    public c1_2(h1_2 core, String origin, String name, Bundle params, boolean flag) {
        this.core = core;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public final void run() {
        FirebaseAnalytics analytics = core.a;
        Bundle kept = params != null ? new Bundle(params) : new Bundle();
        synchronized (analytics) {
            analytics.eventNames.add(name);
            analytics.eventParams.add(kept);
        }
        Log.i("FA", "Logging event: origin=" + (origin != null ? origin : "app") + ", name=" + name
                + ", params=" + kept);
    }
}
