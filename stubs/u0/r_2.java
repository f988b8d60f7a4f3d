// Stand-in for Glide's engine-job factory (obfuscated name in the first commit): holds the four
// executors, the two listeners and the pool that each new engine job gets.
package u0;

import x0.d_2;

public final class r_2 {
    public final d_2 a;
    public final d_2 b;
    public final d_2 c;
    public final d_2 d;
    public final x_2 e;
    public final z_2 f;
    public final p.a_2 g;

    public r_2(d_2 diskCache, d_2 source, d_2 sourceUnlimited, d_2 animation, x_2 jobListener,
            z_2 resourceListener, p.a_2 pool) {
        this.a = diskCache;
        this.b = source;
        this.c = sourceUnlimited;
        this.d = animation;
        this.e = jobListener;
        this.f = resourceListener;
        this.g = pool;
    }
}
