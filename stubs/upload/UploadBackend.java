// Stand-in for the event-transport upload backend (library internal as the first commit names
// it): decorate returns a copy of the event with the device's SDK level and model added.
package upload;

import android.os.Build;

import java.util.HashMap;

import backends.Backend;
import transport.EventRecord;

public final class UploadBackend implements Backend {
    public final EventRecord decorate(EventRecord record) {
        HashMap<String, String> metadata = new HashMap<>(record.metadata);
        metadata.put("sdk-version", String.valueOf(Build.VERSION.SDK_INT));
        metadata.put("model", Build.MODEL);
        return new EventRecord(record.name, metadata);
    }
}
