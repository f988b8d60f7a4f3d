/*
 * Checks that cache keys feed a MessageDigest with exactly their own bytes: an ObjectKey adds its
 * text as UTF-8 and equals another key only if the text is the same, and EmptySignature adds no
 * bytes.
 */
package app.cache.keys;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.junit.Test;

public class CacheKeysTest {

    @Test
    public void objectKeyDigestsTextAndComparesByObject() throws Exception {
        ObjectKey key = new ObjectKey("abc");
        MessageDigest got = MessageDigest.getInstance("SHA-256");
        key.updateDigest(got);
        // The expected hash is computed straight from the UTF-8 bytes, so any separator or length
        // prefix added by updateDigest would make the arrays differ.
        byte[] want = MessageDigest.getInstance("SHA-256").digest("abc".getBytes(StandardCharsets.UTF_8));
        assertArrayEquals(want, got.digest());
        assertEquals(new ObjectKey("abc"), key);
        assertEquals("abc".hashCode(), key.hashCode());
        assertNotEquals(new ObjectKey("abd"), key);
        // A plain String with the same text is not equal to the key.
        assertNotEquals("abc", key);
    }

    @Test
    public void emptySignatureAddsNothingAndMatchesOnlyItself() throws Exception {
        MessageDigest got = MessageDigest.getInstance("SHA-256");
        EmptySignature.EMPTY.updateDigest(got);
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest(), got.digest());
        // A newly built EmptySignature does not equal EMPTY, so equality is by identity, not
        // content.
        assertNotEquals(new EmptySignature(), EmptySignature.EMPTY);
    }
}
