// Stand-in for the measurement core behind Firebase Analytics (obfuscated name in the first
// commit): runs the calls handed to it, here at once on the caller's thread, against the analytics
// instance whose records they fill.
package com.google.android.gms.internal.measurement;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class h1_2 {
    /** The analytics instance that keeps what the calls record. */
    public final FirebaseAnalytics a;

    public h1_2(FirebaseAnalytics analytics) {
        this.a = analytics;
    }

    public final void b(Runnable call) {
        call.run();
    }
}
