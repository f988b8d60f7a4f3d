/*
 * Checks that RootPathResolver maps the first path segment of a content URI to a registered root
 * and the rest to a file under it, and refuses any path that leaves that root.
 */
package app.files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.net.Uri;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RootPathResolverTest {

    @Test
    public void resolvesOnlyInsideAKnownRoot() throws Exception {
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shared").getCanonicalFile();
        RootPathResolver r = new RootPathResolver("auth");
        r.roots.put("cache", root);
        // %20 is decoded, so the file name holds a space.
        assertEquals(new File(root, "a b.png"), r.getFileForUri(Uri.parse("content://auth/cache/a%20b.png")));
        assertThrows(SecurityException.class, () -> r.getFileForUri(Uri.parse("content://auth/cache/../x")));
        // shared2 begins with the root's own name, so rejecting it shows the containment check
        // compares whole path segments, not a string prefix.
        assertThrows(SecurityException.class, () -> r.getFileForUri(Uri.parse("content://auth/cache/../shared2/x")));
        // A first segment with no registered root gives IllegalArgumentException rather than
        // SecurityException.
        assertThrows(IllegalArgumentException.class, () -> r.getFileForUri(Uri.parse("content://auth/files/x")));
    }
}
