// Stand-in for the measurement flag-set supplier (obfuscated name in the first commit): k is the
// shared instance, j the holder whose a() hands out the flag set, made on first use.
package com.google.android.gms.internal.measurement;

public final class x7 {
    /** Makes the flag set once and hands out that one instance. */
    public static final class Holder {
        private y7 value;

        public final synchronized Object a() {
            if (value == null) {
                value = new y7();
            }
            return value;
        }
    }

    public static final x7 k = new x7();

    public final Holder j = new Holder();
}
