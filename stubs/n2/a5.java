// Stand-in for the measurement event component (obfuscated name in the first commit): keeps the
// events it logs, the user properties it sets and the session token.
package n2;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;

public final class a5 {
    /** One logged event. */
    public static final class Event {
        public final String origin;
        public final String name;
        public final Bundle params;
        public final long timestampMs;

        Event(String origin, String name, Bundle params, long timestampMs) {
            this.origin = origin;
            this.name = name;
            this.params = params;
            this.timestampMs = timestampMs;
        }
    }

    public final f4 j;
    public final ArrayList<Event> events = new ArrayList<>();
    public final HashMap<String, Object> userProperties = new HashMap<>();
    public String sessionToken;

    public a5(f4 service) {
        this.j = service;
    }

    /** Sets a user property. */
    public final void D(long timestampMs, Object value, String origin, String name) {
        userProperties.put(name, value);
    }

    /** Logs an event. */
    public final void v(long timestampMs, Bundle params, String origin, String name) {
        events.add(new Event(origin, name, params, timestampMs));
    }

    /** Logs an event raised by a listener. */
    public final void t(String origin, String name, Bundle params, boolean notifyListeners,
            boolean fromListener, long timestampMs) {
        events.add(new Event(origin, name, params, timestampMs));
    }

    /** Renews the session token. */
    public final void u() {
        sessionToken = UUID.randomUUID().toString();
    }
}
