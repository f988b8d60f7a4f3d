// Stand-in for Glide's pool factory interface (obfuscated name in the first commit): q() makes
// a new object for a pool when the pool has none to hand out.
package l1;

public interface a_2 {
    Object q();
}
