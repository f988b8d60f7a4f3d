// Stand-in for Firebase Remote Config's config container (obfuscated name in the first commit):
// the parameter values b (key -> value as text) and the time c they were fetched.
package t3;

import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class g_2 {
    /** The fetch time given to in-app defaults. */
    public static final Date g = new Date(0L);

    public final JSONObject b;
    public final Date c;

    /**
     * Experiments, personalization metadata and template version are not kept: nothing reads
     * them. Declares JSONException as the library's container does.
     */
    public g_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalization,
            long templateVersion) throws JSONException {
        this.b = configs;
        this.c = fetchTime;
    }
}
