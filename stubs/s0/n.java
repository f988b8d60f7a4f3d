// Stand-in for Glide's options bag (obfuscated name in the first commit), passed through to
// encoders; the stream encoder reads none of it.
package s0;

public final class n {
}
