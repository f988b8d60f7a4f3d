// Stand-in for Play Billing's bundled logging and bundle helpers (obfuscated name in the first
// commit).
package com.google.android.gms.internal.play_billing;

import android.os.Bundle;
import android.util.Log;

public final class p_2 {

    /** The bundle's response code; a bundle without one answers ERROR (6). */
    public static int a(Bundle bundle, String tag) {
        return bundle.getInt("RESPONSE_CODE", 6);
    }

    /** The bundle's debug message, empty when there is none. */
    public static String c(Bundle bundle, String tag) {
        return bundle.getString("DEBUG_MESSAGE", "");
    }

    public static void e(String tag, String message) {
        Log.w(tag, message);
    }

    public static void f(String tag, String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
