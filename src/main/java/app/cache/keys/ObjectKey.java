/*
 * Wraps any non-null object as a CacheKey. The object's toString text, encoded with
 * CacheKey.CHARSET, feeds the digest, while equality and hash code defer to the wrapped object.
 */
package app.cache.keys;

import com.bumptech.glide.c_2;

import java.security.MessageDigest;

import cache.CacheKey;

public final class ObjectKey implements CacheKey {
    public final Object object;

    public ObjectKey(Object object) {
        c_2.checkNotNull(object);
        this.object = object;
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // Two objects with the same toString text give the same digest bytes, even if equals says
        // they differ.
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof ObjectKey && this.object.equals(((ObjectKey) o).object);
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }

    @Override
    public final String toString() {
        return "ObjectKey{object=" + this.object + '}';
    }
}
