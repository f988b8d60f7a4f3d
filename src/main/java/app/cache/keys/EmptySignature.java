/*
 * A CacheKey that adds nothing to a digest; one stateless instance, EMPTY, serves every use.
 */
package app.cache.keys;

import java.security.MessageDigest;

import cache.CacheKey;

public final class EmptySignature implements CacheKey {
    public static final EmptySignature EMPTY = new EmptySignature();

    // Contributes nothing to the digest
    @Override
    public final void updateDigest(MessageDigest messageDigest) {}

    @Override
    public final String toString() {
        return "EmptySignature";
    }
}
