// Stand-in for the object pool interface that Glide's jobs are recycled through (obfuscated name
// in the first commit); the jobs only hold it.
package p;

public interface a_2 {
}
