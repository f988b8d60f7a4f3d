// Stand-in for Glide's decode job (obfuscated name in the first commit): holds its disk-cache
// provider and the pool it returns to.
package u0;

public final class m_2 {
    public final a2.g_2 diskCacheProvider;
    public final p.a_2 pool;

    public m_2(a2.g_2 diskCacheProvider, p.a_2 pool) {
        this.diskCacheProvider = diskCacheProvider;
        this.pool = pool;
    }
}
