// Stand-in for Firebase Remote Config (obfuscated name in the first commit): one instance per
// application, answering flags from the values that a test activates, else from the defaults the
// app sets. Its fetch reaches no server and leaves the values as they are. Every step runs on the
// caller's thread, so results are ready when the call returns.
package s3;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.Date;
import java.util.Map;
import java.util.concurrent.Executor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import t3.f_2;
import t3.g_2;
import t3.j_2;
import t3.k;
import t3.m_2;

public final class c_2 {
    private static c_2 instance;

    /** The application this instance belongs to; null when built before any was given. */
    private final Context appContext;
    /** The executor of the remote-config steps. */
    public final Executor b = e3.i_2.INSTANCE;
    /** The in-app defaults. */
    public final f_2 e = new f_2();
    public final j_2 f;
    public final k g;

    private c_2(Context appContext) {
        this.appContext = appContext;
        SharedPreferences settings = appContext != null
                ? appContext.getSharedPreferences("frc_settings", Context.MODE_PRIVATE)
                : null;
        f = new j_2(b, new f_2(), new m_2(settings));
        g = new k(new f_2(), e);
    }

    /** The instance of the application; one built before any application was given is replaced. */
    public static synchronized c_2 c(Context appContext) {
        if (instance == null || instance.appContext != appContext) {
            instance = new c_2(appContext);
        }
        return instance;
    }

    /** The current instance, built without settings storage when no application gave one yet. */
    public static synchronized c_2 b() {
        if (instance == null) {
            instance = new c_2(null);
        }
        return instance;
    }

    /** The boolean value of the key. */
    public final boolean a(String key) {
        return g.a(key);
    }

    /** Makes these values the active configs, as an activated fetch would (test API). */
    public final void activate(Map<String, String> values) {
        try {
            g.c.d(new g_2(new JSONObject(values), new Date(), new JSONArray(), new JSONObject(), 0L));
            Log.d("FirebaseRemoteConfig", "Activated configs: " + values);
        } catch (JSONException ex) {
            Log.e("FirebaseRemoteConfig", "The provided configs could not be processed.", ex);
        }
    }
}
