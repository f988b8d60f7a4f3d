// Stand-in for AndroidX core's NotificationManagerCompat.NotifyTask (internal name in the first
// commit): one notification waiting in the side-channel queue.
package compat;

import android.app.Notification;

public class NotifyRequest {

    public final String packageName;
    public final int id;
    public final Notification notification;

    public NotifyRequest(String packageName, int id, Notification notification) {
        this.packageName = packageName;
        this.id = id;
        this.notification = notification;
    }
}
