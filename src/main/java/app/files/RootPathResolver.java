/*
 * Turns a content URI path into a file under one of the named roots in the roots map, and refuses
 * any result that lands outside that root. Roots must be in the map before lookup.
 */
package app.files;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

public final class RootPathResolver {
    public final String authority;
    public final HashMap roots;

    public RootPathResolver(String str) {
        this.roots = new HashMap();
        this.authority = str;
    }

    public final File getFileForUri(Uri uri) {
        String encodedPath = uri.getEncodedPath();
        // Searching from index 1 skips the leading slash, so /images/a%20b.png gives index 7, root
        // name images and relative path a b.png.
        int indexOf = encodedPath.indexOf('/', 1);
        String decode = Uri.decode(encodedPath.substring(1, indexOf));
        encodedPath = Uri.decode(encodedPath.substring(indexOf + 1));
        File file = (File) this.roots.get(decode);
        if (file != null) {
            File resolved = new File(file, encodedPath);
            try {
                resolved = resolved.getCanonicalFile();
            } catch (IOException e) {
                throw new IllegalArgumentException("Failed to resolve canonical path for " + resolved);
            }
            // Roots should be stored in canonical form: the resolved path is canonical and is
            // compared as a string with the root as it was stored.
            String rootPath = file.getPath();
            String resolvedPath = resolved.getPath();
            // Only the root itself or entries below it; a sibling sharing the root's prefix does not count
            if (resolvedPath.equals(rootPath)
                    || resolvedPath.startsWith(rootPath.endsWith("/") ? rootPath : rootPath + "/")) {
                return resolved;
            }
            throw new SecurityException("Resolved path jumped beyond configured root");
        }
        throw new IllegalArgumentException("Unable to find configured root for " + uri);
    }
}
