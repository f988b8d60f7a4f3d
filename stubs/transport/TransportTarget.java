// Stand-in for the event-transport destination (library internal as the first commit names it):
// the name of the backend that takes the event.
package transport;

public final class TransportTarget {
    public final String backendName;

    public TransportTarget(String backendName) {
        this.backendName = backendName;
    }
}
