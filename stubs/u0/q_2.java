// Stand-in for Glide's decode-job factory (obfuscated name in the first commit): holds what each
// new decode job gets.
package u0;

public final class q_2 {
    public final a2.g_2 b;
    public final p.a_2 c;

    public q_2(a2.g_2 diskCacheProvider, p.a_2 pool) {
        this.b = diskCacheProvider;
        this.c = pool;
    }
}
