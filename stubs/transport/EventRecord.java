// Stand-in for the event-transport event (library internal as the first commit names it): a name
// and its metadata.
package transport;

import java.util.HashMap;

public final class EventRecord {
    public final String name;
    public final HashMap<String, String> metadata;

    public EventRecord(String name, HashMap<String, String> metadata) {
        this.name = name;
        this.metadata = metadata;
    }
}
