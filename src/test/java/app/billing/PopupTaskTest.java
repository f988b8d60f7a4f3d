/*
 * Checks that running a PopupTask adds the SDK level to an event's metadata and saves the event in
 * the store under the name of the target backend. For a backend name that is not registered, or a
 * backend that fails, it logs a message and saves nothing. The logger filter of the scheduler
 * collects the messages so they can be checked.
 */
package app.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import java.util.ArrayList;
import java.util.HashMap;

import backends.Backend;
import persistence.EventStore;
import scheduling.EventScheduler;
import transport.EventRecord;
import transport.TransportTarget;
import upload.UploadBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PopupTaskTest {

    @Test
    public void eventIsDecoratedAndPersistedOrLoggedAndDropped() {
        ArrayList<String> logged = new ArrayList<>();
        // The filter returns the result of add, which is true for an ArrayList, so records still
        // get published while their messages are collected.
        EventScheduler.LOGGER.setFilter(r -> logged.add(r.getMessage()));
        try {
            EventStore store = new EventStore();
            EventScheduler scheduler = new EventScheduler(store);
            scheduler.backends.put("up", new UploadBackend());
            // An anonymous Backend with only its defaults; scheduling to it is expected to log a
            // message starting Error scheduling event.
            scheduler.backends.put("bad", new Backend() {});
            EventRecord rec = new EventRecord("e", new HashMap<>());
            new PopupTask(scheduler, new TransportTarget("up"), null, rec, 1).run();
            EventRecord saved = store.events.get("up").get(0);
            assertEquals(String.valueOf(Build.VERSION.SDK_INT), saved.metadata.get("sdk-version"));
            // criticalSections is 1 after this run and still 1 after the two failing runs below,
            // so neither of them entered the store.
            assertEquals(1, store.criticalSections);

            new PopupTask(scheduler, new TransportTarget("none"), null, rec, 1).run();
            new PopupTask(scheduler, new TransportTarget("bad"), null, rec, 1).run();
            assertEquals("Transport backend 'none' is not registered", logged.get(0));
            assertTrue(logged.get(1).startsWith("Error scheduling event"));
            assertEquals(1, store.criticalSections);
        } finally {
            // The logger is static, so its filter is cleared in finally to keep the collector out
            // of later tests.
            EventScheduler.LOGGER.setFilter(null);
        }
    }
}
