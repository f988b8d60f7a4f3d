// Stand-in for Firebase Remote Config's settings store (obfuscated name in the first commit): the
// fetch settings and fetch bookkeeping in SharedPreferences a.
package t3;

import android.content.SharedPreferences;

public final class m_2 {
    public final SharedPreferences a;

    public m_2(SharedPreferences preferences) {
        this.a = preferences;
    }

    /** Stores the fetch timeout and the minimum fetch interval. */
    public final void b(s1.f_2 settings) {
        a.edit()
                .putLong("fetch_timeout_in_seconds", settings.a)
                .putLong("minimum_fetch_interval_in_seconds", settings.b)
                .commit();
    }
}
