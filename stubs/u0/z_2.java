// Stand-in for Glide's resource listener interface (obfuscated name in the first commit), held by
// an engine job.
package u0;

public interface z_2 {
}
