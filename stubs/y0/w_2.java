// Stand-in for Glide's model loader factory interface (obfuscated name in the first commit).
package y0;

public interface w_2 {
    v_2 j(a0_2 multiFactory);
}
