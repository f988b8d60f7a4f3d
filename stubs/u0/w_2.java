// Stand-in for Glide's engine job (obfuscated name in the first commit): holds the executors,
// listeners and pool it was built with.
package u0;

import x0.d_2;

public final class w_2 {
    public final d_2 diskCacheExecutor;
    public final d_2 sourceExecutor;
    public final d_2 sourceUnlimitedExecutor;
    public final d_2 animationExecutor;
    public final x_2 jobListener;
    public final z_2 resourceListener;
    public final p.a_2 pool;

    public w_2(d_2 diskCache, d_2 source, d_2 sourceUnlimited, d_2 animation, x_2 jobListener,
            z_2 resourceListener, p.a_2 pool) {
        this.diskCacheExecutor = diskCache;
        this.sourceExecutor = source;
        this.sourceUnlimitedExecutor = sourceUnlimited;
        this.animationExecutor = animation;
        this.jobListener = jobListener;
        this.resourceListener = resourceListener;
        this.pool = pool;
    }
}
