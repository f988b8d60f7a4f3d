// Stand-in for Firebase Remote Config's fetch step (obfuscated name in the first commit): gets the
// cached fetched configs; when the minimum fetch interval has passed since the last fetch it
// records a fetch, which in this build reaches no server, so the cached configs stay as they are.
package u1;

import android.content.SharedPreferences;
import android.util.Log;

import com.google.android.gms.internal.measurement.v1_2;

import java.util.HashMap;

import o2.a_2;
import o2.i_2;

import t3.j_2;

public final class k implements a_2 {
    private final j_2 handler;
    private final long minimumIntervalSeconds;
    private final HashMap headers;

    public k(j_2 handler, long minimumIntervalSeconds, HashMap headers) {
        this.handler = handler;
        this.minimumIntervalSeconds = minimumIntervalSeconds;
        this.headers = headers;
    }

    @Override
    public final Object a(i_2 cachedFetch) {
        SharedPreferences settings = handler.g.a;
        long now = System.currentTimeMillis();
        long lastFetch = settings.getLong("last_fetch_time_in_millis", -1L);
        if (lastFetch >= 0 && now - lastFetch < minimumIntervalSeconds * 1000L) {
            Log.d("FirebaseRemoteConfig", "Fetch throttled: the cached configs are used.");
        } else {
            settings.edit().putLong("last_fetch_time_in_millis", now).commit();
            Log.d("FirebaseRemoteConfig", "Fetch with headers " + headers + ": no server, values unchanged.");
        }
        return v1_2.i(cachedFetch.f());
    }
}
