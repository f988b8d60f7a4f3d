// Stand-in for Glide's disk-cache provider interface (obfuscated name in the first commit), held
// by a decode job.
package a2;

public interface g_2 {
}
