// Stand-in for AndroidX core's API 29 notification-builder helper (internal name in the first
// commit): applies the API 29 builder settings of NotificationCompat.Builder.
package platform;

import android.app.Notification;

public class BuilderApi29 {

    public static final void setAllowSystemGeneratedContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    /** Applies the compat builder's bubble metadata; the reminder sets none, so it is cleared. */
    public static final void applyBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }
}
