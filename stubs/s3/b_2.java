// Stand-in for Firebase Remote Config's activate step (obfuscated name in the first commit): makes
// the fetched configs active when they are newer than the active ones; the task gives whether it
// did.
package s3;

import com.google.android.gms.internal.measurement.v1_2;

import o2.a_2;
import o2.i_2;

import t3.g_2;
import t3.k;

public final class b_2 implements a_2 {
    private final c_2 config;

    public b_2(c_2 config) {
        this.config = config;
    }

    @Override
    public final Object a(i_2 unused) {
        g_2 fetched = k.c(config.f.e);
        g_2 active = k.c(config.g.c);
        if (fetched == null || (active != null && !fetched.c.after(active.c))) {
            return v1_2.i(Boolean.FALSE);
        }
        config.g.c.d(fetched);
        return v1_2.i(Boolean.TRUE);
    }
}
