// Stand-in for a measurement flag holder (obfuscated name in the first commit): c() reads the
// flag, which is off until set.
package com.google.android.gms.internal.measurement;

public final class aa {
    public static volatile boolean enabled;

    public static boolean c() {
        return enabled;
    }
}
