// Stand-in for Firebase Remote Config's settings and their builder (obfuscated name in the first
// commit): fetch timeout a and minimum fetch interval b, in seconds.
package s1;

public final class f_2 {
    public long a = 60L;
    public long b = t3.j_2.i;

    /** A builder with the default settings. */
    public f_2() {
    }

    /** The settings that the builder holds. */
    public f_2(f_2 builder) {
        this.a = builder.a;
        this.b = builder.b;
    }
}
