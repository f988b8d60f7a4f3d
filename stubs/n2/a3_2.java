// Stand-in for the measurement feature flags (obfuscated name in the first commit): the three
// flags the session code asks MeasurementConfig about.
package n2;

public final class a3_2 {
    /** Starting a new session also renews the session token. */
    public static final a3_2 k0 = new a3_2("k0");
    /** A first session is marked with _aib. */
    public static final a3_2 b0 = new a3_2("b0");
    /** A session start also logs the stored referrer as _ssr. */
    public static final a3_2 e0 = new a3_2("e0");

    public final String name;

    private a3_2(String name) {
        this.name = name;
    }
}
