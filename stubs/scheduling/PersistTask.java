// Stand-in for the event-transport scheduler's persist step (library internal as the first commit
// names it): inside the guard, stores the event in the scheduler's store (its guard).
package scheduling;

import persistence.EventStore;
import sync.CriticalGuard;
import transport.EventRecord;
import transport.TransportTarget;

public final class PersistTask implements CriticalGuard.Section {
    public final EventScheduler scheduler;
    public final TransportTarget target;
    public final EventRecord record;
    /** Which scheduler step this is; 0 persists the event. */
    public final int step;

    public PersistTask(EventScheduler scheduler, TransportTarget target, EventRecord record, int step) {
        this.scheduler = scheduler;
        this.target = target;
        this.record = record;
        this.step = step;
    }

    @Override
    public final Object execute() {
        ((EventStore) scheduler.guard).persist(target, record);
        return null;
    }
}
