// Stand-in for the event-transport synchronization guard (library internal as the first commit
// names it): runs a section of work while holding the store's lock.
package sync;

public interface CriticalGuard {
    /** A piece of work run inside the guard. */
    interface Section {
        Object execute();
    }

    Object runCritical(Section section);
}
