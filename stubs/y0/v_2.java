// Stand-in for Glide's model loader interface (obfuscated name in the first commit): the type
// that a loader factory builds.
package y0;

public interface v_2 {
}
