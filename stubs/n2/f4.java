// Stand-in for the measurement service (obfuscated name in the first commit): holds its
// components: config p, storage q, logger r, clock w, events y; g() says whether measurement is
// on. i, j and k check that a component exists before it is used.
package n2;

import java.time.Clock;

public final class f4 {
    public final MeasurementConfig p = new MeasurementConfig();
    public final s3_2 q = new s3_2();
    public final j3_2 r = new j3_2();
    public final Clock w = Clock.systemUTC();
    public final a5 y = new a5(this);
    /** The service's worker thread: the one that created it. */
    public final Thread worker = Thread.currentThread();
    public boolean enabled = true;

    public final boolean g() {
        return enabled;
    }

    /** The component that renews the session token. */
    public final a5 p() {
        return y;
    }

    public static void i(s3_2 storage) {
        if (storage == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void j(a5 events) {
        if (events == null) {
            throw new IllegalStateException("Component not created");
        }
    }

    public static void k(j3_2 logger) {
        if (logger == null) {
            throw new IllegalStateException("Component not created");
        }
    }
}
