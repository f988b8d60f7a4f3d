// Stand-in for Firebase Remote Config's fetch handler (obfuscated name in the first commit): the
// executor c, the cache e of fetched configs, the settings store g and the custom headers h. This
// build has no backend, so a fetch never adds values.
package t3;

import java.util.HashMap;
import java.util.concurrent.Executor;

public final class j_2 {
    /** The default minimum fetch interval: 12 hours, in seconds. */
    public static final long i = 43200L;

    public final Executor c;
    public final f_2 e;
    public final m_2 g;
    public final HashMap h = new HashMap();

    public j_2(Executor executor, f_2 fetched, m_2 settings) {
        this.c = executor;
        this.e = fetched;
        this.g = settings;
    }
}
