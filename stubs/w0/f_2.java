// Stand-in for Glide's safe-key generator (obfuscated name in the first commit): holds the
// factory that makes its digest holders.
package w0;

public final class f_2 {
    public final l1.a_2 digestFactory;

    public f_2(l1.a_2 digestFactory) {
        this.digestFactory = digestFactory;
    }
}
