// Stand-in for Glide's encoder interface (obfuscated name in the first commit): writes data to a
// file and says whether it succeeded.
package s0;

import java.io.File;

public interface c_2 {
    boolean m(Object data, File file, n options);
}
