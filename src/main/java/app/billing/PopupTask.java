/*
 * Runs one of two deferred actions chosen by kind. Kind 0 shows a message in an IapPopup: it logs
 * the event, hides the buy button, shows the cancel link and refreshes the pack images. Any other
 * kind passes a TransportTarget event and its EventRecord to the backend named by the event,
 * through an EventScheduler. The arguments are stored as Objects and cast in run, so each must
 * match its kind or run throws ClassCastException.
 */
package app.billing;

import android.view.View;

import java.util.logging.Logger;

import backends.Backend;
import persistence.EventStore;
import scheduling.EventScheduler;
import scheduling.PersistTask;
import sync.CriticalGuard;
import transport.EventRecord;
import transport.TransportTarget;
import upload.UploadBackend;

public final class PopupTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public PopupTask(Object target, Object arg1, Object arg2, Object arg3, int kind) {
        this.kind = kind;
        this.target=target;
        this.arg1=arg1;
        this.arg2=arg2;
        this.arg3=arg3;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                IapPopup popup = (IapPopup)target;
                String message = (String)arg1;
                String packsResId = (String)arg2;
                String analytics = (String)arg3;
                popup.analytics.logEventName(analytics);
                popup.messageText.setText(message);
                popup.purchaseButtonContainer.setVisibility(View.GONE);
                popup.cancelPurchase.setVisibility(View.VISIBLE);
                popup.showPackImages(packsResId);
                return;
            }
            default:
            {
                // hands the event to the backend registered for its target
                EventScheduler backend = (EventScheduler)target;
                TransportTarget event = (TransportTarget)arg1;
                EventRecord transportContext = (EventRecord)arg3;
                Logger logger = EventScheduler.LOGGER;

                try {

                    // An unknown backend name only logs a warning, and the event is dropped.
                    Backend transport = backend.backends.get(event.backendName);
                    if (transport == null) {
                        String errorMsg = String.format("Transport backend '%s' is not registered", event.backendName);
                        logger.warning(errorMsg);
                        // the exception is created but neither thrown nor passed on
                        new IllegalArgumentException(errorMsg);
                    } else {
                        // The backend's decorated record, not the original one, is the one that
                        // gets persisted.
                        EventRecord transportContext2 = ((UploadBackend) transport).decorate(transportContext);
                        CriticalGuard guard = backend.guard;
                        // The PersistTask runs inside the guard's runCritical.
                        PersistTask task = new PersistTask(backend, event, transportContext2, 0);
                        ((EventStore) guard).runCritical(task);
                    }
                } catch (Exception e) {
                    // Failures from decorate or persistence are logged and swallowed, so run
                    // returns normally.
                    logger.warning("Error scheduling event " + e.getMessage());
                }
                return;
            }
        }
    }


}
