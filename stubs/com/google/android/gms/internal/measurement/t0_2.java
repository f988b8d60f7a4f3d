// Stand-in for the measurement core's settings calls (obfuscated name in the first commit): kind 1
// sets consent from a Bundle, kind 2 sets analytics collection on or off from a Boolean. The
// values are kept on the analytics instance and logged.
package com.google.android.gms.internal.measurement;

import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class t0_2 implements Runnable {
    private final h1_2 core;
    private final Object value;
    private final int kind;

    public t0_2(h1_2 core, Object value, int kind) {
        this.core = core;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FirebaseAnalytics analytics = core.a;
        synchronized (analytics) {
            switch (kind) {
                case 1:
                    analytics.consent.putAll((Bundle) value);
                    Log.i("FA", "Setting consent: " + analytics.consent);
                    break;
                case 2:
                    analytics.collectionEnabled = (Boolean) value;
                    Log.i("FA", "Setting analytics collection enabled: " + value);
                    break;
            }
        }
    }
}
