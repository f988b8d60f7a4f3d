// Stand-in for Glide's poolable digest holder (obfuscated name in the first commit): carries one
// MessageDigest for computing safe cache keys.
package w0;

import java.security.MessageDigest;

public final class i_2 {
    public final MessageDigest a;

    public i_2(MessageDigest digest) {
        this.a = digest;
    }
}
