// Stand-in for Glide's multi-model loader factory (obfuscated name in the first commit), handed
// to loader factories when they build a loader.
package y0;

public final class a0_2 {
}
