// Stand-in for the measurement storage (obfuscated name in the first commit): t = a new session
// is pending, w = time of the last session activity, x = current session id, C = install referrer.
package n2;

public final class s3_2 {
    /** Inactivity after which the next activity starts a new session (30 minutes). */
    public static final long SESSION_TIMEOUT_MS = 30 * 60 * 1000L;

    public final BooleanSetting t = new BooleanSetting();
    public final LongSetting w = new LongSetting();
    public final LongSetting x = new LongSetting();
    public final StringSetting C = new StringSetting();

    /** Whether activity at this time starts a new session: more than the timeout since w. */
    public final boolean x(long timestampMs) {
        return timestampMs - w.a() > SESSION_TIMEOUT_MS;
    }
}
