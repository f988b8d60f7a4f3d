// Stand-in for Firebase Remote Config's config cache (obfuscated name in the first commit): holds
// one config container in memory (the library also keeps it in a file).
package t3;

import com.google.android.gms.internal.measurement.v1_2;

import o2.i_2;

public final class f_2 {
    /** The container held, or null. */
    public volatile g_2 a;

    /** Puts the container in the cache; the task gives it back. */
    public final i_2 d(g_2 container) {
        a = container;
        return v1_2.i(container);
    }

    /** A task with the container held, or null. */
    public final i_2 b() {
        return v1_2.i(a);
    }
}
