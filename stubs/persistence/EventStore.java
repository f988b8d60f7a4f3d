// Stand-in for the event-transport event store (library internal as the first commit names it):
// keeps persisted events per backend name, and is its own guard: persisting happens inside
// runCritical, which counts the sections it has run.
package persistence;

import java.util.ArrayList;
import java.util.HashMap;

import sync.CriticalGuard;
import transport.EventRecord;
import transport.TransportTarget;

public final class EventStore implements CriticalGuard {
    public final HashMap<String, ArrayList<EventRecord>> events = new HashMap<>();
    public int criticalSections;

    @Override
    public final synchronized Object runCritical(Section section) {
        criticalSections++;
        return section.execute();
    }

    public final synchronized void persist(TransportTarget target, EventRecord record) {
        events.computeIfAbsent(target.backendName, k -> new ArrayList<>()).add(record);
    }
}
