// Stand-in for the event-transport scheduler (library internal as the first commit names it): the
// backends registered by name and the guard that persisting runs under.
package scheduling;

import java.util.HashMap;
import java.util.logging.Logger;

import backends.Backend;
import sync.CriticalGuard;

public final class EventScheduler {
    public static final Logger LOGGER = Logger.getLogger(EventScheduler.class.getName());

    public final HashMap<String, Backend> backends = new HashMap<>();
    public final CriticalGuard guard;

    public EventScheduler(CriticalGuard guard) {
        this.guard = guard;
    }
}
