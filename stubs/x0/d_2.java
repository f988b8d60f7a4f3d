// Stand-in for Glide's executor wrapper (obfuscated name in the first commit), of which an engine
// job holds four.
package x0;

public final class d_2 {
}
