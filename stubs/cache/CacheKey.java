// Stand-in for the image-cache key interface (library internal as the first commit names it): a
// key adds its identity to a digest; CHARSET encodes key strings.
package cache;

import java.nio.charset.Charset;
import java.security.MessageDigest;

public interface CacheKey {
    Charset CHARSET = Charset.forName("UTF-8");

    void updateDigest(MessageDigest messageDigest);
}
