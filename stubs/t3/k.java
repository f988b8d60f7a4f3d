// Stand-in for Firebase Remote Config's parameter reader (obfuscated name in the first commit):
// answers a key from the active configs c, else from the in-app defaults d.
package t3;

import android.util.Log;

import java.util.regex.Pattern;

public final class k {
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    public final f_2 c;
    public final f_2 d;

    public k(f_2 active, f_2 defaults) {
        this.c = active;
        this.d = defaults;
    }

    /** The container the cache holds, or null. */
    public static g_2 c(f_2 cache) {
        return cache.a;
    }

    /** Notes that key was answered from the active container. */
    public final void b(g_2 container, String key) {
        Log.d("FirebaseRemoteConfig", "Read '" + key + "' from the config fetched at " + container.c);
    }

    /**
     * The boolean value of key: a true or false text in the active configs, else in the defaults;
     * false with a warning when neither has one.
     */
    public final boolean a(String key) {
        g_2 active = c(c);
        String value = active != null ? active.b.optString(key, null) : null;
        if (value != null) {
            if (TRUE.matcher(value).matches()) {
                b(active, key);
                return true;
            }
            if (FALSE.matcher(value).matches()) {
                b(active, key);
                return false;
            }
        }
        g_2 defaults = c(d);
        value = defaults != null ? defaults.b.optString(key, null) : null;
        if (value != null) {
            if (TRUE.matcher(value).matches()) {
                return true;
            }
            if (FALSE.matcher(value).matches()) {
                return false;
            }
        }
        Log.w("FirebaseRemoteConfig",
                String.format("No value of type '%s' exists for parameter key '%s'.", "Boolean", key));
        return false;
    }
}
