// Stand-in for Glide's engine-job listener interface (obfuscated name in the first commit), held
// by an engine job.
package u0;

public interface x_2 {
}
